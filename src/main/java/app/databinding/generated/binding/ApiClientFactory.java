package app.databinding.generated.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.ui.databinding2.ShapeImageBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.huandg.charge.R;

/**
 * Binds the shaped image layout, whose root is the ConstraintLayout; no variables.
 */
public class ApiClientFactory extends ShapeImageBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();

    // view id -> index in the mapped bindings array; the root is slot 0
    static {
        sViewIds.put(R.id.shapeImage, 1);
        sViewIds.put(R.id.iconImage, 2);
    }

    public long dirtyFlags = -1;

    public ApiClientFactory(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private ApiClientFactory(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0]);
        ((View) bindings[0]).setTag(null);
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
