package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huandg.charge.R;

/**
 * Base binding of layout sxz (the debug settings list): its switch in a panel above the list.
 */
public abstract class BaseBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox dismissSwitch;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final RecyclerView recyclerView;

    protected BaseBinding(Object component, View root, int localFieldCount,
            CheckBox dismissSwitch, LinearLayout panel, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.dismissSwitch = dismissSwitch;
        this.panel = panel;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseBinding>inflateInternal(inflater, R.layout.sxz, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
