/*
 * Resolves layout resource ids and layout tags to binding objects for the Android data binding
 * framework. A static table, layoutCodes, turns each of thirty layout resource ids into a local
 * code from 1 to 30. getDataBinder switches on that code, checks the root view's tag against a
 * string decoded for that layout, and either constructs the matching binding class or throws.
 * LayoutIdMap holds the reverse lookup from tag string to resource id for getLayoutId, and
 * BrNameMap backs convertBrIdToString; these nested holders fill their tables on first use, while
 * layoutCodes is filled when this class loads. collectDependencies lists further mappers that the
 * framework consults alongside this one.
 */
package app.databinding.generated;

import static app.util.crypto.strings.TextDecoder.decodeText;
import static app.text.builder.TextHelper.appendDecodedObject;
import static app.text.builder.TextHelper.appendObjectToString;
import static com.text.decoder.StringDecoder.decodeString;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.generated.binding.ApiClientFactory;
import app.databinding.generated.binding.AppListStore;
import app.ui.databinding2.BannerLayoutBinding;
import app.ui.databinding2.CardItemBinding;
import app.ui.databinding2.ChargeDetailBinding;
import app.ui.databinding2.ChargeItemBinding;
import app.ui.databinding2.ChargeListBinding;
import app.ui.databinding2.ChargeLottieBinding;
import app.ui.databinding2.ChargeMainBinding;
import app.ui.databinding2.ChargeRecordBinding;
import app.ui.databinding2.ChargeScrollBinding;
import app.ui.databinding2.ConstraintCardBinding;
import app.ui.databinding2.ConstraintListBinding;
import app.ui.databinding2.DetailLayoutBinding;
import app.ui.databinding2.FrameBinding;
import app.ui.databinding2.FrameLayoutBinding;
import app.ui.databinding2.HomeBinding;
import app.ui.databinding2.ImageCardBinding;
import app.ui.databinding2.ImageItemBinding;
import app.ui.databinding2.ImageTextItemBinding;
import app.ui.databinding2.ImageTextPairBinding;
import app.ui.databinding2.LinearListBinding;
import app.ui.databinding2.ListItemBinding;
import app.ui.databinding2.LottieCardBinding;
import app.ui.databinding2.MainLayoutBinding;
import app.ui.databinding2.RecyclerBinding2;
import app.ui.databinding2.RecyclerLayoutBinding;
import app.ui.databinding2.ScrollBinding;
import app.ui.databinding2.ShapeImageLayoutBinding;
import app.ui.databinding2.TextBinding;
import app.databinding.layout.LayoutDataBinderMapper;
import app.databinding.util.UtilDataBinderMapper;
import com.huandg.charge.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's layout resources to their generated data binding classes.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Local codes start at 1 so that 0 stays free: SparseIntArray.get returns 0 for a key it
     * lacks, and getDataBinder treats any code not above 0 as a layout this mapper does not
     * handle. Each code must be unique and must match a case label in getDataBinder's switch.
     */
    private static final int LAYOUT_FRAME_LAYOUT = 1;
    private static final int LAYOUT_API_CLIENT_FACTORY = 2;
    private static final int LAYOUT_IMAGE_CARD = 3;
    private static final int LAYOUT_LOTTIE_CARD = 4;
    private static final int LAYOUT_TEXT = 5;
    private static final int LAYOUT_APP_LIST_STORE = 6;
    private static final int LAYOUT_IMAGE_TEXT_PAIR = 7;
    private static final int LAYOUT_SHAPE_IMAGE_LAYOUT = 8;
    private static final int LAYOUT_IMAGE_TEXT_ITEM = 9;
    private static final int LAYOUT_CARD_ITEM = 10;
    private static final int LAYOUT_IMAGE_ITEM = 11;
    private static final int LAYOUT_CONSTRAINT_CARD = 12;
    private static final int LAYOUT_CHARGE_ITEM = 13;
    private static final int LAYOUT_DETAIL_LAYOUT = 14;
    private static final int LAYOUT_MAIN_LAYOUT = 15;
    private static final int LAYOUT_CHARGE_DETAIL = 16;
    private static final int LAYOUT_LIST_ITEM = 17;
    private static final int LAYOUT_CONSTRAINT_LIST = 18;
    private static final int LAYOUT_SCROLL = 19;
    private static final int LAYOUT_CHARGE_SCROLL = 20;
    private static final int LAYOUT_RECYCLER_LAYOUT = 21;
    private static final int LAYOUT_CHARGE_RECORD = 22;
    private static final int LAYOUT_LINEAR_LIST = 23;
    private static final int LAYOUT_HOME = 24;
    private static final int LAYOUT_CHARGE_LOTTIE = 25;
    private static final int LAYOUT_CHARGE_MAIN = 26;
    private static final int LAYOUT_FRAME = 27;
    private static final int LAYOUT_BANNER_LAYOUT = 28;
    private static final int LAYOUT_CHARGE_LIST = 29;
    /**
     * 30 is the highest code. A new layout needs a new code here, a put in the static block below,
     * an entry in LayoutIdMap and a case in getDataBinder, or this mapper will not resolve it.
     */
    private static final int LAYOUT_RECYCLER_2 = 30;

    /**
     * Public and static, so every instance shares it; it is filled once when the class is
     * initialized. The capacity of 30 matches the thirty puts below.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(30);

    static {
        // Each resource id gets exactly one local code; if two puts used the same resource id, the
        // later put would replace the earlier code. Example: R.layout.jxe yields 1, which
        // getDataBinder handles in the LAYOUT_FRAME_LAYOUT case.
        layoutCodes.put(R.layout.jxe, LAYOUT_FRAME_LAYOUT);
        layoutCodes.put(R.layout.gz_, LAYOUT_API_CLIENT_FACTORY);
        layoutCodes.put(R.layout.zz7, LAYOUT_IMAGE_CARD);
        layoutCodes.put(R.layout.c29, LAYOUT_LOTTIE_CARD);
        layoutCodes.put(R.layout.ghe, LAYOUT_TEXT);
        layoutCodes.put(R.layout.fpm, LAYOUT_APP_LIST_STORE);
        layoutCodes.put(R.layout.sp1, LAYOUT_IMAGE_TEXT_PAIR);
        layoutCodes.put(R.layout.kpn, LAYOUT_SHAPE_IMAGE_LAYOUT);
        layoutCodes.put(R.layout.e0k, LAYOUT_IMAGE_TEXT_ITEM);
        layoutCodes.put(R.layout.ily, LAYOUT_CARD_ITEM);
        layoutCodes.put(R.layout.ags, LAYOUT_IMAGE_ITEM);
        layoutCodes.put(R.layout.nvq, LAYOUT_CONSTRAINT_CARD);
        layoutCodes.put(R.layout.hpm, LAYOUT_CHARGE_ITEM);
        layoutCodes.put(R.layout.cr6, LAYOUT_DETAIL_LAYOUT);
        layoutCodes.put(R.layout.wtc, LAYOUT_MAIN_LAYOUT);
        layoutCodes.put(R.layout.lu2, LAYOUT_CHARGE_DETAIL);
        layoutCodes.put(R.layout.gg3, LAYOUT_LIST_ITEM);
        layoutCodes.put(R.layout.w3g, LAYOUT_CONSTRAINT_LIST);
        layoutCodes.put(R.layout.zos, LAYOUT_SCROLL);
        layoutCodes.put(R.layout.tb1, LAYOUT_CHARGE_SCROLL);
        layoutCodes.put(R.layout.wiy, LAYOUT_RECYCLER_LAYOUT);
        layoutCodes.put(R.layout.yii, LAYOUT_CHARGE_RECORD);
        layoutCodes.put(R.layout.sdk, LAYOUT_LINEAR_LIST);
        layoutCodes.put(R.layout.rm4, LAYOUT_HOME);
        layoutCodes.put(R.layout.uug, LAYOUT_CHARGE_LOTTIE);
        layoutCodes.put(R.layout.oin, LAYOUT_CHARGE_MAIN);
        layoutCodes.put(R.layout.wl3, LAYOUT_FRAME);
        layoutCodes.put(R.layout.dwf, LAYOUT_BANNER_LAYOUT);
        layoutCodes.put(R.layout.qfo, LAYOUT_CHARGE_LIST);
        // The last entry maps to code 30, which the LAYOUT_RECYCLER_2 case in getDataBinder
        // handles.
        layoutCodes.put(R.layout.m0w, LAYOUT_RECYCLER_2);
    }

    /**
     * Names of the binding ids, indexed by id.
     */
    public static class BrNameMap {

        /**
         * Capacity 1 matches the single entry below. Because the array lives in a nested class, it
         * is built the first time BrNameMap is touched, not when the outer class loads.
         */
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            // Id 0 is the only binding id given a name, so convertBrIdToString finds an entry for
            // no other id.
            brNames.put(0, decodeString(new byte[]{}, 17));
        }
    }

    /**
     * Layout resource ids, keyed by layout tag.
     */
    public static class LayoutIdMap {
        /**
         * Holds thirty tag-to-resource entries, one for each layoutCodes entry, and is built the
         * first time getLayoutId reads it. If two decoded keys were equal, the later put would
         * replace the earlier resource id.
         */
        public static final HashMap<String, Integer> layoutNameIds = new HashMap<>(30);

        static {
            // Each key is decoded once, during static initialization, and later matched by String
            // equality through the HashMap lookup. The resource ids on the right follow the same
            // order as the layoutCodes puts.
            layoutNameIds.put(decodeText(new byte[]{}, 50), R.layout.jxe);
            layoutNameIds.put(decodeString(new byte[]{}, 245), R.layout.gz_);
            layoutNameIds.put(decodeText(new byte[]{}, 186), R.layout.zz7);
            layoutNameIds.put(decodeText(new byte[]{}, 76), R.layout.c29);
            layoutNameIds.put(decodeText(new byte[]{}, 120), R.layout.ghe);
            layoutNameIds.put(decodeText(new byte[]{}, 84), R.layout.fpm);
            layoutNameIds.put(decodeText(new byte[]{}, 173), R.layout.sp1);
            layoutNameIds.put(decodeText(new byte[]{}, 158), R.layout.kpn);
            layoutNameIds.put(decodeText(new byte[]{}, 246), R.layout.e0k);
            layoutNameIds.put(decodeString(new byte[]{}, 224), R.layout.ily);
            layoutNameIds.put(decodeString(new byte[]{}, 30), R.layout.ags);
            layoutNameIds.put(decodeString(new byte[]{}, 181), R.layout.nvq);
            layoutNameIds.put(decodeText(new byte[]{}, 143), R.layout.hpm);
            layoutNameIds.put(decodeText(new byte[]{}, 231), R.layout.cr6);
            layoutNameIds.put(decodeText(new byte[]{}, 41), R.layout.wtc);
            layoutNameIds.put(decodeString(new byte[]{}, 66), R.layout.lu2);
            layoutNameIds.put(decodeString(new byte[]{}, 251), R.layout.gg3);
            layoutNameIds.put(decodeString(new byte[]{}, 67), R.layout.w3g);
            layoutNameIds.put(decodeText(new byte[]{}, 141), R.layout.zos);
            layoutNameIds.put(decodeString(new byte[]{}, 24), R.layout.tb1);
            layoutNameIds.put(decodeString(new byte[]{}, 216), R.layout.wiy);
            layoutNameIds.put(decodeText(new byte[]{}, 206), R.layout.yii);
            layoutNameIds.put(decodeString(new byte[]{}, 56), R.layout.sdk);
            layoutNameIds.put(decodeText(new byte[]{}, 149), R.layout.rm4);
            layoutNameIds.put(decodeString(new byte[]{}, 208), R.layout.uug);
            layoutNameIds.put(decodeText(new byte[]{}, 69), R.layout.oin);
            layoutNameIds.put(decodeString(new byte[]{}, 137), R.layout.wl3);
            layoutNameIds.put(decodeText(new byte[]{}, 185), R.layout.dwf);
            layoutNameIds.put(decodeString(new byte[]{}, 141), R.layout.qfo);
            layoutNameIds.put(decodeText(new byte[]{}, 134), R.layout.m0w);
        }
    }

    /**
     * Returns the other mappers the framework uses besides this one: the base adapters mapper and
     * two more. A new list is built on each call, so a caller that changes it affects no other
     * caller.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new LayoutDataBinderMapper());
        result.add(new UtilDataBinderMapper());
        return result;
    }

    /**
     * Looks the id up in BrNameMap. Only 0 has an entry, so every other id yields null, which is
     * what SparseArray.get returns for a missing key. The first call triggers BrNameMap's static
     * initializer.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String id = BrNameMap.brNames.get(localId);
        return id;
    }

    /**
     * Builds the binding for a single root view. The resource id is first translated through
     * layoutCodes; an id missing from that table gives 0, and the method returns null. For a known
     * layout, the root view's tag must be non-null and must equal the decoded string for that
     * layout, or an exception is thrown. Example: layoutId R.layout.hpm gives 13, so the
     * LAYOUT_CHARGE_ITEM case compares the tag and returns a ChargeItemBinding when it matches.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Every code in the table is above 0, so this guard lets through only resource ids that
        // layoutCodes knows.
        if (localizedLayoutId > 0) {
            // The tag is read once and reused, so the null check, the comparison and the exception
            // message all see the same object.
            final Object tag = view.getTag();
            // On a known layout, a missing tag is an error rather than a miss: a RuntimeException
            // with a decoded message is thrown before any case runs.
            if (tag == null) {
                throw new RuntimeException(decodeText(new byte[]{}, 152));
            }
            // Every case follows one pattern. The expected tag is decoded on each call and equals
            // is called on that String, so a tag of any other type never matches. On a mismatch,
            // the message is built by passing the tag and a fresh StringBuilder to
            // appendObjectToString or appendDecodedObject. There is one case for each code from 1
            // to 30, and every case either returns or throws.
            switch (localizedLayoutId) {
                case LAYOUT_FRAME_LAYOUT: {
                    // Example: a view whose tag equals the decoded string gets a
                    // FrameLayoutBinding built from the component and that view; any other tag,
                    // including a non-String object, reaches the throw below.
                    if (decodeString(new byte[]{}, 178).equals(tag)) {
                        return new FrameLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 133, new StringBuilder(), tag));
                }
                case LAYOUT_API_CLIENT_FACTORY: {
                    if (decodeText(new byte[]{}, 24).equals(tag)) {
                        // ApiClientFactory is constructed the same way as the other bindings in
                        // this switch, from the component and the root view.
                        return new ApiClientFactory(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 150, new StringBuilder(), tag));
                }
                case LAYOUT_IMAGE_CARD: {
                    if (decodeText(new byte[]{}, 123).equals(tag)) {
                        return new ImageCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 137, new StringBuilder(), tag));
                }
                case LAYOUT_LOTTIE_CARD: {
                    if (decodeText(new byte[]{}, 131).equals(tag)) {
                        return new LottieCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 203, new StringBuilder(), tag));
                }
                case LAYOUT_TEXT: {
                    if (decodeText(new byte[]{}, 128).equals(tag)) {
                        return new TextBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 161, new StringBuilder(), tag));
                }
                case LAYOUT_APP_LIST_STORE: {
                    if (decodeString(new byte[]{}, 206).equals(tag)) {
                        // AppListStore also takes the component and the root view, like every
                        // other binding returned here.
                        return new AppListStore(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 144, new StringBuilder(), tag));
                }
                case LAYOUT_IMAGE_TEXT_PAIR: {
                    if (decodeString(new byte[]{}, 137).equals(tag)) {
                        return new ImageTextPairBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 238, new StringBuilder(), tag));
                }
                case LAYOUT_SHAPE_IMAGE_LAYOUT: {
                    if (decodeText(new byte[]{}, 64).equals(tag)) {
                        return new ShapeImageLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 18, new StringBuilder(), tag));
                }
                case LAYOUT_IMAGE_TEXT_ITEM: {
                    if (decodeText(new byte[]{}, 74).equals(tag)) {
                        return new ImageTextItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 141, new StringBuilder(), tag));
                }
                case LAYOUT_CARD_ITEM: {
                    if (decodeText(new byte[]{}, 211).equals(tag)) {
                        return new CardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 208, new StringBuilder(), tag));
                }
                case LAYOUT_IMAGE_ITEM: {
                    if (decodeString(new byte[]{}, 105).equals(tag)) {
                        return new ImageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 229, new StringBuilder(), tag));
                }
                case LAYOUT_CONSTRAINT_CARD: {
                    if (decodeText(new byte[]{}, 7).equals(tag)) {
                        return new ConstraintCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 84, new StringBuilder(), tag));
                }
                case LAYOUT_CHARGE_ITEM: {
                    if (decodeText(new byte[]{}, 65).equals(tag)) {
                        return new ChargeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 234, new StringBuilder(), tag));
                }
                case LAYOUT_DETAIL_LAYOUT: {
                    if (decodeString(new byte[]{}, 64).equals(tag)) {
                        return new DetailLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 42, new StringBuilder(), tag));
                }
                case LAYOUT_MAIN_LAYOUT: {
                    if (decodeString(new byte[]{}, 35).equals(tag)) {
                        return new MainLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 121, new StringBuilder(), tag));
                }
                case LAYOUT_CHARGE_DETAIL: {
                    if (decodeText(new byte[]{}, 53).equals(tag)) {
                        return new ChargeDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 105, new StringBuilder(), tag));
                }
                case LAYOUT_LIST_ITEM: {
                    if (decodeString(new byte[]{}, 84).equals(tag)) {
                        return new ListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 121, new StringBuilder(), tag));
                }
                case LAYOUT_CONSTRAINT_LIST: {
                    if (decodeText(new byte[]{}, 218).equals(tag)) {
                        return new ConstraintListBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 248, new StringBuilder(), tag));
                }
                case LAYOUT_SCROLL: {
                    if (decodeString(new byte[]{}, 80).equals(tag)) {
                        return new ScrollBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 33, new StringBuilder(), tag));
                }
                case LAYOUT_CHARGE_SCROLL: {
                    if (decodeString(new byte[]{}, 168).equals(tag)) {
                        return new ChargeScrollBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 110, new StringBuilder(), tag));
                }
                case LAYOUT_RECYCLER_LAYOUT: {
                    if (decodeString(new byte[]{}, 33).equals(tag)) {
                        return new RecyclerLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 202, new StringBuilder(), tag));
                }
                case LAYOUT_CHARGE_RECORD: {
                    if (decodeText(new byte[]{}, 147).equals(tag)) {
                        return new ChargeRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 218, new StringBuilder(), tag));
                }
                case LAYOUT_LINEAR_LIST: {
                    if (decodeString(new byte[]{}, 226).equals(tag)) {
                        return new LinearListBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 197, new StringBuilder(), tag));
                }
                case LAYOUT_HOME: {
                    if (decodeText(new byte[]{}, 47).equals(tag)) {
                        return new HomeBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 122, new StringBuilder(), tag));
                }
                case LAYOUT_CHARGE_LOTTIE: {
                    if (decodeText(new byte[]{}, 56).equals(tag)) {
                        return new ChargeLottieBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 68, new StringBuilder(), tag));
                }
                case LAYOUT_CHARGE_MAIN: {
                    if (decodeText(new byte[]{}, 20).equals(tag)) {
                        return new ChargeMainBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 122, new StringBuilder(), tag));
                }
                case LAYOUT_FRAME: {
                    if (decodeText(new byte[]{}, 91).equals(tag)) {
                        return new FrameBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 240, new StringBuilder(), tag));
                }
                case LAYOUT_BANNER_LAYOUT: {
                    if (decodeText(new byte[]{}, 55).equals(tag)) {
                        return new BannerLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendDecodedObject(new byte[]{}, 1, new StringBuilder(), tag));
                }
                case LAYOUT_CHARGE_LIST: {
                    if (decodeText(new byte[]{}, 6).equals(tag)) {
                        return new ChargeListBinding(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 3, new StringBuilder(), tag));
                }
                case LAYOUT_RECYCLER_2: {
                    if (decodeText(new byte[]{}, 89).equals(tag)) {
                        return new RecyclerBinding2(component, view);
                    }
                    throw new IllegalArgumentException(appendObjectToString(new byte[]{}, 78, new StringBuilder(), tag));
                }
            }
        }
        // Reached only when layoutCodes has no code for layoutId, because every case in the switch
        // returns or throws.
        return null;
    }

    /**
     * Maps a layout tag to its resource id through LayoutIdMap, the reverse of the tag check in
     * getDataBinder. Null and unknown tags both give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 before the map is consulted.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutNameIds.get(tag);
        // HashMap.get returns null for a missing key, and returning that null as an int would
        // unbox it and throw a NullPointerException, so it is turned into 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Handles a layout whose root is several views. A null or empty array gives null at once. For
     * a layout known to layoutCodes, the first view's tag must be non-null or a RuntimeException
     * is thrown. Every other path returns null, since no binding object is constructed in this
     * overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check must come before views[0] is read, which would otherwise fail with a
        // NullPointerException on a null array or an ArrayIndexOutOfBoundsException on an empty
        // one.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read; the remaining views in the array are not
            // examined.
            final Object tag = views[0].getTag();
            if (tag == null) {
                // Applies the same null-tag rule as the single-view overload, with its own decoded
                // message.
                throw new RuntimeException(decodeString(new byte[]{}, 157));
            }
        }
        return null;
    }
}
