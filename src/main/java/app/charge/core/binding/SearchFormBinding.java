/*
 * Abstract binding for a form layout with one EditText and five TextViews, all exposed as final
 * public fields. A generated subclass finds the views and passes them in positional order.
 */
package app.charge.core.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView actionText;

  /**
   * The superclass gets the root and the number of observable local fields; the six named views
   * are assigned as given, so argument order must match the parameter list.
   */
  public SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, EditText inputField, TextView hintText,
      TextView countText, TextView actionText, TextView unitText, View inputContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.hintText = hintText;
    this.countText = countText;
    this.actionText = actionText;
  }

}
