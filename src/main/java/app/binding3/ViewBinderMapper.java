/*
 * Android data-binding mapper that registers no layouts of its own: both lookup tables are empty,
 * so it binds nothing itself and only passes the base adapters mapper on as a dependency. Every
 * getDataBinder call returns null, getLayoutId returns 0 for any tag, and only BR id 0 has a name.
 */
package app.binding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.crypto.Base64XorKt;

public class ViewBinderMapper extends DataBinderMapper {

    public static class LayoutIds {

        /**
         * The map is empty, so getLayoutId finds nothing and answers 0 for every non-null tag,
         * just as it does for null.
         */
        public final static HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIds() {}
    }
    public static class BrIds {
        public final static SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, NativeStringDecoder.decodeString(new byte[]{}, 190));
        }

        private BrIds() {}
    }

    /**
     * This array holds no entries, so get() in both getDataBinder overloads always yields 0 and
     * the tag checks after it never run.
     */
    private static final SparseIntArray layoutSizes = new SparseIntArray(0);

    public ViewBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutSizes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 53));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutSizes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 34));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This returns the name for id 0 and null for any other id, since SparseArray.get has no
        // entry for it.
        String tmpVal = BrIds.brIdNames.get(localId);
        return tmpVal;
    }
}
