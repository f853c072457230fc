package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.picker.SwitchViewModel;
import com.huandg.charge.R;

/** Base binding of layout ud3 (a debug list page): its title over a panel and the list; variables title and viewModel. */
public abstract class BaseTitleBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Flow flow;

    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final TextView titleView;

    @Nullable
    protected CharSequence title;

    @Nullable
    protected SwitchViewModel viewModel;

    protected BaseTitleBinding(Object component, View root, int localFieldCount,
            RecyclerView recyclerView, Flow flow, ConstraintLayout panel, TextView titleView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.flow = flow;
        this.panel = panel;
        this.titleView = titleView;
    }

    public abstract void setTitle(@Nullable CharSequence title);

    public abstract void setViewModel(@Nullable SwitchViewModel viewModel);

    @NonNull
    public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseTitleBinding>inflateInternal(inflater, R.layout.ud3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
