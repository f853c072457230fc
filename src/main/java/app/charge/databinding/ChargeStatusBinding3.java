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

import app.ui.databinding2.ImageTextPairBindingBase;
import com.huandg.charge.R;

/**
 * Base binding of layout fragment_background_settings: the icon and two texts of
 * {@link ImageTextPairBindingBase}, with a Boolean item.
 */
public abstract class ChargeStatusBinding3 extends ImageTextPairBindingBase {

    @Nullable
    protected Boolean item;

    protected ChargeStatusBinding3(Object component, View root, int localFieldCount,
            TextView primaryText, ImageView iconView, TextView secondaryText) {
        super(component, root, localFieldCount, primaryText, iconView, secondaryText);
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
