/*
 * Abstract binding for a layout that pairs a nested ImageTextBinding with a title TextView and a
 * RecyclerView. All three are kept as final fields, so callers can reach them after inflation
 * without any further lookup.
 */
package app.charge.core.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageTextListBinding extends ViewDataBinding {
  @NonNull
  public final ImageTextBinding imageBlock;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  public ImageTextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTextBinding imageBlock, TextView titleText, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBlock = imageBlock;
    this.titleText = titleText;
    this.itemList = itemList;
  }

}
