/*
 * Resolves layout resource ids to binding classes for the data binding runtime. The static
 * layoutIds table maps four layout ids to local indexes 1 to 4. getDataBinder switches on that
 * index, checks the root view's tag against the expected string, and either builds the matching
 * binding or throws. LayoutIdMap gives the reverse lookup from layout name to id for getLayoutId,
 * BrIdMap names the single BR id, and collectDependencies lists the other mappers that cover
 * layouts outside this table.
 */
package app.ui.databinding3;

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

import app.databinding.layout.LayoutDataBinderMapper;
import app.databinding.util.UtilDataBinderMapper;
import app.databinding5.BindingMapper;
import app.ui.databinding3.layout.ItemHotRecordBinding;
import app.ui.databinding3.layout.HotRecordBinding;
import app.ui.databinding3.binding.SettingsLayoutBinding;
import app.charge.databinding.dialog.DialogBinding;
import app.util.crypto.text.decode.StringDecoder;
import app.text.builder.TextHelper;

public class AppDataBinderMapper extends DataBinderMapper {

    // Maps layout resource ids to the local binding index used in getDataBinder.
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    public static class BrIdMap {

        public static final SparseArray<String> brIdToName;

        static {
            brIdToName = new SparseArray<>(1);
            // Only id 0 is stored, so convertBrIdToString returns null for any other id.
            BrIdMap.brIdToName.put(0, NativeStringDecoder.decode(new byte[]{}, 45));
        }
    }

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> layoutIdByName;

        static {
            layoutIdByName = new HashMap<>(4);
            // The values must be the same four layouts as in layoutIds so that getLayoutId and
            // getDataBinder agree.
            AppDataBinderMapper.LayoutIdMap.layoutIdByName.put(StringDecoder.decode(new byte[]{}, 143), R.layout.a6y);
            AppDataBinderMapper.LayoutIdMap.layoutIdByName.put(StringDecoder.decode(new byte[]{}, 228), R.layout.jfn);
            AppDataBinderMapper.LayoutIdMap.layoutIdByName.put(StringDecoder.decode(new byte[]{}, 118), R.layout.erb);
            AppDataBinderMapper.LayoutIdMap.layoutIdByName.put(StringDecoder.decode(new byte[]{}, 42), R.layout.t7i);
        }
    }

    static {
        // Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, which
        // getDataBinder reads as "not handled here".
        layoutIds.put(R.layout.a6y, 1);
        layoutIds.put(R.layout.jfn, 2);
        layoutIds.put(R.layout.erb, 3);
        layoutIds.put(R.layout.t7i, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(9);
        // Four mappers are added, each covering layouts that this mapper's table does not hold.
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new LayoutDataBinderMapper());
        mappers.add(new UtilDataBinderMapper());
        mappers.add(new BindingMapper());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdMap.brIdToName.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.jfn gives 2, which selects HotRecordBinding, while an id not in
        // the table gives 0 and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A null tag skips the switch and ends in the RuntimeException after it.
            Object viewTag = view.getTag();
            if(viewTag != null) {
                String exceptionMessage1 = null;
                String exceptionMessage2 = null;
                switch(localizedLayoutId) {
                    case 1: {
                        // Any tag other than the expected string ends in an
                        // IllegalArgumentException whose message TextHelper builds with the tag
                        // included.
                        if(StringDecoder.decode(new byte[]{}, 19).equals(viewTag)) {
                            return new DialogBinding(bindingComponent, view);
                        }

                        StringBuilder errorBuilder = new StringBuilder();
                        exceptionMessage2 = TextHelper.buildMessage(new byte[]{}, 172, errorBuilder, viewTag);
                        throw new IllegalArgumentException(exceptionMessage2);
                    }
                    case 2: {
                        if(StringDecoder.decode(new byte[]{}, 206).equals(viewTag)) {
                            return new HotRecordBinding(bindingComponent, view);
                        }

                        StringBuilder errorBuilder2 = new StringBuilder();
                        exceptionMessage1 = TextHelper.buildMessage(new byte[]{}, 104, errorBuilder2, viewTag);
                        throw new IllegalArgumentException(exceptionMessage1);
                    }
                    case 3: {
                        // Case 3 takes its expected tag from NativeStringDecoder and builds its
                        // message with TextHelper.composeMessage, unlike cases 1 and 2.
                        if(NativeStringDecoder.decode(new byte[]{}, 253).equals(viewTag)) {
                            return new SettingsLayoutBinding(bindingComponent, view);
                        }

                        StringBuilder errorBuilder3 = new StringBuilder();
                        exceptionMessage1 = TextHelper.composeMessage(new byte[]{}, 157, errorBuilder3, viewTag);
                        throw new IllegalArgumentException(exceptionMessage1);
                    }
                    case 4: {
                        if(StringDecoder.decode(new byte[]{}, 99).equals(viewTag)) {
                            return new ItemHotRecordBinding(bindingComponent, view);
                        }

                        StringBuilder errorBuilder4 = new StringBuilder();
                        exceptionMessage1 = TextHelper.composeMessage(new byte[]{}, 103, errorBuilder4, viewTag);
                        throw new IllegalArgumentException(exceptionMessage1);
                    }
                    // Not reached with the current table, since a lookup here only yields 1 to 4.
                    default: {
                        return null;
                    }
                }
            }

            // Reached only when the layout is known but its root view has no tag.
            throw new RuntimeException(NativeStringDecoder.decode(new byte[]{}, 77));
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked, and only for known layouts; every path that does
        // not throw returns null, so no multi-view binding is built here.
        if(views != null && views.length != 0 && (layoutIds.get(layoutId) > 0)) {
            if(views[0].getTag() == null) {
                throw new RuntimeException(NativeStringDecoder.decode(new byte[]{}, 49));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String layoutName) {
        int layoutId;
        // A null name, or one missing from layoutIdByName, gives 0, and the map is read a second
        // time only after the first read found an entry.
        if(layoutName != null && (LayoutIdMap.layoutIdByName.get(layoutName) != null)) {
            layoutId = LayoutIdMap.layoutIdByName.get(layoutName).intValue();
        }
        else {
            layoutId = 0;
        }

        return layoutId;
    }
}
