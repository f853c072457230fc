/*
 * Abstract binding for one layout that keeps typed references to its container view and to the
 * label, value and unit text views. The subclass finds these views and passes them in through the
 * constructor.
 */
package app.binding.layout.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LotBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView unitText;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; _bindingComponent
   * and _root go straight to ViewDataBinding.
   */
  public LotBinding(Object _bindingComponent, View _root, int _localFieldCount,
                    LinearLayoutCompat container, AppCompatImageView icon,
                    AppCompatTextView title, TextView labelText, TextView valueText,
                    TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
  }

}
