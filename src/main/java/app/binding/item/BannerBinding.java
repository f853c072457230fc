/*
 * Abstract base binding for a layout holding one Banner view, which subclasses locate and pass in
 * so callers can reach it as banner.
 */
package app.binding.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}
