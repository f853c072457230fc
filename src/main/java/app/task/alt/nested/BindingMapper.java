/*
 * Data Binding mapper that lists two dependency mappers and answers lookups from its own tables.
 * Binding-resource ids resolve through the BrIds sparse array, and layout names resolve through
 * the LayoutIds map. The viewIdCounts table gates both getDataBinder overloads before any view is
 * examined.
 */
package app.task.alt.nested;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.theme.binding.ThemeBinderMapper;
import app.util.crypto.Base64XorKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
    /**
     * Maps a layout id to a count; a missing key reads as 0, which both getDataBinder overloads
     * treat as an unknown layout.
     */
    private static final SparseIntArray viewIdCounts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below, which the runtime consults for layouts
        // this mapper does not handle.
        ArrayList<DataBinderMapper> _mappers = new ArrayList<DataBinderMapper>(2);
        _mappers.add(new DataBinderMapperImpl());
        _mappers.add(new ThemeBinderMapper());
        return _mappers;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for ids not in BrIds, for example any id other than 0.
        return BrIds.brIds.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int id = viewIdCounts.get(layoutId);
        // Zero or negative counts, including the default 0 for an unmapped layout, mean no binding
        // is produced here.
        if (id <= 0) return null;

        // A view without a tag fails with an exception instead of returning null.
        if (view.getTag() == null) throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 255));

        return null;
    }

    @Override
    public int getLayoutId(String layoutName) {
        // Null names return 0, the same value as names absent from LayoutIds.
        if (layoutName == null) return 0;

        Integer tag = LayoutIds.layoutIds.get(layoutName);
        // A missing name yields a null Integer, so it is checked before unboxing to avoid a
        // NullPointerException.
        return tag != null ? tag.intValue() : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return early, before views[0] is read.
        if (views == null || views.length == 0) return null;

        int id = viewIdCounts.get(layoutId);
        if (id <= 0) return null;

        // Only the first view's tag is checked.
        View first = views[0];
        if (first.getTag() == null) throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 211));

        return null;
    }

    public static class BrIds {
        /**
         * Keyed by binding-resource id; the static block adds a single entry at 0.
         */
        public static final SparseArray<String> brIds = new SparseArray<>(1);
        private BrIds() {}
        static {
            brIds.put(0, Base64XorKt.decodeText(new byte[]{}, 167));
        }
    }

    public static class LayoutIds {
        /**
         * Layout-name to layout-id table read by getLayoutId.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
        private LayoutIds() {}
    }
}
