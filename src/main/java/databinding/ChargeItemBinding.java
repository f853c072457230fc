/*
 * Data-binding class for a layout with a single TextView. Its static factories inflate or bind
 * layout R.layout.jg6 through ViewDataBinding and cast the result to this type; the shorter
 * overloads just supply the default binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class ChargeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    public ChargeItemBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.titleView = textView;
    }

    public static ChargeItemBinding bind(@NonNull View view) {
        // The view must be the root of the R.layout.jg6 layout for the binding and cast to work.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params.
        return (ChargeItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.jg6, null, false, obj);
    }

    @Deprecated
    public static ChargeItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ChargeItemBinding) ViewDataBinding.bind(obj, view, R.layout.jg6);
    }

    @Deprecated
    @NonNull
    public static ChargeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the inflated root is added to viewGroup; when false, viewGroup only
        // supplies layout params.
        return (ChargeItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.jg6, viewGroup, z, obj);
    }
}
