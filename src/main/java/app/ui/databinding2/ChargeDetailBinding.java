/*
 * Binds a detail layout of eleven mapped slots. The public constructor runs mapBindings with
 * sViewIds, and the private one casts each slot to its view type for the CardDetailBinding
 * constructor and keeps slot 0 as rootLayout. The binding has no variables or observed fields, so
 * dirtyFlags only goes to 1 on invalidateAll and back to 0 on executeBindings.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.huandg.charge.R;
import com.telledor.widget.TitleBarView;

public class ChargeDetailBinding extends CardDetailBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Slots must stay in 1..10, since mapBindings allocates 11 and slot 0 holds the tagged root;
     * wmo maps to 8 here but to 5 in ChargeMainBinding.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        sViewIds.put(R.id.oiv, 1);
        sViewIds.put(R.id.tyh, 2);
        sViewIds.put(R.id.gpf, 3);
        sViewIds.put(R.id.d84, 4);
        sViewIds.put(R.id.y1p, 5);
        sViewIds.put(R.id.u00, 6);
        sViewIds.put(R.id.ht3, 7);
        sViewIds.put(R.id.wmo, 8);
        sViewIds.put(R.id.qpw, 9);
        sViewIds.put(R.id.vln, 10);
    }

    public long dirtyFlags = -1;
    public ChargeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIds));
    }

    private ChargeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id d84 sits in slot 4 and is passed sixth, as a TextView; a view of any
        // other type there throws ClassCastException.
        super(bindingComponent, root, 0,
                (TextView)bindings[8], (FrameLayout)bindings[10], (ConstraintLayout)bindings[5],
                (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[4],
                (TitleBarView)bindings[1], (LottieAnimationView)bindings[2], (AppCompatImageView)bindings[9],
                (TextView)bindings[3]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the tag that mapBindings matched on the root before setRootTag links this binding
        // to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Marks the pass done; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
