/*
 * Lets any implementing type supply a text label through one method.
 */
package app.wheel.item;

public interface WheelItem {
	String getLabel();
}
