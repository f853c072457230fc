/*
 * Maps one layout resource to its binding class for Android data binding, and chains seven other
 * mappers through collectDependencies. getLayoutId and convertBrIdToString read tables that are
 * filled at class load from strings decoded at runtime. getDataBinder checks the root view's tag
 * for the known layout and builds a NestedScrollBinding when it matches, and any other layout id
 * yields null.
 */
package app.binding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding5.BindingMapper;
import app.binding.view.NestedScrollBinding;
import app.charge.core.LayoutBinderMapper;
import app.run.hotdata.HotDataBinderMapper;
import app.run.jallabex.EventHandler;
import app.databinding.layout.LayoutDataBinderMapper;
import app.databinding.util.UtilDataBinderMapper;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChargeBinderMapper
        extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 14 is only a sizing hint; seven mappers are added.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(14);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new LayoutDataBinderMapper());
        mappers.add(new UtilDataBinderMapper());
        mappers.add(new BindingMapper());
        mappers.add(new LayoutBinderMapper());
        mappers.add(new HotDataBinderMapper());
        mappers.add(new EventHandler());
        return mappers;
    }

    /**
     * Translates a layout resource id to a local index. SparseIntArray.get returns 0 for unknown
     * ids, which both getDataBinder methods treat as not handled.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.n5z, 1);
    }

    public static class LayoutIdLookup {

        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(1);
        static {
            // The key is the string that callers pass to getLayoutId to find this layout.
            layoutIdMap.put(Base64XorKt.decodeText(new byte[]{}, 14), R.layout.n5z);
        }
    }
    public static class TagLookup { public static final SparseArray<String> stringMap = new SparseArray<>(1);
        static {
            stringMap.put(0, Base64XorKt.decodeText(new byte[]{}, 62));
        }
    }
    @Override
    public int getLayoutId(String key) {
        // Null and unknown keys both give 0.
        if (key == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdMap.get(key);
        return tmpVal == null ? 0 : tmpVal;
    }
    @Override
    public String convertBrIdToString(int localId) {
        return TagLookup.stringMap.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Multi-view layouts are never built here: even a known, tagged layout falls through to
        // null, and only a missing tag on the first view throws.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {

                String s1 = NativeStringDecoder.decodeString(new byte[]{}, 94);
                throw new RuntimeException(s1);
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {

                String s1 = Base64XorKt.decodeText(new byte[]{}, 161);
                throw new RuntimeException(s1);
            }
            // Index 1 is the only entry in layoutIds. The tag must equal the expected decoded
            // string, otherwise the exception message includes the actual tag.
            if (localizedLayoutId == 1) {
                if (!Base64XorKt.decodeText(new byte[]{}, 188).equals(tag)) {
                    String s2 = TextHelper.appendDecodedObject(new byte[]{}, 140, new StringBuilder(), tag);
                    throw new IllegalArgumentException(s2);
                }
                // The binding is built from the tagged root view itself.
                return new NestedScrollBinding(bindingComponent, view);
            }
        }
        return null;
    }

}
