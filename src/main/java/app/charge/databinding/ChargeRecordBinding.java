package app.charge.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

/** Binding of layout charge_record: an entry of the cache-clean list: its icon, name, note, size and select mark. */
public class ChargeRecordBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.extraText, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
        sViewsWithIds.put(R.id.actionIcon, 5);
    }

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView extraText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.ImageView actionIcon;

    public ChargeRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChargeRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.extraText = (android.widget.TextView) bindings[3];
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.actionIcon = (android.widget.ImageView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ChargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChargeRecordBinding>inflateInternal(inflater, R.layout.charge_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        mDirtyFlags = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    private app.cache.model.CachedPage mItem;

    private boolean mDirtyFlags;

    public void setItem(@Nullable app.cache.model.CachedPage item) {
        this.mItem = item;
        mDirtyFlags = true;
        requestRebind();
    }

    @Nullable
    public app.cache.model.CachedPage getItem() {
        return mItem;
    }

    @Override
    protected void executeBindings() {
        mDirtyFlags = false;
        app.cache.model.CachedPage item = mItem;
        if (item != null) {
            actionIcon.setSelected(item.getEnabled());
        }
    }
}
