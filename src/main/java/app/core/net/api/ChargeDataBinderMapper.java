/*
 * Resolves Android data-binding classes for six layouts of this app and gives the data-binding
 * runtime binding variable names and layout ids. A layout resource id is first turned into a code
 * from one to six through layoutCodes. getDataBinder then checks the root view's tag against the
 * string expected for that layout and builds the matching binding, or throws when the tag is
 * missing or different. getLayoutId does the reverse lookup from a tag string through
 * LayoutIdHolder, and convertBrIdToString reads BrIdHolder. Layouts not listed here return null or
 * zero, so the mappers from collectDependencies can handle them.
 */
package app.core.net.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.activity.tracker.BindingMapper;
import app.binding.layout.LayoutBinderMapper;
import app.data.library.LibraryBinderMapper;
import app.data.module.ModuleBinderMapper;
import app.databinding11.AppDataBinderMapper;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

import com.huandg.charge.R;

import com.x.q.NativeStringDecoder;

import databinding.AdStatusHelper;
import databinding.ApiClientFactory;
import databinding.AppListStore;
import databinding.ListBinding;
import databinding.SwitchBinding;
import databinding.TitleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChargeDataBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_CODE_TWO = 2;
    private static final int LAYOUT_CODE_FIVE = 5;
    private static final int LAYOUT_CODE_FOUR = 4;
    private static final int LAYOUT_CODE_ONE = 1;
    private static final int LAYOUT_CODE_THREE = 3;
    private static final int LAYOUT_CODE_SIX = 6;
    /**
     * Keys are layout resource ids and values are the codes one to six. SparseIntArray.get returns
     * 0 for a missing key, which is why the lookups below treat 0 or less as a layout not handled
     * here.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(6);

    static {
        layoutCodes.put(R.layout.sxz, LAYOUT_CODE_ONE);
        layoutCodes.put(R.layout.g37, LAYOUT_CODE_TWO);
        layoutCodes.put(R.layout.zdn, LAYOUT_CODE_THREE);
        layoutCodes.put(R.layout.ud3, LAYOUT_CODE_FOUR);
        layoutCodes.put(R.layout.yw_, LAYOUT_CODE_FIVE);
        layoutCodes.put(R.layout.jg6, LAYOUT_CODE_SIX);
    }

    /**
     * Kept in a nested class so the names are decoded only when one is first asked for; the keys 0
     * to 3 are the binding variable ids.
     */
    public static class BrIdHolder {
        public static final SparseArray<String> brIdNames = new SparseArray<>(4);

        static {
            brIdNames.put(0, NativeStringDecoder.decodeString(
                    new byte[] {}, 97));
            brIdNames.put(1, NativeStringDecoder.decodeString(
                    new byte[] {}, 140));
            brIdNames.put(2, Base64XorKt.decodeText(
                    new byte[] {}, 246));
            brIdNames.put(3, Base64XorKt.decodeText(
                    new byte[] {}, 138));
        }

        private BrIdHolder() {}
    }

    /**
     * Maps a root view's tag string to its layout resource id. Like BrIdHolder, it is filled on
     * first use of this nested class.
     */
    public static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(6);

        static {
            layoutIds.put(Base64XorKt.decodeText(
                    new byte[] {}, 239), R.layout.sxz);
            layoutIds.put(NativeStringDecoder.decodeString(
                    new byte[] {}, 67), R.layout.g37);
            layoutIds.put(Base64XorKt.decodeText(
                    new byte[] {}, 182), R.layout.zdn);
            layoutIds.put(NativeStringDecoder.decodeString(
                    new byte[] {}, 32), R.layout.ud3);
            layoutIds.put(NativeStringDecoder.decodeString(
                    new byte[] {}, 97), R.layout.yw_);
            layoutIds.put(NativeStringDecoder.decodeString(
                    new byte[] {}, 73), R.layout.jg6);
        }

        private LayoutIdHolder() {}
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.zdn gives code 3 and builds SwitchBinding, while an unlisted
        // layout gives 0 and skips to the null return.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // An untagged root view cannot be matched to an expected tag, so it is rejected rather
            // than bound.
            if (tag == null) {
                throw new RuntimeException(Base64XorKt.decodeText(
                        new byte[] {}, 222));
            } else {
                // Every case compares the tag with one expected string and builds its binding only
                // on a match. Any other tag throws IllegalArgumentException, with a message built
                // from the tag.
                switch (localizedLayoutId) {
                    case LAYOUT_CODE_ONE:
                        if (Base64XorKt.decodeText(
                                new byte[] {}, 117).equals(tag)) {
                            return new ListBinding(component, view);
                        }
                        throw new IllegalArgumentException(TextHelper.appendObjectToString(
                                new byte[] {}, 9, new StringBuilder(), tag));
                    case LAYOUT_CODE_TWO:
                        if (Base64XorKt.decodeText(
                                new byte[] {}, 44).equals(tag)) {
                            return new ApiClientFactory(component, view);
                        }
                        throw new IllegalArgumentException(TextHelper.appendObjectToString(
                                new byte[] {}, 85, new StringBuilder(), tag));
                    case LAYOUT_CODE_THREE:
                        if (Base64XorKt.decodeText(
                                new byte[] {}, 22).equals(tag)) {
                            return new SwitchBinding(component, view);
                        }
                        throw new IllegalArgumentException(TextHelper.appendObjectToString(
                                new byte[] {}, 160, new StringBuilder(), tag));
                    case LAYOUT_CODE_FOUR:
                        if (NativeStringDecoder.decodeString(
                                new byte[] {}, 117).equals(tag)) {
                            return new TitleBinding(component, view);
                        }
                        throw new IllegalArgumentException(TextHelper.appendObjectToString(
                                new byte[] {}, 232, new StringBuilder(), tag));
                    case LAYOUT_CODE_FIVE:
                        if (Base64XorKt.decodeText(
                                new byte[] {}, 247).equals(tag)) {
                            return new AdStatusHelper(component, view);
                        }
                        throw new IllegalArgumentException(TextHelper.appendObjectToString(
                                new byte[] {}, 84, new StringBuilder(), tag));
                    case LAYOUT_CODE_SIX:
                        if (NativeStringDecoder.decodeString(
                                new byte[] {}, 8).equals(tag)) {
                            return new AppListStore(component, view);
                        }
                        throw new IllegalArgumentException(TextHelper.appendDecodedObject(
                                new byte[] {}, 127, new StringBuilder(), tag));
                }
            }
        }
        // Null tells the runtime that this mapper does not know the layout, so it moves on to the
        // dependency mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unlisted layout, or a tagged first view. It
        // throws only when a listed layout arrives with an untagged first view.
        if (views == null || views.length == 0 || layoutCodes.get(layoutId) <= 0 ||
                views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(NativeStringDecoder.decodeString(
                new byte[] {}, 203));
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag yields 0, meaning no layout id.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutIdHolder.layoutIds.get(tag);
        return layoutId != null ? layoutId : 0;
    }

    @Override
    public String convertBrIdToString(int localizedId) {
        // SparseArray.get returns null for any id other than 0 to 3.
        return BrIdHolder.brIdNames.get(localizedId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new ModuleBinderMapper());
        result.add(new LibraryBinderMapper());
        // Written with its full name because the imported BindingMapper from app.activity.tracker
        // has the same simple name.
        result.add(new app.data.binding.BindingMapper());
        result.add(new AppDataBinderMapper());
        result.add(new BindingMapper());
        result.add(new LayoutBinderMapper());
        return result;
    }
}
