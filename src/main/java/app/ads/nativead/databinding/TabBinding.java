package app.ads.nativead.databinding;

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

/** Binding of layout native_ad_tab: the native ad shown where a page has nothing to list; its click area hands the click on. */
public class TabBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clickArea, 1);
        sViewsWithIds.put(R.id.mediaContainer, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.desc, 5);
        sViewsWithIds.put(R.id.actionButton, 6);
        sViewsWithIds.put(R.id.closeView, 7);
    }

    @NonNull
    public final android.view.View clickArea;

    @NonNull
    public final android.widget.FrameLayout mediaContainer;

    @NonNull
    public final android.widget.ImageView logo;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView desc;

    @NonNull
    public final android.widget.TextView actionButton;

    @NonNull
    public final android.widget.ImageView closeView;

    public TabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickArea = (android.view.View) bindings[1];
        this.mediaContainer = (android.widget.FrameLayout) bindings[2];
        this.logo = (android.widget.ImageView) bindings[3];
        this.title = (android.widget.TextView) bindings[4];
        this.desc = (android.widget.TextView) bindings[5];
        this.actionButton = (android.widget.TextView) bindings[6];
        this.closeView = (android.widget.ImageView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TabBinding>inflateInternal(inflater, R.layout.native_ad_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
