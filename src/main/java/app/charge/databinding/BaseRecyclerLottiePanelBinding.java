package app.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.huandg.charge.R;
import com.jalrato.TitleBar;

/** Base binding of layout recycler_lottie_panel: a title bar, an animation with its progress text, a button row and a list. */
public abstract class BaseRecyclerLottiePanelBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TitleBar toolbar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout closeButton;

    @NonNull
    public final TextView labelText;

    protected BaseRecyclerLottiePanelBinding(Object component, View root, int localFieldCount,
            RecyclerView recyclerView, LottieAnimationView animationView, TitleBar toolbar, TextView progressText,
            TextView titleText, ImageView iconView, LinearLayout closeButton, TextView labelText) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.animationView = animationView;
        this.toolbar = toolbar;
        this.progressText = progressText;
        this.titleText = titleText;
        this.iconView = iconView;
        this.closeButton = closeButton;
        this.labelText = labelText;
    }

    @NonNull
    public static BaseRecyclerLottiePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (BaseRecyclerLottiePanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_lottie_panel, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
