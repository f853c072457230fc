package app.charge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base binding of a panel: an image and three texts. */
public abstract class BaseRelativePanelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView labelText;

    protected BaseRelativePanelBinding(Object component, View root, int localFieldCount,
            ImageView imageView, TextView titleText, TextView detailText, TextView labelText) {
        super(component, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.detailText = detailText;
        this.labelText = labelText;
    }
}
