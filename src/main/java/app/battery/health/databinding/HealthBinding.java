package app.battery.health.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

/** Binding for R.layout.gln; its views are fixed at construction and it binds no variables. */
public class HealthBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.health_back, 1);
        sViewsWithIds.put(R.id.health_score, 2);
        sViewsWithIds.put(R.id.health_status, 3);
        sViewsWithIds.put(R.id.health_indicator, 4);
        sViewsWithIds.put(R.id.health_tips, 5);
        sViewsWithIds.put(R.id.health_list, 6);
    }

    @NonNull
    public final android.widget.ImageView backIcon;

    @NonNull
    public final android.widget.TextView scoreText;

    @NonNull
    public final android.widget.TextView statusView;

    @NonNull
    public final android.view.View indicator;

    @NonNull
    public final android.widget.TextView tipsText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private long mDirtyFlags = -1L;

    public HealthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private HealthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.scoreText = (android.widget.TextView) bindings[2];
        this.statusView = (android.widget.TextView) bindings[3];
        this.indicator = (android.view.View) bindings[4];
        this.tipsText = (android.widget.TextView) bindings[5];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
