/*
 * Gives typed access to the nine views of R.layout.iwo plus one bindable ConnectionViewModel
 * variable named item. Static inflate and fromView overloads create instances through
 * ViewDataBinding.inflateInternal or bind with that layout id, and a generated subclass fills the
 * view fields and implements setItem. Code reads the model back through getItem, which returns the
 * value in the item field.
 */
package app.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.ConnectionViewModel;
import com.widget.date.DateCheckBoxView;
import com.huandg.charge.R;
import com.fenrora.EventInputView;
import com.jalrato.TitleBar;

public abstract class ChargeDetailBinding extends ViewDataBinding {

    @Bindable
    public ConnectionViewModel item;

    @NonNull
    public final ImageView boltImage;

    @NonNull
    public final DateCheckBoxView boxView;

    @NonNull
    public final FrameLayout chartSection;

    @NonNull
    public final TextView chartTitle;

    @NonNull
    public final ImageView molecularText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EventInputView valueView;

    @NonNull
    public final TitleBar visualView;

    @NonNull
    public final TextView yText;

    /**
     * Parameter names do not match the fields they fill: infoSection goes to valueView, AtomText
     * to yText, selectorChip to boxView, chartView to visualView and arrowIcon to boltImage. A
     * caller passing views by position must follow the parameter order, not the field names.
     */
    public ChargeDetailBinding(Object component,
            View view,
            int i,
            FrameLayout chartSection,
            TextView titleText,
            ImageView molecularText,
            EventInputView infoSection,
            TextView AtomText,
            DateCheckBoxView selectorChip,
            TextView chartTitle,
            TitleBar chartView,
            ImageView arrowIcon) {
        super(component, view, i);
        this.chartSection = chartSection;
        this.titleText = titleText;
        this.molecularText = molecularText;
        this.valueView = infoSection;
        this.yText = AtomText;
        this.boxView = selectorChip;
        this.chartTitle = chartTitle;
        this.visualView = chartView;
        this.boltImage = arrowIcon;
    }

    @NonNull
    public static ChargeDetailBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeDetailBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        // z chooses whether the inflated root is attached to viewGroup right away or only takes
        // its layout parameters.
        return (ChargeDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.iwo, viewGroup, z, component);
    }

    @NonNull
    public static ChargeDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeDetailBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root to a
        // container.
        return (ChargeDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.iwo, null, false, component);
    }

    public static ChargeDetailBinding fromView(@NonNull View view) {
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChargeDetailBinding fromView(@NonNull View view, @Nullable Object component) {
        // The view must already hold the R.layout.iwo hierarchy, or the cast of the returned
        // binding fails.
        return (ChargeDetailBinding) ViewDataBinding.bind(component, view, R.layout.iwo);
    }

    @Nullable
    public ConnectionViewModel getItem() {
        return item;
    }

    /**
     * Implemented by a generated subclass; null is accepted and is then what getItem returns.
     */
    public abstract void setItem(@Nullable ConnectionViewModel item);
}
