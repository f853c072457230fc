/*
 * Concrete binding for a LinearLayout-rooted layout with eight id-mapped views and no bound
 * variables or included layouts. The public constructor maps the tree into nine slots. The private
 * constructor casts slots 1 to 8 into the superclass in that class's parameter order, tags the
 * root and schedules a rebind. dirtyFlags only records whether executeBindings has run since the
 * last invalidateAll, because executeBindings touches no view.
 */
package app.charge.databinding;

import android.view.View;

import com.huandg.charge.R;

public class RecyclerLottiePanelBinding extends BaseRecyclerLottiePanelBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.imk, 1);
        viewIdMap.put(R.id.uz8, 2);
        viewIdMap.put(R.id.w2n, 3);
        viewIdMap.put(R.id.pz6, 4);
        viewIdMap.put(R.id.urf, 5);
        viewIdMap.put(R.id.moq, 6);
        viewIdMap.put(R.id.hpe, 7);
        viewIdMap.put(R.id.m6u, 8);
    }

    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public RecyclerLottiePanelBinding(
        @androidx.annotation.Nullable androidx.databinding.DataBindingComponent rootBinding,
        @androidx.annotation.NonNull android.view.View rootView
    ) {
        // Nine slots: slot 0 for the root and slots 1 to 8 for the ids mapped above.
        this(rootBinding, rootView, androidx.databinding.ViewDataBinding.mapBindings(rootBinding, rootView, 9, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object androidView) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object androidObject, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private RecyclerLottiePanelBinding(androidx.databinding.DataBindingComponent rootBinding,  View rootView, Object[] bindings) {
        // The superclass takes the views in a different order from the slot numbers. For example,
        // slot 8 (id m6u) goes first as the RecyclerView, and slot 1 (id imk) goes third as the
        // TitleBar. Reordering the map therefore needs matching changes here.
        super(rootBinding,
            rootView,
            0
            ,(androidx.recyclerview.widget.RecyclerView) bindings[8]
            ,(com.airbnb.lottie.LottieAnimationView) bindings[2]
            ,(com.jalrato.TitleBar) bindings[1]
            ,(android.widget.TextView) bindings[4]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.ImageView) bindings[3]
            ,(android.widget.LinearLayout) bindings[7]
            ,(android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

}
