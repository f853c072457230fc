package app.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

/** Base binding of layout fragment_background_settings: an icon over two lines of text, with a Boolean item. */
public abstract class ChargeStatusBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView secondaryText;

    @Nullable
    protected Boolean item;

    protected ChargeStatusBinding3(Object component, View root, int localFieldCount,
            TextView primaryText, ImageView iconImage, TextView secondaryText) {
        super(component, root, localFieldCount);
        this.primaryText = primaryText;
        this.iconImage = iconImage;
        this.secondaryText = secondaryText;
    }

    public abstract void setItem(@Nullable Boolean item);

    @Nullable
    public Boolean getItem() {
        return item;
    }

    @NonNull
    public static ChargeStatusBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChargeStatusBinding3>inflateInternal(inflater, R.layout.fragment_background_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
