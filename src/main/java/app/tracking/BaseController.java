/*
 * Keeps the item that owns it and an optional state listener, and passes each visibility change to
 * that listener only when one is set.
 */
package app.tracking;

import app.api.contract.StateListener;
import app.core.sdk.ui.list.base.ItemBase;

public abstract class BaseController {
  public StateListener listener;
  public ItemBase host;

  public BaseController(ItemBase host) {
    this.host = host;
  }

  public void dispatchVisible(boolean isVisible) {
    if (listener != null) {
      listener.onStateChanged(isVisible);
    }
  }

}
