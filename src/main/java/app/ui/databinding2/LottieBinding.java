/*
 * Abstract holder for a title bar and a Lottie animation: the constructor forwards the component,
 * root and field count to ViewDataBinding and stores gaugeView and animationView, the latter taken
 * from the container parameter.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telledor.widget.TitleBarView;

abstract public class LottieBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TitleBarView gaugeView;
    @NonNull
    public final LottieAnimationView animationView;

    public LottieBinding(Object bindingComponent, View root, int localFieldCount,
        TitleBarView gaugeView,TextView valueText,LottieAnimationView container) {
        super(bindingComponent, root, localFieldCount);
        this.gaugeView = gaugeView;
        this.animationView = container;
    }
}
