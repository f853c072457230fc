/*
 * Resolves layout resource ids and view tags to generated binding classes for three layouts.
 * getLayoutId turns a tag string into a layout resource id through LayoutIdMap. getDataBinder
 * turns that resource id into a local number from 1 to 3 through layoutIds, then checks the root
 * view's tag before building the matching binding. convertBrIdToString reads names from
 * LayoutBrIdMap. The static tables are filled once, when the class loads, and are only read after
 * that.
 */
package app.databinding.layout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import app.databinding.util.UtilDataBinderMapper;
import app.databinding.layout.bindings.LayoutBindingOne;
import app.databinding.layout.bindings.LayoutBindingTwo;
import app.databinding.layout.bindings.LayoutBindingThree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the case numbers used by getDataBinder. A key that
   * is not present reads as 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.rt1, 1);
    layoutIds.put(R.layout.dvn, 2);
    layoutIds.put(R.layout.nq8, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the library's base mapper and UtilDataBinderMapper as the two mappers this one depends
    // on. The capacity of 4 is only a size hint.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new UtilDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, the only entry in LayoutBrIdMap.
    String tmpVal = LayoutBrIdMap.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for ids not in layoutIds, so an unknown layout falls through to
    // the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must be present and must equal the string expected for that layout.
      // Otherwise this throws an exception instead of returning null.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 46));
      }
      switch(localizedLayoutId) {
        case  1: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 60).equals(tag)) {
            return new LayoutBindingOne(bindingComponent, view);
          }
          // The message is built with the actual tag appended, so it shows what was found in place
          // of the expected tag.
          throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[]{}, 99, new StringBuilder(), tag));
        }
        case  2: {
          if(Base64XorKt.decodeText(new byte[]{}, 110).equals(tag)) {
            return new LayoutBindingTwo(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 142, new StringBuilder(), tag));
        }
        case  3: {
          if(Base64XorKt.decodeText(new byte[]{}, 136).equals(tag)) {
            return new LayoutBindingThree(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[]{}, 184, new StringBuilder(), tag));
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
    // The resource id returned here is the key that getDataBinder looks up in layoutIds. Unknown
    // tags give 0.
    Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view overload, where 0 means an unknown layout. Only the
    // first view's tag is checked.
    if (layoutIds.get(layoutId) <= 0) {
      return null;
    }
    Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 106));
    }
    return null;
  }

  public static class LayoutBrIdMap {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, Base64XorKt.decodeText(new byte[]{}, 48));
    }
  }

  public static class LayoutIdMap {
    /**
     * Maps tag strings to the same three layout resource ids that are keyed in layoutIds, so every
     * nonzero id from getLayoutId has a case number.
     */
    public static final HashMap<String, Integer> layoutIdByName;

    static {
      layoutIdByName = new HashMap<String, Integer>(3);
      layoutIdByName.put(NativeStringDecoder.decodeString(new byte[]{}, 152), R.layout.rt1);
      layoutIdByName.put(Base64XorKt.decodeText(new byte[]{}, 112), R.layout.dvn);
      layoutIdByName.put(Base64XorKt.decodeText(new byte[]{}, 3), R.layout.nq8);
    }
  }
}
