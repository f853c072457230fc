/*
 * Gives typed access to two TextViews and two ImageViews of R.layout.yz8. The paired inflate
 * overloads delegate to inflateWithComponent and pass DataBindingUtil's default component.
 * fromView does the same for an existing view, so every route reaches ViewDataBinding with the yz8
 * layout id.
 */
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

public abstract class ChargeRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView boltImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView usageText;

    /**
     * Views are matched to fields by parameter position, so reordering these parameters would put
     * views into the wrong fields for any caller passing them positionally.
     */
    public ChargeRowBinding(Object component,
            View view,
            int i,
            TextView nameText,
            ImageView boltImage,
            TextView usageText,
            ImageView arrowImage) {
        super(component, view, i);
        this.nameText = nameText;
        this.boltImage = boltImage;
        this.usageText = usageText;
        this.arrowImage = arrowImage;
    }

    @NonNull
    public static ChargeRowBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeRowBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        // When z is true the new root is attached to viewGroup; when false it only borrows the
        // layout parameters of viewGroup.
        return (ChargeRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.yz8, viewGroup, z, component);
    }

    @NonNull
    public static ChargeRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeRowBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        // Inflated without a parent, so the caller must attach the root itself.
        return (ChargeRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.yz8, null, false, component);
    }

    public static ChargeRowBinding fromView(@NonNull View view) {
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChargeRowBinding fromView(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from R.layout.yz8; a view from any other layout makes the
        // cast fail.
        return (ChargeRowBinding) ViewDataBinding.bind(component, view, R.layout.yz8);
    }
}
