package app.charge.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.huandg.charge.R;

import app.charge.settings.MenuFragment;
import app.databinding7.StatusCodes;

/** Binding of layout fragment_menu: the settings menu's list and, above it, the status row handed to it. */
public class EventHandler extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    public final TextView statusTitle;

    @NonNull
    public final TextView statusSubtitle;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected MenuFragment.MenuItem mItem;

    private long dirtyFlags = -1L;

    public EventHandler(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EventHandler(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusTitle = (TextView) bindings[1];
        this.statusSubtitle = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        statusTitle.setTag(null);
        statusSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static EventHandler inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<EventHandler>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void addItem(@Nullable MenuFragment.MenuItem item) {
        mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(StatusCodes.ITEM);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (StatusCodes.ITEM == variableId) {
            addItem((MenuFragment.MenuItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MenuFragment.MenuItem item = mItem;
        CharSequence title = null;
        String subtitle = null;
        if (item != null) {
            title = item.getTitle();
            subtitle = item.getSubtitle();
        }
        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(statusTitle, title);
            TextViewBindingAdapter.setText(statusSubtitle, subtitle);
            statusTitle.setVisibility(item == null ? View.GONE : View.VISIBLE);
            statusSubtitle.setVisibility(item == null ? View.GONE : View.VISIBLE);
        }
    }
}
