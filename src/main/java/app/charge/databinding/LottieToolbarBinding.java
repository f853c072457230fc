/*
 * Declares the abstract binding for layout R.layout.cvt, which exposes six views: a Lottie
 * animation, two text views, a RecyclerView, a toolbar and an InsetAwareView. Each view is fixed
 * as a final field by the constructor. The static bind and inflate methods create an instance from
 * an existing view or by inflating the layout. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which do the
 * work.
 */
package app.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.huandg.charge.R;
import com.fenrora.InsetAwareView;

public abstract class LottieToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final InsetAwareView infoView;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it. The six
   * views are stored exactly as passed, with no checks.
   */
  public LottieToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView titleView, RecyclerView itemList,
      Toolbar toolbar, TextView subtitleView, InsetAwareView infoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.titleView = titleView;
    this.itemList = itemList;
    this.toolbar = toolbar;
    this.subtitleView = subtitleView;
    this.infoView = infoView;
  }

  public static LottieToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieToolbarBinding bind(@NonNull View root, @Nullable Object _bindingComponent) {
    // The cast assumes that the binding the library creates for R.layout.cvt is a subclass of
    // LottieToolbarBinding.
    return (LottieToolbarBinding)bind(_bindingComponent, root, R.layout.cvt);
  }

  @NonNull
  public static LottieToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LottieToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false returns the inflated root detached. It also gets no
    // layout params from a parent.
    return (LottieToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cvt, null, false,
      _bindingComponent);
  }

  @NonNull
  public static LottieToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LottieToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout params.
    return (LottieToolbarBinding)ViewDataBinding.inflateInternal(inflater,
      R.layout.cvt, root, attachToRoot, _bindingComponent);
  }
}
