package app.charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

/** Binding of layouts otx (a page's banner slot with its title and detail text), b8w (the speed-test step screen:
 * toolbar, status, speed and hint texts, animation, and the overlay over which the steps run) and k8j (page 10's clean
 * step: toolbar, progress bar and its background, found size, detail text, list and next button); each layout leaves
 * the others' views null. k8j's toolbar is the same include as b8w's, under the name the clean step reads. */
public class ChargeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"n__"}, new int[] {4}, new int[] {R.layout.n__});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.detailText, 2);
        sViewsWithIds.put(R.id.adContainer, 3);
        sViewsWithIds.put(R.id.statusText, 5);
        sViewsWithIds.put(R.id.balanceText, 6);
        sViewsWithIds.put(R.id.hintText, 7);
        sViewsWithIds.put(R.id.animationView, 8);
        sViewsWithIds.put(R.id.overlay, 9);
        sViewsWithIds.put(R.id.progressBg, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.timeText, 12);
        sViewsWithIds.put(R.id.detail, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(R.id.next, 15);
    }

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView detailText;

    @NonNull
    public final android.widget.FrameLayout adContainer;

    public final app.ui.host.binding.HostBinding toolbarInclude;

    public final android.widget.TextView statusText;

    public final android.widget.TextView balanceText;

    public final android.widget.TextView hintText;

    public final com.airbnb.lottie.LottieAnimationView animationView;

    public final android.widget.FrameLayout overlay;

    public final app.ui.host.binding.HostBinding include;

    public final android.view.View progressBg;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.TextView timeText;

    public final android.widget.TextView detail;

    public final androidx.recyclerview.widget.RecyclerView recycler;

    public final android.widget.TextView next;

    public ChargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ChargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (android.widget.TextView) bindings[1];
        this.detailText = (android.widget.TextView) bindings[2];
        this.adContainer = (android.widget.FrameLayout) bindings[3];
        this.toolbarInclude = (app.ui.host.binding.HostBinding) bindings[4];
        if (this.toolbarInclude != null) setContainedBinding(this.toolbarInclude);
        this.statusText = (android.widget.TextView) bindings[5];
        this.balanceText = (android.widget.TextView) bindings[6];
        this.hintText = (android.widget.TextView) bindings[7];
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[8];
        this.overlay = (android.widget.FrameLayout) bindings[9];
        this.include = this.toolbarInclude;
        this.progressBg = (android.view.View) bindings[10];
        this.progressBar = (android.widget.ProgressBar) bindings[11];
        this.timeText = (android.widget.TextView) bindings[12];
        this.detail = (android.widget.TextView) bindings[13];
        this.recycler = (androidx.recyclerview.widget.RecyclerView) bindings[14];
        this.next = (android.widget.TextView) bindings[15];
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
