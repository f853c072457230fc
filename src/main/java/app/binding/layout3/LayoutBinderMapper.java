/*
 * Android data-binding mapper for three layouts, bze, ng9 and qsn, each bound to its own
 * ViewDataBinding subclass. getDataBinder turns a layout resource id into an index through
 * layoutIdMap, then checks the root view's tag against an expected string before it constructs the
 * binding. getLayoutId goes the other way, from a tag to a layout id through LayoutIds. Ids this
 * mapper does not know give null or 0, and the three mappers from collectDependencies are
 * consulted for them.
 */
package app.binding.layout3;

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

import app.binding.layout3.databinding.AdBase;
import app.binding.layout3.databinding.ApiClientFactory;
import app.binding.layout3.databinding.BaseNativeAd;
import app.databinding.layout.LayoutDataBinderMapper;
import app.databinding.util.UtilDataBinderMapper;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

/**
 * 视图绑定数据管理者
 */
public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * These must equal the values stored in layoutIdMap, because getDataBinder switches on those
     * values.
     */
    private static final int VIEW_TYPE_1 = 1;
    private static final int VIEW_TYPE_2 = 2;
    private static final int VIEW_TYPE_3 = 3;

    static {
        // This assigns the blank final field declared below exactly once, mapping each layout id
        // to index 1, 2 or 3.
        SparseIntArray types = new SparseIntArray(3);
        types.put(com.huandg.charge.R.layout.bze, 1);
        types.put(com.huandg.charge.R.layout.ng9, 2);
        types.put(com.huandg.charge.R.layout.qsn, 3);
        layoutIdMap = types;
    }

    private static final SparseIntArray layoutIdMap;

    public static class LayoutIds {

        public final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);
        static {
            layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 204), com.huandg.charge.R.layout.bze);
            layoutIds.put(Base64XorKt.decodeText(new byte[]{}, 182), com.huandg.charge.R.layout.ng9);
            layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 44), com.huandg.charge.R.layout.qsn);
        }

        private LayoutIds() {}
    }

    public static class BrIds {
        /**
         * Only id 0 has a name, so convertBrIdToString returns null for any other id.
         */
        public final static SparseArray<String> brIdNames = new SparseArray<>(1);
        static {
            brIdNames.put(0, Base64XorKt.decodeText(new byte[]{}, 2));
        }

        private BrIds() {}
    }

    public LayoutBinderMapper() {

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new LayoutDataBinderMapper());
        result.add(new UtilDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for an unknown id, so the > 0 test lets only the three mapped
        // layouts through; all other ids return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                String msg = Base64XorKt.decodeText(new byte[]{}, 52);
                throw new RuntimeException(msg);
            }
            switch(localizedLayoutId) {
                case  VIEW_TYPE_1: {
                    // If the tag differs from the expected string for this layout, an
                    // IllegalArgumentException with the tag in its message is thrown instead of a
                    // binding being returned.
                    if (NativeStringDecoder.decodeString(new byte[]{}, 76).equals(tag)) {
                        return new AdBase(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[]{}, 128, new StringBuilder(), tag));
                }
                case  VIEW_TYPE_2: {
                    if (NativeStringDecoder.decodeString(new byte[]{}, 236).equals(tag)) {
                        return new ApiClientFactory(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 149, new StringBuilder(), tag));
                }
                case  VIEW_TYPE_3: {
                    if (Base64XorKt.decodeText(new byte[]{}, 224).equals(tag)) {
                        return new BaseNativeAd(component, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 155, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives null, which the ternary turns into 0 instead of unboxing it.
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIds.brIdNames.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // No case builds a binding from a view array, so after the null-tag check this overload
        // returns null even for mapped layouts.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 147));
            }
        }
        return null;
    }
}
