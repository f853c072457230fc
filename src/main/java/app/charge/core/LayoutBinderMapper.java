/*
 * Connects Android data-binding layout resources to their generated binding classes, and chains
 * the binder mappers of other modules through collectDependencies. getDataBinder turns a layout
 * resource id into a case index 1 to 10 through layoutIds. It then requires the root view's tag to
 * equal the string expected for that layout, and either builds the matching binding or throws.
 * getLayoutId and convertBrIdToString answer reverse lookups from the nested static tables.
 * layoutIds and InnerLayoutIdLookup cover the same ten layouts, so adding a layout means editing
 * both tables and the switch.
 */
package app.charge.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;

import app.charge.core.binding.CardDetailBinding;
import app.charge.core.binding.ChargeFragmentBinding;
import app.charge.core.binding.FormWithIncludeBindingImpl;
import app.charge.core.binding.HeaderBinding;
import app.charge.core.binding.ItemBinding;
import app.charge.core.binding.MainScreenBinding;
import app.charge.core.binding.ReportFactory;
import app.charge.core.binding.SimpleCardBinding;
import app.charge.core.binding.SingleTextBindingImpl;
import app.charge.core.binding.TitleListBindingImpl;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every lookup goes through static tables, so any instance behaves
 * the same as any other.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    // Layout resource id -> index of the binding created in getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(10);

    static {
        // The values 1 to 10 are only case labels for the switch in getDataBinder.
        // SparseIntArray.get returns 0 for a missing key, so 0 must never be used as an index
        // because it means the layout is not handled here.
        layoutIds.put(R.layout.s5c, 1);
        layoutIds.put(R.layout.moi, 2);
        layoutIds.put(R.layout.g, 3);
        layoutIds.put(R.layout.von, 4);
        layoutIds.put(R.layout.rq7, 5);
        layoutIds.put(R.layout.myl, 6);
        layoutIds.put(R.layout.mjf, 7);
        layoutIds.put(R.layout.oql, 8);
        layoutIds.put(R.layout.mrq, 9);
        layoutIds.put(R.layout.lxk, 10);
    }

    /**
     * Builds a new list on each call, holding the library's base-adapters mapper followed by eight
     * module mappers. The capacity of 9 matches the number of entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new DataBinderMapperImpl());
        result.add(new app.modules.base.ModuleBinderMapper());
        result.add(new app.modules.common.ModuleBinderMapper());
        result.add(new app.modules.widget.ModuleBinderMapper());
        result.add(new app.modules.ui.ModuleBinderMapper());
        result.add(new app.modules.extra.ModuleBinderMapper());
        result.add(new app.shared.binding.SharedBinderMapper());
        result.add(new app.components.base.ModuleBinderMapper());
        result.add(new app.components.extra.ModuleBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id that is not in the table gives 0, skips the whole block and reaches the null
        // return at the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag check runs before the switch, so a view with no tag throws RuntimeException
            // for any of the ten layouts, whatever its type.
            if(tag == null) {
                throw new RuntimeException(Base64XorKt.decodeText(new byte[] {}, 81));
            }
            // Each case compares the tag with the string expected for its layout. For example,
            // R.layout.von maps to 4, and a matching tag yields a CardDetailBinding. A mismatch
            // throws IllegalArgumentException, with a message that TextHelper builds around the
            // actual tag.
            switch(localizedLayoutId) {
                case  (1): {
                    if(NativeStringDecoder.decodeString(new byte[] {}, 184).equals(tag)) {
                        return new HeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[] {}, 82, new StringBuilder(), tag));
                }
                case  (2): {
                    if(Base64XorKt.decodeText(new byte[] {}, 200).equals(tag)) {
                        return new TitleListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[] {}, 37, new StringBuilder(), tag));
                }
                case  (3): {
                    if(Base64XorKt.decodeText(new byte[] {}, 63).equals(tag)) {
                        return new SimpleCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[] {}, 50, new StringBuilder(), tag));
                }
                case  (4): {
                    if(Base64XorKt.decodeText(new byte[] {}, 253).equals(tag)) {
                        return new CardDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[] {}, 22, new StringBuilder(), tag));
                }
                case  (5): {
                    if(Base64XorKt.decodeText(new byte[] {}, 164).equals(tag)) {
                        return new SingleTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[] {}, 132, new StringBuilder(), tag));
                }
                case  (6): {
                    if(NativeStringDecoder.decodeString(new byte[] {}, 228).equals(tag)) {
                        return new FormWithIncludeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[] {}, 27, new StringBuilder(), tag));
                }
                case  (7): {
                    if(NativeStringDecoder.decodeString(new byte[] {}, 67).equals(tag)) {
                        return new MainScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[] {}, 228, new StringBuilder(), tag));
                }
                case  (8): {
                    if(NativeStringDecoder.decodeString(new byte[] {}, 102).equals(tag)) {
                        return new ReportFactory(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[] {}, 36, new StringBuilder(), tag));
                }
                case  (9): {
                    if(Base64XorKt.decodeText(new byte[] {}, 181).equals(tag)) {
                        return new ChargeFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[] {}, 41, new StringBuilder(), tag));
                }
                case  (10): {
                    if(Base64XorKt.decodeText(new byte[] {}, 156).equals(tag)) {
                        return new ItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[] {}, 103, new StringBuilder(), tag));
                }
            }
        }
        // Returning null tells the caller that this mapper does not handle the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returning early on a null or empty array keeps the views[0] access below from failing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(Base64XorKt.decodeText(new byte[] {}, 244));
            }
        }
        // Returns null for every layout, known or not, once the tag check passes, so this overload
        // never builds a binding.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, so it never reaches the map lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag gives 0, the same "not found" value that layoutIds uses.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id with no entry makes SparseArray.get return null, and that null is passed straight
        // to the caller.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Maps tag strings to layout resource ids, the reverse of the direction getDataBinder uses. As
     * a nested holder class, its map is filled when the class is first initialized, which happens
     * on first use from getLayoutId.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

        static {
            // Has one entry for each layout listed in layoutIds. A layout added there needs an
            // entry here as well, or getLayoutId returns 0 for its tag.
            sKeys.put(NativeStringDecoder.decodeString(new byte[] {}, 241), R.layout.s5c);
            sKeys.put(Base64XorKt.decodeText(new byte[] {}, 134), R.layout.moi);
            sKeys.put(Base64XorKt.decodeText(new byte[] {}, 89), R.layout.g);
            sKeys.put(NativeStringDecoder.decodeString(new byte[] {}, 118), R.layout.von);
            sKeys.put(Base64XorKt.decodeText(new byte[] {}, 231), R.layout.rq7);
            sKeys.put(NativeStringDecoder.decodeString(new byte[] {}, 40), R.layout.myl);
            sKeys.put(Base64XorKt.decodeText(new byte[] {}, 203), R.layout.mjf);
            sKeys.put(NativeStringDecoder.decodeString(new byte[] {}, 251), R.layout.oql);
            sKeys.put(Base64XorKt.decodeText(new byte[] {}, 87), R.layout.mrq);
            sKeys.put(Base64XorKt.decodeText(new byte[] {}, 103), R.layout.lxk);
        }
    }

    /**
     * Contains a single entry, for BR id 0, so convertBrIdToString returns a string only for 0 and
     * null for any other id.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, Base64XorKt.decodeText(new byte[] {}, 206));
        }
    }
}
