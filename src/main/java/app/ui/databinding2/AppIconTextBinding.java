/*
 * Holds the two views of a bound layout, an icon image and a text label, as final non-null fields;
 * a concrete subclass finds the views and passes them to the constructor, which stores them
 * unchanged.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AppIconTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView labelText;

    public AppIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }
}
