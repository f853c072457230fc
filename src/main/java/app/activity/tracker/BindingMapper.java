/*
 * Maps data-binding layout resource ids to generated binding classes for five layouts, and lists
 * the mappers of other modules to consult. A layout id goes through layoutCodes to a code from 1
 * to 5. getDataBinder switches on that code, checks the view's tag against an expected name and
 * builds the matching binding. getLayoutId resolves names through LayoutIdLookup, and
 * convertBrIdToString reads BrIdLookup; both nested tables are filled once by static initializers.
 * Ids this mapper does not know give null or 0.
 */
package app.activity.tracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.huandg.charge.R;
import com.util.crypto.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding8.ActivityBindingImpl;
import app.databinding8.ConstraintBindingImpl;
import app.databinding8.FifthLayoutBinding;
import app.databinding8.ProgressBindingImpl;
import app.databinding8.SecondLayoutBinding;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

public class BindingMapper extends DataBinderMapper {
    /**
     * The LAYOUT_ values must equal the codes stored in layoutCodes below, because the switch in
     * getDataBinder depends on that match.
     */
    private static final int LAYOUT_FIFTH = 5;

    private static final int LAYOUT_FIRST = 1;

    private static final int LAYOUT_FOURTH = 4;

    private static final int LAYOUT_SECOND = 2;

    private static final int LAYOUT_THIRD = 3;

    /**
     * Keyed by R.layout id. SparseIntArray.get returns 0 for an absent key, which is why every
     * real code is at least 1.
     */
    private static final SparseIntArray layoutCodes;

    public static class BrIdLookup {
        /**
         * Only index 0 is filled, so any other id passed to convertBrIdToString yields null.
         */
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        private BrIdLookup() {}

        static {
            brNames.put(0, StringDecryptor.decrypt(new byte[]{}, 117));
        }
    }

    public static class LayoutIdLookup {
        /**
         * Maps a resource name to its R.layout id and is read by getLayoutId; a duplicate key
         * would overwrite the earlier entry.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(5);

        private LayoutIdLookup() {}

        static {
            String firstKey = StringDecryptor.decrypt(new byte[]{}, 16);
            layoutIds.put(firstKey, R.layout.o15);
            String keySecond = StringDecryptor.decrypt(new byte[]{}, 198);
            layoutIds.put(keySecond, R.layout.sk);
            String keyThird = StringDecryptor.decrypt(new byte[]{}, 200);
            layoutIds.put(keyThird, R.layout.r50);
            String keyFourth = Base64XorKt.decrypt(new byte[]{}, 90);
            layoutIds.put(keyFourth, R.layout.eyg);
            String keyFifth = StringDecryptor.decrypt(new byte[]{}, 82);
            layoutIds.put(keyFifth, R.layout.ydt);
        }
    }

    static {
        SparseIntArray tmpLayoutCodes = new SparseIntArray(5);
        // The field is assigned before the puts. They give o15 code 1, sk 2, r50 3, eyg 4 and ydt
        // 5.
        layoutCodes = tmpLayoutCodes;
        tmpLayoutCodes.put(R.layout.o15, 1);
        tmpLayoutCodes.put(R.layout.sk, 2);
        tmpLayoutCodes.put(R.layout.r50, 3);
        tmpLayoutCodes.put(R.layout.eyg, 4);
        tmpLayoutCodes.put(R.layout.ydt, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a fresh list of six new mapper instances; the capacity of 6 matches the
        // adds.
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new app.core.binding.CoreBinderMapper());
        result.add(new app.task.alt.nested.BindingMapper());
        result.add(new app.modules.base.ModuleBinderMapper());
        result.add(new app.shared.binding.SharedBinderMapper());
        result.add(new app.modules.extra.ModuleBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdLookup.brNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.r50 gives 3 and reaches LAYOUT_THIRD. An id not in the table gives
        // 0, and the method returns null.
        int internalId = layoutCodes.get(layoutId);
        if (internalId <= 0) {
            return null;
        }
        Object tagObj = view.getTag();
        // A known layout root must carry a tag; without one the method throws rather than pick a
        // binding.
        if (tagObj == null) {
            String errorMsg = Base64XorKt.decrypt(new byte[]{}, 43);
            throw new RuntimeException(errorMsg);
        }
        switch (internalId) {
            case LAYOUT_FIRST: {
                String tagName = StringDecryptor.decrypt(new byte[]{}, 140);
                // String.equals accepts only a String tag with the same text, so a tag of any
                // other type fails this check.
                if (tagName.equals(tagObj)) {
                    return new ProgressBindingImpl(bindingComponent, view);
                }
                // The mismatched tag is passed to TextHelper so the exception message can include
                // it.
                StringBuilder sb = new StringBuilder();
                String invalidTagMessage = TextHelper.joinDecrypted(new byte[]{}, 24, sb, tagObj);
                throw new IllegalArgumentException(invalidTagMessage);
            }
            // Code 2 builds FifthLayoutBinding and code 3 builds SecondLayoutBinding; the class
            // names do not follow the code order.
            case LAYOUT_SECOND: {
                String tagName2 = Base64XorKt.decrypt(new byte[]{}, 73);
                if (tagName2.equals(tagObj)) {
                    return new FifthLayoutBinding(bindingComponent, view);
                }
                StringBuilder sb2 = new StringBuilder();
                // This case builds its message with concatDecrypted, while the other four cases
                // use joinDecrypted.
                String invalidTagMessage2 = TextHelper.concatDecrypted(new byte[]{}, 237, sb2, tagObj);
                throw new IllegalArgumentException(invalidTagMessage2);
            }
            case LAYOUT_THIRD: {
                String tagName3 = Base64XorKt.decrypt(new byte[]{}, 248);
                if (tagName3.equals(tagObj)) {
                    return new SecondLayoutBinding(bindingComponent, view);
                }
                StringBuilder sb3 = new StringBuilder();
                String invalidTagMessage3 = TextHelper.joinDecrypted(new byte[]{}, 155, sb3, tagObj);
                throw new IllegalArgumentException(invalidTagMessage3);
            }
            case LAYOUT_FOURTH: {
                String tagName4 = Base64XorKt.decrypt(new byte[]{}, 115);
                if (tagName4.equals(tagObj)) {
                    return new ConstraintBindingImpl(bindingComponent, view);
                }
                StringBuilder sb4 = new StringBuilder();
                String invalidTagMessage4 = TextHelper.joinDecrypted(new byte[]{}, 176, sb4, tagObj);
                throw new IllegalArgumentException(invalidTagMessage4);
            }
            case LAYOUT_FIFTH: {
                String tagName5 = Base64XorKt.decrypt(new byte[]{}, 149);
                if (tagName5.equals(tagObj)) {
                    return new ActivityBindingImpl(bindingComponent, view);
                }
                StringBuilder sb5 = new StringBuilder();
                String invalidTagMessage5 = TextHelper.joinDecrypted(new byte[]{}, 224, sb5, tagObj);
                throw new IllegalArgumentException(invalidTagMessage5);
            }
            // layoutCodes holds only 1 to 5, so this branch runs only if that table gains a code
            // that has no case here.
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId(String resourceName) {
        // Null and unknown names both give 0, the value that means no layout.
        if (resourceName == null) {
            return 0;
        }
        Integer layoutIdObj = LayoutIdLookup.layoutIds.get(resourceName);
        if (layoutIdObj != null) {
            return layoutIdObj.intValue();
        }
        return 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArray, int layout) {
        // A null or empty array returns null before viewArray[0] is read.
        if (viewArray == null || viewArray.length == 0) {
            return null;
        }
        int internalId = layoutCodes.get(layout);
        // This overload never creates a binding. It returns null for an unknown layout or a tagged
        // first view, and throws only when a known layout's first view has no tag.
        if (internalId <= 0 || viewArray[0].getTag() != null) {
            return null;
        }
        String errorMsg = StringDecryptor.decrypt(new byte[]{}, 106);
        throw new RuntimeException(errorMsg);
    }
}
