package app.charge.ui.binding;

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

/** Binding of layout ntd: the swipe-sort screen: the card stack and its buttons, the empty and finished states, and the bottom sheet of picked pictures. */
public class SelectionBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.touchRecycler, 2);
        sViewsWithIds.put(R.id.addButton, 3);
        sViewsWithIds.put(R.id.removeButton, 4);
        sViewsWithIds.put(R.id.confirmButton, 5);
        sViewsWithIds.put(R.id.loadingLottie, 6);
        sViewsWithIds.put(R.id.loadingText, 7);
        sViewsWithIds.put(R.id.finishLayout, 8);
        sViewsWithIds.put(R.id.finishAnimation, 9);
        sViewsWithIds.put(R.id.finishText, 10);
        sViewsWithIds.put(R.id.bottomSheetView, 11);
        sViewsWithIds.put(R.id.sheetHandle, 12);
        sViewsWithIds.put(R.id.bottomBarA, 13);
        sViewsWithIds.put(R.id.countText, 14);
        sViewsWithIds.put(R.id.expandText, 15);
        sViewsWithIds.put(R.id.doneButtonView, 16);
        sViewsWithIds.put(R.id.gridRecycler, 17);
        sViewsWithIds.put(R.id.collectButton, 18);
    }

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView touchRecycler;

    @NonNull
    public final android.widget.Button addButton;

    @NonNull
    public final android.widget.Button removeButton;

    @NonNull
    public final android.widget.Button confirmButton;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingLottie;

    @NonNull
    public final android.widget.TextView loadingText;

    @NonNull
    public final android.widget.LinearLayout finishLayout;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView finishAnimation;

    @NonNull
    public final android.widget.TextView finishText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheetView;

    @NonNull
    public final android.view.View sheetHandle;

    @NonNull
    public final android.widget.LinearLayout bottomBarA;

    @NonNull
    public final android.widget.TextView countText;

    @NonNull
    public final android.widget.TextView expandText;

    @NonNull
    public final android.widget.LinearLayout doneButtonView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gridRecycler;

    @NonNull
    public final android.widget.Button collectButton;

    public SelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private SelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.touchRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.addButton = (android.widget.Button) bindings[3];
        this.removeButton = (android.widget.Button) bindings[4];
        this.confirmButton = (android.widget.Button) bindings[5];
        this.loadingLottie = (com.airbnb.lottie.LottieAnimationView) bindings[6];
        this.loadingText = (android.widget.TextView) bindings[7];
        this.finishLayout = (android.widget.LinearLayout) bindings[8];
        this.finishAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[9];
        this.finishText = (android.widget.TextView) bindings[10];
        this.bottomSheetView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.sheetHandle = (android.view.View) bindings[12];
        this.bottomBarA = (android.widget.LinearLayout) bindings[13];
        this.countText = (android.widget.TextView) bindings[14];
        this.expandText = (android.widget.TextView) bindings[15];
        this.doneButtonView = (android.widget.LinearLayout) bindings[16];
        this.gridRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[17];
        this.collectButton = (android.widget.Button) bindings[18];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SelectionBinding>inflateInternal(inflater, R.layout.ntd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
