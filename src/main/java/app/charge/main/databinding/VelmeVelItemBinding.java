package app.charge.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of a sleep-sound list item (R.layout.bze). */
public abstract class VelmeVelItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    protected VelmeVelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
