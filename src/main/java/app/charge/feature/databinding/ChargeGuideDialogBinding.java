package app.charge.feature.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.huandg.charge.R;

/** Binding of layout dialog_charge_guide: the guide's animated steps (title, animation, next and home buttons) and its last step (description, confirm button). */
public class ChargeGuideDialogBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.lottie_view, 3);
        sViewsWithIds.put(R.id.next_button, 4);
        sViewsWithIds.put(R.id.home_button, 5);
        sViewsWithIds.put(R.id.content_view, 6);
        sViewsWithIds.put(R.id.description_text, 7);
        sViewsWithIds.put(R.id.confirm_button, 8);
    }

    @NonNull
    public final android.widget.LinearLayout loadingView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final android.widget.Button nextButton;

    @NonNull
    public final android.widget.Button homeButton;

    @NonNull
    public final android.widget.LinearLayout contentView;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.Button confirmButton;

    public ChargeGuideDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChargeGuideDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loadingView = (android.widget.LinearLayout) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.lottieView = (LottieAnimationView) bindings[3];
        this.nextButton = (android.widget.Button) bindings[4];
        this.homeButton = (android.widget.Button) bindings[5];
        this.contentView = (android.widget.LinearLayout) bindings[6];
        this.descriptionText = (android.widget.TextView) bindings[7];
        this.confirmButton = (android.widget.Button) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ChargeGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChargeGuideDialogBinding>inflateInternal(inflater, R.layout.dialog_charge_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
