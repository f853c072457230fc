package app.charge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base binding of an info row: an icon, a label and a value in a content row. */
public abstract class BaseInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconImage;

    protected BaseInfoBinding(Object component, View root, int localFieldCount,
            TextView valueText, LinearLayout contentLayout, TextView labelText, ImageView iconImage) {
        super(component, root, localFieldCount);
        this.valueText = valueText;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }
}
