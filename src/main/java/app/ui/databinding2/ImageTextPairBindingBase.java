/*
 * Base for bindings with a primary TextView, an ImageView and a secondary TextView. The
 * constructor forwards bindingComponent, root and localFieldCount to ViewDataBinding, then stores
 * the three views in final fields in the order they are passed, so the subclass decides which
 * inflated view lands in each.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 图片 TEXT 控件
 */
public abstract class ImageTextPairBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView secondaryText;

    public ImageTextPairBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView primaryText
        , android.widget.ImageView iconView
        , android.widget.TextView secondaryText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.iconView = iconView;
        this.secondaryText = secondaryText;
    }
}
