/*
 * Single-method callback that hands one boolean flag to the listener.
 */
package callback;

public interface BoolCallback {
  void onChanged(boolean enabled);
}
