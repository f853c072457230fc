/*
 * Resolves data-binding objects for eighteen fixed layouts as an androidx DataBinderMapper. A
 * layout resource id is first turned into a small local id through layoutIdsByResource.
 * getDataBinder then switches on that local id and compares the root view's tag with an expected
 * string. On a match it builds the matching binding class; on a mismatch it throws. getLayoutId
 * goes the other way, from a layout name string to a resource id, through LayoutIdMap. All lookup
 * tables are filled in static initializers when their class loads, so no call order is required.
 */
package app.databinding9;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.activity.core.databinding9.binding.FirstItemBinding;
import app.activity.core.databinding9.binding.SecondItemBinding;
import app.activity.core.databinding9.binding.ThirdItemBinding;
import app.activity.core.databinding9.binding.FourthItemBinding;
import app.activity.core.databinding9.binding.FifthItemBinding;
import app.activity.core.databinding9.binding.SixthItemBinding;
import app.activity.core.databinding9.binding.SeventhItemBinding;
import app.activity.core.databinding9.binding.EighthItemBinding;
import app.activity.core.databinding9.binding.NinthItemBinding;
import app.activity.core.databinding9.binding.TenthItemBinding;
import app.activity.core.databinding9.binding.EleventhItemBinding;
import app.activity.core.databinding9.binding.TwelfthItemBinding;
import app.activity.core.databinding9.binding.ThirteenthItemBinding;
import app.activity.core.databinding9.binding.FourteenthItemBinding;
import app.activity.core.databinding9.binding.FifteenthItemBinding;
import app.activity.core.databinding9.binding.SixteenthItemBinding;
import app.activity.core.databinding9.binding.SeventeenthItemBinding;
import app.activity.core.databinding9.binding.EighteenthItemBinding;

/**
 * The data binding library calls four overrides here: collectDependencies, convertBrIdToString,
 * getLayoutId and the two getDataBinder overloads.
 */
public class ViewBinderMapper extends DataBinderMapper {
  /**
   * The local ids are the values 1 to 18, all distinct and all above zero. getDataBinder treats 0
   * as "not one of ours", because SparseIntArray.get returns 0 for a missing key, so none of these
   * may be 0. Declaration order does not matter; only the values do.
   */
  private static final int LAYOUT_ID_6 = 0x6;

  private static final int LAYOUT_ID_11 = 0xb;

  private static final int LAYOUT_ID_1 = 0x1;

  private static final int LAYOUT_ID_2 = 0x2;

  private static final int LAYOUT_ID_4 = 0x4;

  private static final int LAYOUT_ID_16 = 0x10;

  private static final int LAYOUT_ID_17 = 0x11;

  private static final int LAYOUT_ID_7 = 0x7;

  private static final int LAYOUT_ID_12 = 0xc;

  private static final int LAYOUT_ID_5 = 0x5;

  private static final int LAYOUT_ID_3 = 0x3;

  private static final int LAYOUT_ID_9 = 0x9;

  private static final int LAYOUT_ID_10 = 0xa;

  private static final int LAYOUT_ID_13 = 0xd;

  private static final int LAYOUT_ID_15 = 0xf;

  private static final int LAYOUT_ID_18 = 0x12;

  private static final int LAYOUT_ID_14 = 0xe;

  private static final int LAYOUT_ID_8 = 0x8;

  // Maps layout resource ids to the local ids switched on in getDataBinder.
  private static final SparseIntArray layoutIdsByResource = new SparseIntArray(18);



  static {
    // Each of the 18 layouts gets a different local id. A resource id listed twice would keep only
    // its last value. Any resource id not listed here makes getDataBinder return null.
    layoutIdsByResource.put(R.layout.pey, LAYOUT_ID_1);
    layoutIdsByResource.put(R.layout.gbx, LAYOUT_ID_2);
    layoutIdsByResource.put(R.layout.val, LAYOUT_ID_3);
    layoutIdsByResource.put(R.layout.i07, LAYOUT_ID_4);
    layoutIdsByResource.put(R.layout.fa5, LAYOUT_ID_5);
    layoutIdsByResource.put(R.layout.w, LAYOUT_ID_6);
    layoutIdsByResource.put(R.layout.ngg, LAYOUT_ID_7);
    layoutIdsByResource.put(R.layout.u18, LAYOUT_ID_8);
    layoutIdsByResource.put(R.layout.w9v, LAYOUT_ID_9);
    layoutIdsByResource.put(R.layout.x6e, LAYOUT_ID_10);
    layoutIdsByResource.put(R.layout.xpe, LAYOUT_ID_11);
    layoutIdsByResource.put(R.layout.x9v, LAYOUT_ID_12);
    layoutIdsByResource.put(R.layout.azi, LAYOUT_ID_13);
    layoutIdsByResource.put(R.layout.fgc, LAYOUT_ID_14);
    layoutIdsByResource.put(R.layout.cic, LAYOUT_ID_15);
    layoutIdsByResource.put(R.layout.mjd, LAYOUT_ID_16);
    layoutIdsByResource.put(R.layout.yd6, LAYOUT_ID_17);
    layoutIdsByResource.put(R.layout.l8g, LAYOUT_ID_18);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list, holding two new mapper instances, is built on every call. These are further
    // DataBinderMapper implementations that sit alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.activity.tracker.BindingMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and BrIdNames registers only id 0, so every
    // other id yields null.
    return BrIdNames.brIdNames.get(localId);
  }


  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For an unknown layoutId this is 0, which skips the whole block and reaches the final return
    // null.
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked, so this throws a
      // RuntimeException. Its message is built by NativeStringDecoder.decodeString instead of the
      // IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        byte[] key = {};
        String msg = NativeStringDecoder.decodeString(key, 251);
        throw new RuntimeException(msg);
      }
    
      // The view tag must match the expected layout tag before the binding is created.
      switch(localizedLayoutId) {
        // Each case follows the same pattern: decode the expected tag and compare it with
        // String.equals. A tag that is not a String, or has different text, falls through to the
        // throw. The binding class chosen does not follow the local id's position; for example,
        // local id 1 (R.layout.pey) builds EighteenthItemBinding.
        case  LAYOUT_ID_1: {
          byte[] key = new byte[] {};
          if (NativeStringDecoder.decodeString(key, 152).equals(tag)) {
            return new EighteenthItemBinding(bindingComponent, view);
          }
          // On a mismatch the actual tag is passed to TextHelper, along with an empty
          // StringBuilder. The resulting text becomes the IllegalArgumentException message, so the
          // failure carries the tag that was found.
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendDecodedObject(key, 173, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_2: {
          byte[] key = new byte[] {};
          // Some cases decode the expected tag with Base64XorKt.decodeText and others with
          // NativeStringDecoder.decodeString. The expected value is whatever that call returns for
          // the given number.
          if (Base64XorKt.decodeText(key, 216).equals(tag)) {
            return new SeventeenthItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendObjectToString(key, 199, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_3: {
          byte[] key = new byte[] {};
          if (NativeStringDecoder.decodeString(key, 62).equals(tag)) {
            return new FifthItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendObjectToString(key, 35, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_4: {
          byte[] key = new byte[] {};
          if (Base64XorKt.decodeText(key, 214).equals(tag)) {
            return new SixthItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendObjectToString(key, 225, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_5: {
          byte[] key = new byte[] {};
          // This makes the same decodeText call with the same arguments as the LAYOUT_ID_2 case.
          // It then builds TwelfthItemBinding instead of SeventeenthItemBinding, because it is
          // reached through a different resource id (R.layout.fa5 instead of R.layout.gbx).
          if (Base64XorKt.decodeText(key, 216).equals(tag)) {
            return new TwelfthItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendDecodedObject(key, 45, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_6: {
          byte[] key = new byte[] {};
          // Worked trace: layoutId R.layout.w maps to LAYOUT_ID_6, which has the value 6. The code
          // then compares the tag with decodeString(key, 231). A match returns
          // SixteenthItemBinding; anything else throws with the message from
          // appendObjectToString(key, 164, ...).
          if (NativeStringDecoder.decodeString(key, 231).equals(tag)) {
            return new SixteenthItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendObjectToString(key, 164, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_7: {
          byte[] key = new byte[] {};
          if (Base64XorKt.decodeText(key, 80).equals(tag)) {
            return new SeventhItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendObjectToString(key, 135, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_8: {
          byte[] key = new byte[] {};
          if (Base64XorKt.decodeText(key, 67).equals(tag)) {
            return new ThirteenthItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendObjectToString(key, 100, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_9: {
          byte[] key = new byte[] {};
          if (Base64XorKt.decodeText(key, 37).equals(tag)) {
            return new SecondItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendDecodedObject(key, 147, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_10: {
          byte[] key = new byte[] {};
          if (Base64XorKt.decodeText(key, 212).equals(tag)) {
            return new ThirdItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendObjectToString(key, 206, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_11: {
          byte[] key = new byte[] {};
          // Local id 11 (R.layout.xpe) builds FourthItemBinding. The hex constant 0xb is the case
          // value.
          if (NativeStringDecoder.decodeString(key, 100).equals(tag)) {
            return new FourthItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendObjectToString(key, 147, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_12: {
          byte[] key = new byte[] {};
          if (NativeStringDecoder.decodeString(key, 45).equals(tag)) {
            return new FourteenthItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendObjectToString(key, 117, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_13: {
          byte[] key = new byte[] {};
          if (NativeStringDecoder.decodeString(key, 222).equals(tag)) {
            return new NinthItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendDecodedObject(key, 150, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_14: {
          byte[] key = new byte[] {};
          // Local id 14 (0xe, R.layout.fgc) checks through NativeStringDecoder and builds
          // TenthItemBinding.
          if (NativeStringDecoder.decodeString(key, 50).equals(tag)) {
            return new TenthItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendObjectToString(key, 119, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_15: {
          byte[] key = new byte[] {};
          if (Base64XorKt.decodeText(key, 169).equals(tag)) {
            return new EleventhItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendDecodedObject(key, 33, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_16: {
          byte[] key = new byte[] {};
          if (Base64XorKt.decodeText(key, 145).equals(tag)) {
            return new EighthItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendObjectToString(key, 102, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_17: {
          byte[] key = new byte[] {};
          // Local id 17 (0x11, R.layout.yd6) builds FirstItemBinding. Its mismatch message comes
          // from appendDecodedObject, not appendObjectToString.
          if (Base64XorKt.decodeText(key, 8).equals(tag)) {
            return new FirstItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendDecodedObject(key, 218, content, tag);
          throw new IllegalArgumentException(msg);
        }
        case  LAYOUT_ID_18: {
          byte[] key = new byte[] {};
          // Local id 18 (0x12, R.layout.l8g) is the last entry in layoutIdsByResource. It builds
          // FifteenthItemBinding.
          if (Base64XorKt.decodeText(key, 182).equals(tag)) {
            return new FifteenthItemBinding(bindingComponent, view);
          }
          StringBuilder content = new StringBuilder();
          key = new byte[] {};
          String msg = TextHelper.appendObjectToString(key, 14, content, tag);
          throw new IllegalArgumentException(msg);
        }
      }
    }
    // The switch has a case for every value from 1 to 18, and each case returns or throws. So this
    // line is reached only when the layout id was not found in layoutIdsByResource.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null name returns 0, the same answer as a name that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutNameIds.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException. A
    // name with no mapping gives 0, never a valid resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The null and empty checks come before views[0] is read. Without them, an empty array would
    // throw ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. It is checked for null and nothing more, so for a
      // known layout this overload either throws or returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        byte[] key = {};
        // The message for this null-tag failure comes from Base64XorKt.decodeText, unlike the
        // single-view overload, which uses NativeStringDecoder.
        String msg = Base64XorKt.decodeText(key, 161);
        throw new RuntimeException(msg);
      }
    }
    // Every path that does not throw ends here. So this multi-view form returns no binding for any
    // of the 18 layouts.
    return null;
  }

  /**
   * Holds the names returned by convertBrIdToString. The table is filled once, when the class
   * first loads.
   */
  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<>(1);

    static {
      byte[] key = {};
      // Id 0 is the only key registered. Its name comes from NativeStringDecoder with the number
      // 101.
      brIdNames.put(0, NativeStringDecoder.decodeString(key,101));
    }

    /**
     * The private constructor keeps the class from being instantiated; it exists only for its
     * static table.
     */
    private BrIdNames() {}
  }

  /**
   * Maps layout names to the same 18 resource ids that layoutIdsByResource uses. This gives
   * getLayoutId the reverse direction from name to id.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutNameIds = new HashMap<String, Integer>(18);

    static {
      // The same key array is passed to every decode call in this initializer. Each name comes
      // from a different selector number with either decodeText or decodeString.
      byte[] key = {};
      // If two calls here decoded to the same string, HashMap.put would keep only the later
      // resource id for that name.
      layoutNameIds.put(Base64XorKt.decodeText(key,58), R.layout.pey);
      layoutNameIds.put(Base64XorKt.decodeText(key,209), R.layout.gbx);
      layoutNameIds.put(NativeStringDecoder.decodeString(key,136), R.layout.val);
      layoutNameIds.put(Base64XorKt.decodeText(key,146), R.layout.i07);
      layoutNameIds.put(Base64XorKt.decodeText(key,143), R.layout.fa5);
      layoutNameIds.put(Base64XorKt.decodeText(key,11), R.layout.w);
      layoutNameIds.put(Base64XorKt.decodeText(key,253), R.layout.ngg);
      layoutNameIds.put(Base64XorKt.decodeText(key,111), R.layout.u18);
      layoutNameIds.put(Base64XorKt.decodeText(key,84), R.layout.w9v);
      layoutNameIds.put(Base64XorKt.decodeText(key,144), R.layout.x6e);
      layoutNameIds.put(NativeStringDecoder.decodeString(key,248), R.layout.xpe);
      layoutNameIds.put(Base64XorKt.decodeText(key,51), R.layout.x9v);
      layoutNameIds.put(NativeStringDecoder.decodeString(key,51), R.layout.azi);
      layoutNameIds.put(NativeStringDecoder.decodeString(key,208), R.layout.fgc);
      layoutNameIds.put(Base64XorKt.decodeText(key,165), R.layout.cic);
      layoutNameIds.put(NativeStringDecoder.decodeString(key,203), R.layout.mjd);
      layoutNameIds.put(NativeStringDecoder.decodeString(key,165), R.layout.yd6);
      layoutNameIds.put(NativeStringDecoder.decodeString(key,246), R.layout.l8g);
    }

    /**
     * The private constructor keeps the class from being instantiated; only its static map is
     * used.
     */
    private LayoutIdMap() {}
  }
}
