/*
 * Maps layout resource ids to generated bindings for the data-binding runtime and knows only
 * layout p9a, numbered LAYOUT_CHARGE. getDataBinder translates the resource id through layoutIds,
 * checks the root view's tag against decoded text and builds a DetailBindingImpl on a match,
 * throwing when the tag is absent or differs. getLayoutId and convertBrIdToString answer reverse
 * lookups from the LayoutIds and BrIdNames tables, while collectDependencies lists the other
 * mappers the runtime also consults.
 */
package app.binding4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.detail.DetailBindingImpl;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_CHARGE = 1;

    /**
     * SparseIntArray.get returns 0 for unknown keys, so local layout numbers start at 1 and
     * callers test for a value above 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.p9a, LAYOUT_CHARGE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 is only an initial size; three mappers are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new app.databinding.util.UtilDataBinderMapper());
        result.add(new app.binding.layout3.LayoutBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        SparseArray<String> names = BrIdNames.names;
        return names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        // Example: R.layout.p9a maps to 1 and enters the switch; any other id yields 0 and returns
        // null, leaving the layout to other mappers.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag was not inflated as a binding layout, so no binding can be
            // built.
            if(tag == null) {
                throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 64));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CHARGE: {
                    // The comparison uses equals on the tag, so a tag of another type or value
                    // falls through to the exception, which includes the actual tag.
                    if(Base64XorKt.decodeText(new byte[]{}, 17).equals(tag)) {
                        return new DetailBindingImpl(mBindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(TextHelper.appendDecoded(new byte[]{}, 200, builder, tag));
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown name both give 0, the runtime's value for no layout.
        Integer tmpVal = tag == null ? null : LayoutIds.layoutNameIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
        // Handles multi-root views; even for p9a this returns null once the first view's tag is
        // present, because no such binding exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 114));
            }
        }
        return null;
    }

    public static class LayoutIds {
        private LayoutIds() {}
        public static final HashMap<String, Integer> layoutNameIds = new HashMap<String, Integer>(1);

        static {
            layoutNameIds.put(Base64XorKt.decodeText(new byte[]{}, 35), R.layout.p9a);
        }
    }
    public static class BrIdNames {
        private BrIdNames() {}

        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            // Entry 0 names BR id 0 and is what convertBrIdToString returns for that id.
            names.put(0, NativeStringDecoder.decodeString(new byte[]{}, 211));
        }
    }
}
