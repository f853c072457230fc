/*
 * Binds a text card layout. mapBindings fills four slots via sViewIds, and the constructor hands
 * slots 1, 3, 0 and 2, in that order, to TextCardBinding, which stores them as titleText,
 * subtitleText, rootLayout and valueText. invalidateAll then leaves one pending pass, which only
 * clears dirtyFlags.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.huandg.charge.R;

public class TextBinding extends TextCardBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        // wmo becomes titleText through slot 1, d84 becomes subtitleText through slot 3, and gpf
        // becomes valueText through slot 2.
        sViewIds.put(R.id.wmo, 1);
        sViewIds.put(R.id.gpf, 2);
        sViewIds.put(R.id.d84, 3);
    }

    public long dirtyFlags = -1;
    public TextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView)bindings[1], (TextView)bindings[3], (ConstraintLayout)bindings[0],
                (TextView)bindings[2]);
        // rootLayout is the superclass field filled from slot 0; clearing its tag comes before
        // setRootTag.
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
        // Returns true for any id without keeping the value.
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
            this.dirtyFlags = 0;
        }
    }
}
