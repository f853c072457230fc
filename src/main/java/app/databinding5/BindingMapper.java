/*
 * Resolves data-binding layouts to their generated binding classes and translates between layout
 * ids, tag strings and BR ids. The layoutIds table turns a layout resource id into a small
 * internal code from 1 to 4. getDataBinder switches on that code, compares the root view's tag
 * with the tag expected for that layout, and either constructs the matching binding or throws.
 * getLayoutId goes the other way, from a tag string to a resource id, through LayoutNames.
 * convertBrIdToString reads BrIdNames, and collectDependencies supplies three further mappers
 * alongside this one.
 */
package app.databinding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.databinding.bindings.FirstViewBinding;
import app.main.databinding.bindings.FourthViewBinding;
import app.main.databinding.bindings.SecondViewBinding;
import app.main.databinding.bindings.ThirdViewBinding;
import app.databinding.layout.LayoutDataBinderMapper;
import app.databinding.util.UtilDataBinderMapper;
import app.text.builder.TextHelper;
import app.text.decode.core.strings.StringDecoder;

public class BindingMapper extends DataBinderMapper {

    // LAYOUT BINDING
    private static final int LAYOUT_FIRST = 1;

    private static final int LAYOUT_SECOND = 2;

    private static final int LAYOUT_THIRD = 3;

    private static final int LAYOUT_FOURTH = 4;

    // LAYOUT ID
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        // The internal codes start at 1 because SparseIntArray.get returns 0 for an absent key,
        // and getDataBinder uses 0 to mean "not one of these layouts".
        layoutIds.put( R.layout.m53, LAYOUT_FIRST);
        layoutIds.put( R.layout.g6p, LAYOUT_SECOND);
        layoutIds.put( R.layout.pjz, LAYOUT_THIRD);
        layoutIds.put( R.layout.ypu, LAYOUT_FOURTH);
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        final List<DataBinderMapper> result = new ArrayList<>(5);
        // A fresh instance of each dependency mapper is created on every call; nothing is cached
        // here.
        result.add(new DataBinderMapperImpl());
        result.add(new LayoutDataBinderMapper());
        result.add(new UtilDataBinderMapper());
        return result;
    }

    // Return the BR field name registered for the given id
    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is registered, so any other id yields null from SparseArray.get.
        return BrIdNames.idToName.get( id);
    }

    // Return the generated binding associated with the specified View and layout id
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.g6p maps to 2 and selects the second case, while an unregistered
        // resource id maps to 0, skips every check and reaches the null return.
        final int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag comparison below needs a tag on the root view, so an untagged root fails
            // here, before any case is tried.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 176));
            }
            switch(localizedLayoutId) {
                case LAYOUT_FIRST: {
                    // The tag must equal the expected string exactly; any other tag builds an
                    // error message that includes the actual tag, then throws instead of returning
                    // null.
                    if (NativeStringDecoder.decodeString(new byte[]{}, 37).equals(tag)) {
                        return new FirstViewBinding(bindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(TextHelper.formatWithTag(new byte[]{}, 84, builder, tag));
                }
                case LAYOUT_SECOND: {
                    if (NativeStringDecoder.decodeString(new byte[]{}, 226).equals(tag)) {
                        return new SecondViewBinding(bindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(TextHelper.concatWithTag(new byte[]{}, 42, builder, tag));
                }
                case LAYOUT_THIRD: {
                    if (StringDecoder.decode(new byte[]{}, 92).equals(tag)) {
                        return new ThirdViewBinding(bindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(TextHelper.formatWithTag(new byte[]{}, 33, builder, tag));
                }
                case LAYOUT_FOURTH: {
                    if (StringDecoder.decode(new byte[]{}, 254).equals(tag)) {
                        return new FourthViewBinding(bindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(TextHelper.formatWithTag(new byte[]{}, 207, builder, tag));
                }
            }
        }
        // Reached only for layout ids absent from layoutIds, since every known case either returns
        // a binding or throws.
        return null;
    }

    // Return the layout id according to the provided tag
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that is not registered.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutNames.nameToLayoutId.get(tag);
        // Unboxing happens only after the null check, so unknown tags give 0 and never throw.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    // Only checks that the root view of a known layout is tagged; no multi-view binding is created
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This guard comes before views[0] is read, so a null or empty array returns null without
        // indexing.
        if (views == null || views.length == 0) {
            return null;
        }
        final int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views are never examined.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 72));
            }
        }
        return null;
    }

    // List all ids that generated from Br class
    public static class BrIdNames {
        public static final SparseArray<String> idToName = new SparseArray<>(1);
        static {
            idToName.put(0, StringDecoder.decode(new byte[]{}, 252));
        }
    }

    // List all layout tags
    public static class LayoutNames {
        public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(4);
        static {
            // The values are the same four resource ids that key layoutIds, so a nonzero result
            // from getLayoutId is always a layout that getDataBinder handles.
            nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 55), R.layout.m53);
            nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 124), R.layout.g6p);
            nameToLayoutId.put(NativeStringDecoder.decodeString(new byte[]{}, 31), R.layout.pjz);
            nameToLayoutId.put(NativeStringDecoder.decodeString(new byte[]{}, 36), R.layout.ypu);
        }
    }
}
