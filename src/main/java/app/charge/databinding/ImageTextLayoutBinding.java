/*
 * Abstract data-binding base for a layout that holds one image view and two text views, exposing
 * them as final fields that the constructor sets once. Its static factories either inflate the
 * layout resource R.layout.w8i or bind a view already inflated from it. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one,
 * and those call ViewDataBinding to do the work.
 */
package app.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class ImageTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;

  /**
   * Subclasses pass in the views they resolved from the layout; the three fields are final, so
   * they stay fixed for the life of the binding.
   */
  public ImageTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ImageTextLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponentInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back detached, and the
    // caller must add it to a hierarchy.
    return (ImageTextLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.w8i, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ImageTextLayoutBinding inflateWithComponentInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImageTextLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.w8i, root, attachToRoot, component);
  }

  public static ImageTextLayoutBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from R.layout.w8i.
    return (ImageTextLayoutBinding) ViewDataBinding.bind(component, view, R.layout.w8i);
  }
}
