/*
 * Holds typed references to the four views of the layout R.layout.iyz and creates them either by
 * inflating that layout or by binding a view that is already inflated. Every inflate overload
 * leads into an inflateWithComponent overload that calls ViewDataBinding.inflateInternal, and the
 * fromView overloads end in ViewDataBinding.bind, so the layout id appears in three places that
 * must change together.
 */
package app.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class CardLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView headingText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A generated subclass supplies the views already resolved; the int is the count of observable
     * local fields, which goes to ViewDataBinding with the component and root view.
     */
    public CardLayoutBinding(Object component,
                             View view,
                             int i,
                             ConstraintLayout rootLayout,
                             ImageView cardImage, TextView headingText, TextView detailText) {
        super(component, view, i);
        this.rootLayout = rootLayout;
        this.cardImage = cardImage;
        this.headingText = headingText;
        this.detailText = detailText;
    }

    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
                                            @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent, where true adds the inflated root to viewGroup and false only takes
        // layout parameters from it; the component is whatever DataBindingUtil.setDefaultComponent
        // last stored, possibly null.
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater,
                                                         @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        return (CardLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.iyz, viewGroup, z, component);
    }

    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater,
                                                         @Nullable Object component) {
        // With no parent the root gets no container layout parameters and is attached nowhere.
        return (CardLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.iyz, null, false, component);
    }

    public static CardLayoutBinding fromView(@NonNull View view) {
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardLayoutBinding fromView(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.iyz hierarchy for the cast of the returned
        // binding to hold.
        return (CardLayoutBinding) ViewDataBinding.bind(component, view, R.layout.iyz);
    }
}
