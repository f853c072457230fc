/*
 * Abstract binding for a search screen. It exposes a container, a search EditText, an empty-state
 * TextView, two RecyclerViews and a nested ImageTextBinding for the header, all as final fields
 * filled from constructor arguments.
 */
package app.charge.core.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageTextBinding headerBinding;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Arguments are positional and not in field order: resultList is the second argument while
   * itemList is the seventh. Swapping them compiles, because both are RecyclerViews, but binds the
   * wrong lists.
   */
  public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, RecyclerView resultList, View divider,
      ConstraintLayout container, EditText searchInput, TextView emptyText,
      RecyclerView itemList, ImageTextBinding headerBinding, ImageView moreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.searchInput = searchInput;
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.headerBinding = headerBinding;
    this.resultList = resultList;
  }

}
