/*
 * Abstract holder for a layout with three text views and a Lottie animation: subclass constructors
 * supply the views already found, and this constructor hands the component, root and field count
 * to ViewDataBinding before storing each view in a final field of the same name.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

abstract public class LottieTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView valueText;

    public LottieTextBinding(Object bindingComponent, View root, int localFieldCount,
        TextView titleText,TextView subtitleText,LottieAnimationView animationView,TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.animationView = animationView;
        this.valueText = valueText;
    }
}
