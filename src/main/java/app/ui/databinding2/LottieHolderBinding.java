/*
 * Base binding that exposes a TitleBarView and a LottieAnimationView as final fields; a subclass
 * passes the views in that order, and the constructor stores them after ViewDataBinding has taken
 * the component, root and local field count.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telledor.widget.TitleBarView;

public abstract class LottieHolderBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarView contentView;

    @NonNull
    public final LottieAnimationView animationView;

    public LottieHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarView contentView, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.animationView = animationView;
    }
}
