/*
 * Callback contract receiving the integer position of a selected item.
 */
package app.wheel.view;

public interface WheelSelectionListener {
	void onItemSelected(int position);
}
