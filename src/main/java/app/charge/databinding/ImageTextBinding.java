/*
 * Abstract binding for layout wz0 that holds six views as final, non-null fields, each set once by
 * the constructor. Callers reach it through the static bind and inflate overloads. These all end
 * in ViewDataBinding.bind or inflateInternal with that layout id and cast the result to this type.
 * Overloads without a component argument pass DataBindingUtil's default component, and the cast
 * holds only while the binding chosen for the layout is a subclass of this class.
 */
package app.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

/**
 * Base type for layout wz0. It holds the ImageView and TextView that layout must contain.
 * Layout kq2 (ImageTextBindingImpl) fills icon, title, expiresText and lastOpenedText.
 */
public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView expiresText;

    @NonNull
    public final android.widget.TextView lastOpenedText;

    /**
     * Views arrive by position and are stored in the same order: image, label, icon, title,
     * expiresText, lastOpenedText. A subclass that swaps two views of the same type still compiles
     * but binds the wrong view.
     */
    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView label
        , android.widget.ImageView icon
        , android.widget.TextView title
        , android.widget.TextView expiresText
        , android.widget.TextView lastOpenedText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.label = label;
        this.icon = icon;
        this.title = title;
        this.expiresText = expiresText;
        this.lastOpenedText = lastOpenedText;
    }

    public static ImageTextBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageTextBinding bind(@NonNull View view, @Nullable Object component) {
        // bind attaches to a view tree that was already inflated from wz0; it does not inflate
        // anything itself.
        return (ImageTextBinding)ViewDataBinding.bind(component, view, R.layout.wz0);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the view detached, for the caller to place.
        return (ImageTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wz0, null, false, component);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ImageTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wz0, root, attachToRoot, component);
    }
}
