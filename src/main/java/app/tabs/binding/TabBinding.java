/*
 * Abstract data binding for a tab layout that keeps the icon image view and title text view. A
 * subclass passes both views to the constructor after mapping them from the inflated root.
 */
package app.tabs.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TabBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    public TabBinding(Object bindingComponent, View root, int index, AppCompatImageView imageView, AppCompatTextView textView) {
        super(bindingComponent, root, index);
        this.icon = (AppCompatImageView)imageView;
        this.title = (AppCompatTextView)textView;
    }
}
