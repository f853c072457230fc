/*
 * Abstract data-binding type for layout R.layout.dhq. Each static bind and inflate helper either
 * takes an explicit binding component or substitutes DataBindingUtil.getDefaultComponent(). All of
 * them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the
 * result is cast to this type.
 */
package app.databinding7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class ChargeLayoutBinding extends ViewDataBinding{
    
    /**
     * The int is handed straight to ViewDataBinding as its count of observable local fields.
     */
    public ChargeLayoutBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
    
    public static ChargeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ChargeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ChargeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This form inflates with no parent and attachToParent false, as the overload it delegates
        // to passes null and false.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ChargeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ChargeLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dhq, null, false, obj);
    }
    
    @Deprecated
    @NonNull
    public static ChargeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true, the inflated root is attached to viewGroup. When it is false, viewGroup
        // only supplies layout parameters.
        return (ChargeLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dhq, viewGroup, z, obj);
    }
    
    @Deprecated
    public static ChargeLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only if the binding produced for this view and layout id is a
        // ChargeLayoutBinding.
        return (ChargeLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.dhq);
    }

    
}
