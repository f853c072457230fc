/*
 * Maps data-binding layout resource ids to their generated binding classes for the androidx
 * DataBinderMapper contract. A static table turns each of twelve layout resource ids into a local
 * index from 1 to 12. getDataBinder looks up that index, checks the root view's tag against an
 * expected decoded string, and then builds the matching ViewBinderCase class. LayoutIdLookup maps
 * tag names back to layout ids for getLayoutId, and BrIdLookup maps binding ids 0 and 1 to names.
 * All tables are filled in static initializers, so they are ready before any instance method runs.
 */
package app.databinding11;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import app.main.databinding.bindings.ViewBinderCase1;
import app.main.databinding.bindings.ViewBinderCase11;
import app.main.databinding.bindings.ViewBinderCase12;
import app.main.databinding.bindings.ViewBinderCase2;
import app.main.databinding.bindings.ViewBinderCase3;
import app.main.databinding.bindings.ViewBinderCase4;
import app.main.databinding.bindings.ViewBinderCase5;
import app.main.databinding.bindings.ViewBinderCase6;
import app.main.databinding.bindings.ViewBinderCase7;
import app.main.databinding.bindings.ViewBinderCase8;
import app.main.databinding.bindings.ViewBinderCase9;
import app.main.databinding.bindings.ViewBinderCase10;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * keep meaning "layout not handled here".
   */
  private static final int LAYOUT_INDEX_11 = 11;

  private static final int LAYOUT_INDEX_6 = 6;

  private static final int LAYOUT_INDEX_8 = 8;

  private static final int LAYOUT_INDEX_2 = 2;

  private static final int LAYOUT_INDEX_3 = 3;

  private static final int LAYOUT_INDEX_9 = 9;

  private static final int LAYOUT_INDEX_4 = 4;

  private static final int LAYOUT_INDEX_7 = 7;

  private static final int LAYOUT_INDEX_10 = 10;

  private static final int LAYOUT_INDEX_5 = 5;

  private static final int LAYOUT_INDEX_1 = 1;

  private static final int LAYOUT_INDEX_12 = 12;

  /**
   * Filled once in the static block below; every entry maps a layout resource id to one of the
   * twelve local indexes.
   */
  private static final SparseIntArray LAYOUT_INDEX_BY_ID = new SparseIntArray(12);

  static {
    // Each layout id must map to a distinct index, because the switch in getDataBinder picks the
    // binding class from this value alone.
    LAYOUT_INDEX_BY_ID.put(R.layout.xmv, LAYOUT_INDEX_1);
    LAYOUT_INDEX_BY_ID.put(R.layout.oyn, LAYOUT_INDEX_2);
    LAYOUT_INDEX_BY_ID.put(R.layout.r4i, LAYOUT_INDEX_3);
    LAYOUT_INDEX_BY_ID.put(R.layout.i1n, LAYOUT_INDEX_4);
    LAYOUT_INDEX_BY_ID.put(R.layout.wbm, LAYOUT_INDEX_5);
    LAYOUT_INDEX_BY_ID.put(R.layout.cpw, LAYOUT_INDEX_6);
    LAYOUT_INDEX_BY_ID.put(R.layout.o83, LAYOUT_INDEX_7);
    LAYOUT_INDEX_BY_ID.put(R.layout.fce, LAYOUT_INDEX_8);
    LAYOUT_INDEX_BY_ID.put(R.layout.jyd, LAYOUT_INDEX_9);
    LAYOUT_INDEX_BY_ID.put(R.layout.xiq, LAYOUT_INDEX_10);
    LAYOUT_INDEX_BY_ID.put(R.layout.l_e, LAYOUT_INDEX_11);
    LAYOUT_INDEX_BY_ID.put(R.layout.pgz, LAYOUT_INDEX_12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only one mapper is added, so the capacity only presizes the list and does not change its
    // contents.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Delegates to the library's base-adapters mapper so the framework can also resolve binding
    // ids and layouts that this module does not declare.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1, so unknown ids yield null rather
    // than an exception.
    String localizedName = BrIdLookup.NAME_BY_BR_ID.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.i1n gives 4, which reaches the LAYOUT_INDEX_4 case and returns a
    // ViewBinderCase4; an unregistered layout gives 0.
    int localizedLayoutId = LAYOUT_INDEX_BY_ID.get(layoutId);
    // Layouts not in the table skip everything below and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to a binding class, so it
      // throws instead of returning null.
      if(tag == null) {
	String message = NativeStringDecoder.decodeString(new byte[]{}, 37);
	throw new RuntimeException(message);
      }
      // Every case follows the same pattern, comparing the tag with its own expected string and
      // either constructing one binding class or throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_INDEX_1: {
	  // equals is called on the decoded string with the tag as its argument, so a tag that is not
	  // a String never matches and always takes the error branch.
	  if (!NativeStringDecoder.decodeString(new byte[]{}, 90).equals(tag)) {
	    StringBuilder builder = new StringBuilder();
	    // The error message is built from the builder together with the actual tag, so the
	    // exception text reflects what the view carried.
	    String message = TextHelper.appendObjectToString(new byte[]{},192,builder,tag);
	    throw new IllegalArgumentException(message);
	  }
	  return new ViewBinderCase1(bindingComponent, view);
	}
        case  LAYOUT_INDEX_2: {
	  // This case decodes its expected string with Base64XorKt rather than NativeStringDecoder;
	  // the comparison rule is otherwise the same.
	  if (!Base64XorKt.decodeText(new byte[]{}, 153).equals(tag)) {
	    StringBuilder builder = new StringBuilder();
	    String message = TextHelper.appendDecodedObject(new byte[]{},106,builder,tag);
	    throw new IllegalArgumentException(message);
	  }
	  return new ViewBinderCase2(bindingComponent, view);
	}
        case  LAYOUT_INDEX_3: {
	  if (!NativeStringDecoder.decodeString(new byte[]{}, 11).equals(tag)) {
	    StringBuilder builder = new StringBuilder();
	    String message = TextHelper.appendDecodedObject(new byte[]{},244,builder,tag);
	    throw new IllegalArgumentException(message);
	  }
	  return new ViewBinderCase3(bindingComponent, view);
	}
        case  LAYOUT_INDEX_4: {
	  if (!NativeStringDecoder.decodeString(new byte[]{}, 52).equals(tag)) {
	    StringBuilder builder = new StringBuilder();
	    String message = TextHelper.appendDecodedObject(new byte[]{},17,builder,tag);
	    throw new IllegalArgumentException(message);
	  }
	  return new ViewBinderCase4(bindingComponent, view);
	}
        case  LAYOUT_INDEX_5: {
	  if (!NativeStringDecoder.decodeString(new byte[]{}, 217).equals(tag)) {
	    StringBuilder builder = new StringBuilder();
	    String message = TextHelper.appendObjectToString(new byte[]{},161,builder,tag);
	    throw new IllegalArgumentException(message);
	  }
	  return new ViewBinderCase5(bindingComponent, view);
	}
        case  LAYOUT_INDEX_6: {
	  if (!NativeStringDecoder.decodeString(new byte[]{}, 209).equals(tag)) {
	    StringBuilder builder = new StringBuilder();
	    String message = TextHelper.appendObjectToString(new byte[]{},7,builder,tag);
	    throw new IllegalArgumentException(message);
	  }
	  return new ViewBinderCase6(bindingComponent, view);
	}
        case  LAYOUT_INDEX_7: {
	  if (!NativeStringDecoder.decodeString(new byte[]{}, 121).equals(tag)) {
	    StringBuilder builder = new StringBuilder();
	    String message = TextHelper.appendDecodedObject(new byte[]{},15,builder,tag);
	    throw new IllegalArgumentException(message);
	  }
	  return new ViewBinderCase7(bindingComponent, view);
	}
        case  LAYOUT_INDEX_8: {
	  if (!NativeStringDecoder.decodeString(new byte[]{}, 7).equals(tag)) {
	    StringBuilder builder = new StringBuilder();
	    String message = TextHelper.appendObjectToString(new byte[]{},132,builder,tag);
	    throw new IllegalArgumentException(message);
	  }
	  return new ViewBinderCase8(bindingComponent, view);
	}
        case  LAYOUT_INDEX_9: {
	  if (!NativeStringDecoder.decodeString(new byte[]{}, 144).equals(tag)) {
	    StringBuilder builder = new StringBuilder();
	    String message = TextHelper.appendObjectToString(new byte[]{},30,builder,tag);
	    throw new IllegalArgumentException(message);
	  }
	  return new ViewBinderCase9(bindingComponent, view);
	}
        case  LAYOUT_INDEX_10: {
	  if (!NativeStringDecoder.decodeString(new byte[]{}, 253).equals(tag)) {
	    StringBuilder builder = new StringBuilder();
	    String message = TextHelper.appendDecodedObject(new byte[]{},64,builder,tag);
	    throw new IllegalArgumentException(message);
	  }
	  return new ViewBinderCase10(bindingComponent, view);
	}
        case  LAYOUT_INDEX_11: {
	  if (!NativeStringDecoder.decodeString(new byte[]{}, 7).equals(tag)) {
	    StringBuilder builder = new StringBuilder();
	    String message = TextHelper.appendObjectToString(new byte[]{},239,builder,tag);
	    throw new IllegalArgumentException(message);
	  }
	  return new ViewBinderCase11(bindingComponent, view);
	}
        case  LAYOUT_INDEX_12: {
	  if (!NativeStringDecoder.decodeString(new byte[]{}, 43).equals(tag)) {
	    StringBuilder builder = new StringBuilder();
	    String message = TextHelper.appendObjectToString(new byte[]{},194,builder,tag);
	    throw new IllegalArgumentException(message);
	  }
	  return new ViewBinderCase12(bindingComponent, view);
	}
      }
    }
    // Reached only when the layout id is not in LAYOUT_INDEX_BY_ID, because every switch case
    // either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is queried.
    if (tag == null) {
      return 0;
    }
    // A name that is not in the map gives null, and that is turned into 0 so that unboxing cannot
    // throw.
    Integer tmpVal = LayoutIdLookup.LAYOUT_ID_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts inflated as several root views; here it never builds a binding and can only
   * return null or throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Check array validity
    if (views == null || views.length == 0
        || LAYOUT_INDEX_BY_ID.get(layoutId) <= 0 // Layout not handled by this mapper
        || views[0].getTag() != null) { return null; } // A known layout without a root tag is an error
    // Reached only for a non-empty array, a layout registered here, and a first view with no tag.
    throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 241));
  }

  public static class BrIdLookup {
    /**
     * Holds exactly two entries, for binding ids 0 and 1, and is read by convertBrIdToString.
     */
    public static final SparseArray<String> NAME_BY_BR_ID = new SparseArray<String>(2);

    static {
      // The names are decoded once, when the class first loads, and are then stored as plain
      // strings.
      NAME_BY_BR_ID.put(0, Base64XorKt.decodeText(new byte[]{}, 86));
      NAME_BY_BR_ID.put(1, NativeStringDecoder.decodeString(new byte[]{}, 36));
    }

    /**
     * The private constructor keeps the class from being instantiated, since it is only a holder
     * for the static table.
     */
    private BrIdLookup() {

    }
  }

  public static class LayoutIdLookup {
    /**
     * Keys are tag names and values are the same twelve layout resource ids that
     * LAYOUT_INDEX_BY_ID uses, so getLayoutId's result can be passed straight to getDataBinder.
     */
    public static final HashMap<String, Integer> LAYOUT_ID_BY_NAME = new HashMap<String, Integer>(12);
    static {
      // Each decoded key must be unique, because a repeated name would replace the earlier layout
      // id in the HashMap.
      LAYOUT_ID_BY_NAME.put(NativeStringDecoder.decodeString(new byte[]{}, 124), R.layout.xmv);
      LAYOUT_ID_BY_NAME.put(Base64XorKt.decodeText(new byte[]{}, 132), R.layout.oyn);
      LAYOUT_ID_BY_NAME.put(Base64XorKt.decodeText(new byte[]{}, 70), R.layout.r4i);
      LAYOUT_ID_BY_NAME.put(Base64XorKt.decodeText(new byte[]{}, 176), R.layout.i1n);
      LAYOUT_ID_BY_NAME.put(NativeStringDecoder.decodeString(new byte[]{}, 9), R.layout.wbm);
      LAYOUT_ID_BY_NAME.put(Base64XorKt.decodeText(new byte[]{}, 47), R.layout.cpw);
      LAYOUT_ID_BY_NAME.put(Base64XorKt.decodeText(new byte[]{}, 28), R.layout.o83);
      LAYOUT_ID_BY_NAME.put(NativeStringDecoder.decodeString(new byte[]{}, 226), R.layout.fce);
      LAYOUT_ID_BY_NAME.put(Base64XorKt.decodeText(new byte[]{}, 117), R.layout.jyd);
      LAYOUT_ID_BY_NAME.put(NativeStringDecoder.decodeString(new byte[]{}, 97), R.layout.xiq);
      LAYOUT_ID_BY_NAME.put(Base64XorKt.decodeText(new byte[]{}, 218), R.layout.l_e);
      LAYOUT_ID_BY_NAME.put(Base64XorKt.decodeText(new byte[]{}, 97), R.layout.pgz);
    }

    /**
     * The private constructor keeps the class from being instantiated, so it serves only as a
     * static lookup holder.
     */
    private LayoutIdLookup() {

    }
  }
}
