package app.charge.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChargeBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final app.charge.core.binding.SearchFormBinding holderContainer;

    public ChargeBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView textView
        , app.charge.core.binding.SearchFormBinding holderContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.holderContainer = holderContainer;
    }
}
