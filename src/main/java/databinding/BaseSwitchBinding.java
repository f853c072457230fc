package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

/** Base binding of layout zdn (a debug list page with a switch): its panel of a text, a checkbox and two buttons over the list; variable viewModel. */
public abstract class BaseSwitchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button handlerButton;

    @NonNull
    public final Flow flow;

    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final TextView firstView;

    @Nullable
    protected SwitchViewModel viewModel;

    protected BaseSwitchBinding(Object component, View root, int localFieldCount, RecyclerView recyclerView,
            CheckBox checkBox, Button secondButton, Button handlerButton, Flow flow, ConstraintLayout panel,
            TextView firstView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.checkBox = checkBox;
        this.secondButton = secondButton;
        this.handlerButton = handlerButton;
        this.flow = flow;
        this.panel = panel;
        this.firstView = firstView;
    }

    public abstract void setViewModel(@Nullable SwitchViewModel viewModel);

    @NonNull
    public static BaseSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseSwitchBinding>inflateInternal(inflater, R.layout.zdn, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
