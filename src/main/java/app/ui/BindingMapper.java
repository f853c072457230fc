/*
 * Maps two data-binding layouts to their binding classes. getDataBinder turns a layout resource id
 * into a local index through layoutIds. It then requires the root view's tag to equal an expected
 * string before it builds ClickBinding or ApiClientFactory. getLayoutId goes the other way, from a
 * tag string to a resource id through LayoutIdMap, and convertBrIdToString reads variable names
 * from BrIdMap. collectDependencies adds the base-adapters mapper alongside this one.
 */
package app.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.ApiClientFactory;
import app.ui.binding.ClickBinding;

public class BindingMapper extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 means
     * unknown layout.
     */
    private static final int LAYOUT_N__ = 1;
    private static final int LAYOUT_M3H = 2;
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.n__, 1);
        layoutIds.put(R.layout.m3h, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 is only an initial size; one mapper is added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, the only entry.
        return BrIdMap.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int mapped = layoutIds.get(layoutId);
        // An unmapped layoutId yields 0 here, so null says this mapper does not handle that
        // layout.
        if (mapped <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A root view without a tag is rejected with a RuntimeException, whose message comes from
        // NativeStringDecoder.
        if (tag == null) {
            String s = NativeStringDecoder.decodeString(new byte[] {}, 238);
            throw new RuntimeException(s);
        }
        switch (mapped) {
            case LAYOUT_N__:
                // The tag must equal the expected string exactly: R.layout.n__ maps to 1, and only
                // a matching tag yields a ClickBinding.
                if (Base64XorKt.decodeText(new byte[] {}, 41).equals(tag)) {
                    return new ClickBinding(component, view);
                }
                {
                    // Any other tag throws IllegalArgumentException, with a message that
                    // TextHelper builds from the tag.
                    StringBuilder sb = new StringBuilder();
                    String msg = TextHelper.appendObjectToString(new byte[] {}, 233, sb, tag);
                    throw new IllegalArgumentException(msg);
                }
            case LAYOUT_M3H:
                if (Base64XorKt.decodeText(new byte[] {}, 223).equals(tag)) {
                    return new ApiClientFactory(component, view);
                }
                {
                    StringBuilder sb = new StringBuilder();
                    String msg = TextHelper.appendObjectToString(new byte[] {}, 67, sb, tag);
                    throw new IllegalArgumentException(msg);
                }
            // Reached only if layoutIds holds a value other than 1 or 2.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays, unknown layouts and a tagged first view all give null. An untagged
        // first view of a known layout falls through to the throw.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        String s = NativeStringDecoder.decodeString(new byte[] {}, 9);
        throw new RuntimeException(s);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown name.
        if (tag == null) {
            return 0;
        }
        Integer cached = LayoutIdMap.layoutIdsByName.get(tag);
        return cached != null ? cached : 0;
    }

    /**
     * Keys are computed once when the class loads, using NativeStringDecoder and Base64XorKt.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdsByName;

        static {
            HashMap<String, Integer> map = new HashMap<String, Integer>(2);
            layoutIdsByName = map;
            String firstLayoutName = NativeStringDecoder.decodeString(new byte[] {}, 92);
            map.put(firstLayoutName, Integer.valueOf(R.layout.n__));
            String secondLayoutName = Base64XorKt.decodeText(new byte[] {}, 25);
            map.put(secondLayoutName, Integer.valueOf(R.layout.m3h));
        }
    }

    /**
     * Holds one name, under id 0, filled when the class loads.
     */
    public static class BrIdMap {
        public static final SparseArray<String> brIdNames;

        static {
            SparseArray<String> names = new SparseArray<String>(1);
            brIdNames = names;
            names.put(0, Base64XorKt.decodeText(new byte[] {}, 121));
        }
    }
}
