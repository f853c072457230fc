package app.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout charge_header: a header row that holds its page spec; it binds no view. */
public class ChargeHeaderBinding extends ViewDataBinding {

    public ChargeHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    private app.cache.model.PageSpec mItem;

    public void setItem(@Nullable app.cache.model.PageSpec item) {
        this.mItem = item;
        requestRebind();
    }

    @Nullable
    public app.cache.model.PageSpec getItem() {
        return mItem;
    }

    @Override
    protected void executeBindings() {
    }
}
