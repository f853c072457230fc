/*
 * Base for bindings exposing an AppCompatImageView and an AppCompatTextView. The constructor
 * forwards the first three arguments to ViewDataBinding and stores the two views as imageView and
 * titleView, which are final and never reassigned.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 图片 TEXT 控件
 */
public abstract class ImageTextBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    public ImageTextBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
