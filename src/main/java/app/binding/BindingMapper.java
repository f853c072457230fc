/*
 * Resolves Android data-binding layouts to their binding classes. layoutIds turns a layout
 * resource id into a local type code of 1 or 2. getDataBinder then compares the root view's tag
 * with a decoded expected tag and builds a TabLayoutBinding or TabBindingImpl, throwing if the tag
 * is missing or does not match. getLayoutId does the reverse lookup from tag name to resource id
 * through LayoutIds, and convertBrIdToString reads BrIdNames. collectDependencies adds two more
 * mappers so their layouts resolve as well.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.huandg.charge.R;

import com.strings.crypto.StringDecryptor;

import app.tabs.binding.TabBindingImpl;
import app.tabs.binding.TabLayoutBinding;
import app.databinding.util.UtilDataBinderMapper;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
    private static final int LAYOUT_TAB = 2;
    private static final int LAYOUT_TABLAYOUT = 1;
    /**
     * SparseIntArray.get returns 0 for an id that was never put, so callers treat any value that
     * is not above 0 as "not ours".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    // Maps layout resource ids to the local binding type
    static {
        layoutIds.put(R.layout.zmd, LAYOUT_TABLAYOUT);
        layoutIds.put(R.layout.a3e, LAYOUT_TAB);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new UtilDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.idToName.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout missing from layoutIds gives 0 here, which falls through to the null return at
        // the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // Type 1 is handled after this block; only type 2 goes on past the next check, and
                // any other positive code returns null.
                if (localizedLayoutId != LAYOUT_TABLAYOUT) {
                    if (localizedLayoutId != LAYOUT_TAB) {
                        return null;
                    }
                    if (Base64XorKt.decodeText(new byte[]{}, 203).equals(tag)) {
                        return new TabBindingImpl(bindingComponent, view);
                    }
                    // On a tag mismatch the message is built from decoded text followed by the
                    // actual tag value.
                    throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[]{}, 176, new StringBuilder(), tag));
                }
                if (Base64XorKt.decodeText(new byte[]{}, 196).equals(tag)) {
                    return new TabLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[]{}, 10, new StringBuilder(), tag));
            }
            // A root view with no tag is an error here, not a null result.
            throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 249));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag and an unknown name both return 0, the same "not found" value that layoutIds
        // uses.
        if (tag == null || (tmpVal = LayoutIds.nameToId.get(tag)) == null) {
            return 0;
        }
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Multi-root case: returns null for null or empty input, an unknown layout, or a tagged
        // first view, and throws only when the first view has no tag.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 80));
    }

    public static class BrIdNames {
        public static final SparseArray<String> idToName = new SparseArray<>(1);

        static {
            // Only BR id 0 has a name, so every other id looks up to null.
            idToName.put(0, StringDecryptor.decodeString(new byte[]{}, 167));
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> nameToId = new HashMap<>(2);

        static {
            nameToId.put(Base64XorKt.decodeText(new byte[]{}, 241), Integer.valueOf(R.layout.zmd));
            nameToId.put(StringDecryptor.decodeString(new byte[]{}, 11), Integer.valueOf(R.layout.a3e));
        }
    }
}
