/*
 * Abstract binding that exposes an ImageView, a TextView and a nested SearchFormBinding as final
 * fields, each set once in the constructor. Subclasses pass in the views they mapped, and
 * localFieldCount goes straight to ViewDataBinding.
 */
package app.charge.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChargeBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final app.charge.core.binding.SearchFormBinding contentBinding;

    public ChargeBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView label
        , app.charge.core.binding.SearchFormBinding contentBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
        this.contentBinding = contentBinding;
    }
}
