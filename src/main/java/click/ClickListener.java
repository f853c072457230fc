/*
 * Adapts a view click into an ItemClickCallback call with a fixed position, so one callback can
 * serve several views and tell them apart by that number.
 */
package click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
  public interface ItemClickCallback {
    void onItemClick(int position, View view);
  }

  public final int position;
  public final ItemClickCallback handler;

  public ClickListener(ItemClickCallback handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    handler.onItemClick(position, view);
  }
}
