/*
 * Abstract binding that holds direct references to an icon ImageView and a label TextView from an
 * inflated layout. A generated subclass looks up the views and supplies the local field count.
 */
package app.charge.core.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.selection.StatusBarSpacerView;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, StatusBarSpacerView statusBarSpace, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.labelText = labelText;
  }

}
