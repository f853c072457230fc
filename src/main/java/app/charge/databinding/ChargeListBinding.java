/*
 * Wraps the two views of R.layout.mkv, a Button and a RecyclerView, in a binding object. Instances
 * come from one of two inflate paths, with or without a parent, or from fromView for a hierarchy
 * that already exists. Each path ends in a ViewDataBinding call that carries R.layout.mkv and the
 * default component unless a component is given.
 */
package app.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huandg.charge.R;

public abstract class ChargeListBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView dataList;

    /**
     * Stores the views a generated subclass supplies, after the superclass records the component,
     * root view and local field count.
     */
    public ChargeListBinding(Object component, View view,

                             int i,
                             Button actionButton,
                             RecyclerView dataList) {
        super(component, view, i);
        this.actionButton = actionButton;
        this.dataList = dataList;
    }

    @NonNull
    public static ChargeListBinding inflate(@NonNull LayoutInflater layoutInflater,
                                            @Nullable ViewGroup viewGroup, boolean z) {
        // Passing true for z makes the inflated root a child of viewGroup; with false, viewGroup
        // only supplies layout parameters.
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeListBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater,
                                                         @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        return (ChargeListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.mkv, viewGroup, z, component);
    }

    @NonNull
    public static ChargeListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeListBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater,
                                                         @Nullable Object component) {
        // Same inflation with no container, so the root is created detached.
        return (ChargeListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.mkv, null, false, component);
    }

    public static ChargeListBinding fromView(@NonNull View view) {
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChargeListBinding fromView(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an R.layout.mkv hierarchy, because the result is cast to
        // this type.
        return (ChargeListBinding) ViewDataBinding.bind(component, view, R.layout.mkv);
    }
}
