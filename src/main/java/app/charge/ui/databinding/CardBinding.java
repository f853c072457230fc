package app.charge.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

/** Binding of layout qb_: a media card: a placeholder shown without artwork, the artwork with its badge, and the title. */
public class CardBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholder_view, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.remote_badge, 4);
        sViewsWithIds.put(R.id.title_view, 5);
    }

    @NonNull
    public final android.view.View placeholderView;

    @NonNull
    public final android.view.View contentView;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.view.View remoteBadge;

    @NonNull
    public final android.widget.TextView titleView;

    public CardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.placeholderView = (android.view.View) bindings[1];
        this.contentView = (android.view.View) bindings[2];
        this.imageView = (android.widget.ImageView) bindings[3];
        this.remoteBadge = (android.view.View) bindings[4];
        this.titleView = (android.widget.TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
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

    @Override
    protected void executeBindings() {
    }
}
