/*
 * Base binding for a layout with a header and footer FrameLayout, a TitleBarView, a label and a
 * Lottie animation view, each stored as a final field.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telledor.widget.TitleBarView;

public abstract class FrameAnimationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout header;

    @NonNull
    public final TitleBarView contentView;

    @NonNull
    public final FrameLayout footer;

    @NonNull
    public final TextView label;

    @NonNull
    public final LottieAnimationView animation;

    /**
     * Arguments are positional: header, Guideline, TitleBarView, footer, label, animation; since
     * header and footer share a type, passing them in the wrong order would compile and swap them
     * silently.
     */
    public FrameAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout header, Guideline animationMargin, TitleBarView contentView, FrameLayout footer,
            TextView label, LottieAnimationView animation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.contentView = contentView;
        this.footer = footer;
        this.label = label;
        this.animation = animation;
    }
}
