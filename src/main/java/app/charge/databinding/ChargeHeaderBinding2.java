package app.charge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base binding of a header row: an icon and a title. */
public abstract class ChargeHeaderBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    protected ChargeHeaderBinding2(Object component, View root, int localFieldCount,
            ImageView iconImage, TextView titleText) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
