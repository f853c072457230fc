/*
 * Abstract holder for a card with title, subtitle and value text views inside a ConstraintLayout
 * root: the constructor forwards the component, root and field count to ViewDataBinding, then
 * stores the four views, which TextBinding fills from its mapped slots.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class TextCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView valueText;

    public TextCardBinding(Object bindingComponent, View root, int localFieldCount,
        TextView titleText,TextView subtitleText,ConstraintLayout rootLayout,TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
    }
}
