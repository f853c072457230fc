/*
 * Abstract data binding base for the tab layout. Unlike TabBinding, its constructor accepts the
 * icon and title views but keeps no reference to either.
 */
package app.tabs.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TabBindingBase extends ViewDataBinding {

    public TabBindingBase(Object bindingComponent, View root, int index, AppCompatImageView imageView, AppCompatTextView textView) {
        super(bindingComponent, root, index);
    }
}
