/*
 * Connects layout resource IDs to generated ViewDataBinding classes for the data-binding
 * framework. A static SparseIntArray turns each of seventeen R.layout IDs into a local code from 1
 * to 17. getDataBinder switches on that code, checks the root view's tag against an expected
 * decoded string, and builds the matching binding. LayoutIdLookup runs the reverse direction, from
 * a tag string to an R.layout ID, while BrIdLookup turns binding-variable IDs 0 to 5 into names.
 * collectDependencies hands the framework nine further mappers alongside this one.
 */
package app.main.databinding;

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

import app.core.net.api.ChargeDataBinderMapper;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;
import app.databinding7.databinding.ChargeStatusBinding;
import app.databinding7.databinding.ItemBinding;
import app.databinding7.databinding.LayoutBinding2;
import app.databinding7.databinding.LayoutBinding11;
import app.databinding7.databinding.LayoutBinding14;
import app.databinding7.databinding.LayoutBinding6;
import app.databinding7.databinding.LayoutBinding5;
import app.databinding7.databinding.LayoutBinding4;
import app.databinding7.databinding.LayoutBinding7;
import app.databinding7.databinding.LayoutBinding12;
import app.databinding7.databinding.LayoutBinding15;
import app.databinding7.databinding.LayoutBinding3;
import app.databinding7.databinding.LinearLayoutBinding;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 17 and none is 0, because getDataBinder reads the 0 that
   * SparseIntArray.get returns for a missing key as meaning the layout is not handled here.
   */
  private static final int LAYOUT_HJF_ID = 1;

  private static final int LAYOUT_RU8_ID = 2;

  private static final int LAYOUT_KVL_ID = 3;

  private static final int LAYOUT_GK7_ID = 4;

  private static final int LAYOUT_H6Q_ID = 5;

  private static final int LAYOUT_JV_ID = 6;

  private static final int LAYOUT_Y73_ID = 7;

  private static final int LAYOUT_S1Z_ID = 8;

  private static final int LAYOUT_N_UNDERSCORE_ID = 9;

  private static final int LAYOUT_N4T_ID = 10;

  private static final int LAYOUT_RTR_ID = 11;

  private static final int LAYOUT_A2C_ID = 12;

  private static final int LAYOUT_DHQ_ID = 13;

  private static final int LAYOUT_IXR_ID = 14;

  private static final int LAYOUT_CYK_ID = 15;

  private static final int LAYOUT_EL1_ID = 16;

  private static final int LAYOUT_EW3_ID = 17;

  /**
   * Initial capacity 17 matches the seventeen put calls below; keys are R.layout values and values
   * are the local codes declared above.
   */
  private static final SparseIntArray layoutTypeById = new SparseIntArray(17);

  static {
    // Filled once when the class loads; a repeated R.layout key would overwrite its earlier code
    // and leave one switch case unreachable.
    layoutTypeById.put(R.layout.hjf, LAYOUT_HJF_ID);
    layoutTypeById.put(R.layout.ru8, LAYOUT_RU8_ID);
    layoutTypeById.put(R.layout.kvl, LAYOUT_KVL_ID);
    layoutTypeById.put(R.layout.gk7, LAYOUT_GK7_ID);
    layoutTypeById.put(R.layout.h6q, LAYOUT_H6Q_ID);
    layoutTypeById.put(R.layout.jv, LAYOUT_JV_ID);
    layoutTypeById.put(R.layout.y73, LAYOUT_Y73_ID);
    layoutTypeById.put(R.layout.s1z, LAYOUT_S1Z_ID);
    layoutTypeById.put(R.layout.n__, LAYOUT_N_UNDERSCORE_ID);
    layoutTypeById.put(R.layout.n4t, LAYOUT_N4T_ID);
    layoutTypeById.put(R.layout.rtr, LAYOUT_RTR_ID);
    layoutTypeById.put(R.layout.a2c, LAYOUT_A2C_ID);
    layoutTypeById.put(R.layout.dhq, LAYOUT_DHQ_ID);
    layoutTypeById.put(R.layout.ixr, LAYOUT_IXR_ID);
    layoutTypeById.put(R.layout.cyk, LAYOUT_CYK_ID);
    layoutTypeById.put(R.layout.el1, LAYOUT_EL1_ID);
    layoutTypeById.put(R.layout.ew3, LAYOUT_EW3_ID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine add calls; every mapper is a new instance on each call, with the
    // baseAdapters DataBinderMapperImpl first and the module mappers after it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.library.common.ui.core.CoreBinderMapper());
    result.add(new app.library.common.ui.views.ViewsBinderMapper());
    result.add(new app.library.common.ui.pages.PagesBinderMapper());
    result.add(new app.main.home.HomeBinderMapper());
    result.add(new app.main.tracker.TrackerBinderMapper());
    result.add(new ChargeDataBinderMapper());
    result.add(new app.core.common.widget.WidgetBinderMapper());
    result.add(new app.binding.layout.LayoutBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for any ID other than 0 to 5, so an unknown variable ID yields
    // null rather than an exception.
    return BrIdLookup.brIdNames.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.kvl gives 3 and selects LayoutBinding3, while a layout not registered
    // here gives 0, skips the switch and ends in return null.
    int localizedLayoutId = layoutTypeById.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag can't be checked against any expected string, so this throws
      // with a decoded message instead of building a binding.
      if(tag == null) {
        throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 74));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HJF_ID: {
          // The tag must equal the decoded expected string exactly; on mismatch TextHelper appends
          // the actual tag to a decoded prefix to form the exception message.
          if (!Base64XorKt.decodeText(new byte[]{}, 60).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 215, new StringBuilder(), tag));
          }
          // The binding gets the same component and view that were passed in, only after the tag
          // check above has passed.
          return new ItemBinding(component, view);
        }
        case  LAYOUT_RU8_ID: {
          // Same check-then-build pattern as the first case, but here the expected string comes
          // from NativeStringDecoder and the message from appendDecodedObject; each case pairs its
          // own decoder arguments with its own binding class.
          if (!NativeStringDecoder.decode(new byte[]{}, 140).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[]{}, 8, new StringBuilder(), tag));
          }
          return new LayoutBinding2(component, view);
        }
        case  LAYOUT_KVL_ID: {
          if (!Base64XorKt.decodeText(new byte[]{}, 241).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[]{}, 242, new StringBuilder(), tag));
          }
          return new LayoutBinding3(component, view);
        }
        case  LAYOUT_GK7_ID: {
          if (!NativeStringDecoder.decode(new byte[]{}, 225).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 164, new StringBuilder(), tag));
          }
          return new LayoutBinding4(component, view);
        }
        case  LAYOUT_H6Q_ID: {
          if (!NativeStringDecoder.decode(new byte[]{}, 87).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[]{}, 83, new StringBuilder(), tag));
          }
          return new LayoutBinding5(component, view);
        }
        case  LAYOUT_JV_ID: {
          if (!NativeStringDecoder.decode(new byte[]{}, 52).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 29, new StringBuilder(), tag));
          }
          return new LayoutBinding6(component, view);
        }
        case  LAYOUT_Y73_ID: {
          if (!NativeStringDecoder.decode(new byte[]{}, 52).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 154, new StringBuilder(), tag));
          }
          return new LayoutBinding7(component, view);
        }
        case  LAYOUT_S1Z_ID: {
          if (!Base64XorKt.decodeText(new byte[]{}, 193).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 181, new StringBuilder(), tag));
          }
          // LayoutBinding8 is named with its full package because it is not among the imports;
          // LayoutBinding9, 10 and 13 below are handled the same way.
          return new app.databinding7.databinding.LayoutBinding8(component, view);
        }
        case  LAYOUT_N_UNDERSCORE_ID: {
          if (!Base64XorKt.decodeText(new byte[]{}, 223).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 211, new StringBuilder(), tag));
          }
          return new app.databinding7.databinding.LayoutBinding9(component, view);
        }
        case  LAYOUT_N4T_ID: {
          if (!NativeStringDecoder.decode(new byte[]{}, 64).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 182, new StringBuilder(), tag));
          }
          return new app.databinding7.databinding.LayoutBinding10(component, view);
        }
        case  LAYOUT_RTR_ID: {
          if (!NativeStringDecoder.decode(new byte[]{}, 168).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 34, new StringBuilder(), tag));
          }
          return new LayoutBinding11(component, view);
        }
        case  LAYOUT_A2C_ID: {
          if (!NativeStringDecoder.decode(new byte[]{}, 15).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 252, new StringBuilder(), tag));
          }
          return new LayoutBinding12(component, view);
        }
        case  LAYOUT_DHQ_ID: {
          if (!NativeStringDecoder.decode(new byte[]{}, 150).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[]{}, 219, new StringBuilder(), tag));
          }
          return new app.databinding7.databinding.LayoutBinding13(component, view);
        }
        case  LAYOUT_IXR_ID: {
          if (!NativeStringDecoder.decode(new byte[]{}, 121).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[]{}, 95, new StringBuilder(), tag));
          }
          return new LayoutBinding14(component, view);
        }
        case  LAYOUT_CYK_ID: {
          if (!Base64XorKt.decodeText(new byte[]{}, 41).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 130, new StringBuilder(), tag));
          }
          return new LayoutBinding15(component, view);
        }
        case  LAYOUT_EL1_ID: {
          if (!Base64XorKt.decodeText(new byte[]{}, 106).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[]{}, 97, new StringBuilder(), tag));
          }
          // Layout el1 builds ChargeStatusBinding rather than a numbered LayoutBinding class.
          return new ChargeStatusBinding(component, view);
        }
        case  LAYOUT_EW3_ID: {
          if (!NativeStringDecoder.decode(new byte[]{}, 171).equals(tag)) {
            throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[]{}, 186, new StringBuilder(), tag));
          }
          return new LinearLayoutBinding(component, view);
        }
      }
    }
    // Reached only when the layout has no local code; null tells the caller this mapper has no
    // binding for it.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown name, so callers see one value for not
    // found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    // The explicit null check is needed because unboxing a missing entry straight to int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypeById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; for a registered layout a missing tag throws, and
      // otherwise the method still returns null because nothing here builds a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(NativeStringDecoder.decode(new byte[]{}, 147));
      }
    }
    return null;
  }

  public static class BrIdLookup {
    /**
     * Keyed by binding-variable ID 0 to 5; capacity 6 matches the six entries put below.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    static {
      // The names are produced by the decoders once, when BrIdLookup is first loaded, and
      // convertBrIdToString only reads them afterwards.
      brIdNames.put(0, NativeStringDecoder.decode(new byte[]{}, 175));
      brIdNames.put(1, NativeStringDecoder.decode(new byte[]{}, 120));
      brIdNames.put(2, Base64XorKt.decodeText(new byte[]{}, 10));
      brIdNames.put(3, Base64XorKt.decodeText(new byte[]{}, 250));
      brIdNames.put(4, Base64XorKt.decodeText(new byte[]{}, 60));
      brIdNames.put(5, Base64XorKt.decodeText(new byte[]{}, 121));
    }

    /**
     * The private constructor keeps this a holder of static data only.
     */
    private BrIdLookup() {}
  }

  public static class LayoutIdLookup {
    /**
     * Keys are tag strings decoded at class load and values are the R.layout IDs that
     * layoutTypeById also registers, so getLayoutId and getDataBinder cover the same seventeen
     * layouts.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(17);

    static {
      // HashMap keeps one value per key, so if two decoded names were equal the later put would
      // replace the earlier layout ID.
      layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 28), R.layout.hjf);
      layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 242), R.layout.ru8);
      layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 101), R.layout.kvl);
      layoutIdsByName.put(NativeStringDecoder.decode(new byte[]{}, 106), R.layout.gk7);
      layoutIdsByName.put(NativeStringDecoder.decode(new byte[]{}, 215), R.layout.h6q);
      layoutIdsByName.put(NativeStringDecoder.decode(new byte[]{}, 251), R.layout.jv);
      layoutIdsByName.put(NativeStringDecoder.decode(new byte[]{}, 154), R.layout.y73);
      layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 39), R.layout.s1z);
      layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 187), R.layout.n__);
      layoutIdsByName.put(NativeStringDecoder.decode(new byte[]{}, 232), R.layout.n4t);
      layoutIdsByName.put(NativeStringDecoder.decode(new byte[]{}, 213), R.layout.rtr);
      layoutIdsByName.put(NativeStringDecoder.decode(new byte[]{}, 51), R.layout.a2c);
      layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 26), R.layout.dhq);
      layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 145), R.layout.ixr);
      layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 248), R.layout.cyk);
      layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 2), R.layout.el1);
      layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 3), R.layout.ew3);
    }

    /**
     * The private constructor keeps this a holder of static data only.
     */
    private LayoutIdLookup() {}
  }
}
