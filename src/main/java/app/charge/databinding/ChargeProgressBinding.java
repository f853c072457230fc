/*
 * Holds the bindings for R.layout.e1e, which carries a Lottie animation, an AnimationStateView, a
 * status TextView and a HostBinding reference. Two constructors share one body: the public one
 * fixes contentView to null, and the protected one lets a subclass supply it, so a subclass
 * chooses between them. The static inflate and fromView overloads resolve to
 * ViewDataBinding.inflateInternal or bind with the e1e layout id.
 */
package app.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.huandg.charge.R;
import app.databinding7.databinding.AnimationStateView;
import app.ui.host.binding.HostBinding;

public abstract class ChargeProgressBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AnimationStateView logPanel;

    @NonNull
    public final TextView statusText;

    /**
     * Only the protected constructor assigns a value here; instances built through the public
     * constructor hold null.
     */
    @NonNull
    public final HostBinding contentView;

    public ChargeProgressBinding(Object component,
            View view,
            int i,
            LottieAnimationView animationView,
            AnimationStateView logPanel,
            TextView statusText) {
        // Delegates with null as the last argument, so the fields are assigned in one place.
        this(component, view, i, animationView, logPanel, statusText, null);
    }

    protected ChargeProgressBinding(Object component, View view, int i, LottieAnimationView animationView,
            AnimationStateView logPanel, TextView statusText, HostBinding contentView) {
        super(component, view, i);
        this.contentView = contentView;
        this.animationView = animationView;
        this.logPanel = logPanel;
        this.statusText = statusText;
    }

    @NonNull
    public static ChargeProgressBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Takes the default component from DataBindingUtil; z selects whether the result is
        // attached to viewGroup.
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeProgressBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        return (ChargeProgressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.e1e, viewGroup, z, component);
    }

    @NonNull
    public static ChargeProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeProgressBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        // No parent is given, so nothing supplies layout parameters and the root stays unattached.
        return (ChargeProgressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.e1e, null, false, component);
    }

    public static ChargeProgressBinding fromView(@NonNull View view) {
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChargeProgressBinding fromView(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type, so view must be the root of an R.layout.e1e
        // hierarchy.
        return (ChargeProgressBinding) ViewDataBinding.bind(component, view, R.layout.e1e);
    }
}
