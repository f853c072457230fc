/*
 * Data-binding mapper that creates no bindings itself and hands work to six dependency mappers.
 * Both getDataBinder overloads end in null; the only other outcome is an exception when a mapped
 * layout's view has no tag. getLayoutId reads the public LayoutIds table, and convertBrIdToString
 * reads BrIds, whose six names for ids 0 to 5 are decoded once when that class loads.
 */
package app.databinding6;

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

import app.core.net.api.ChargeDataBinderMapper;
import app.util.crypto.Base64XorKt;

public class AppDataBinderMapper extends DataBinderMapper {
  public static class LayoutIds {
    private LayoutIds() {}
    /**
     * Public and mutable, created empty; getLayoutId returns whatever tag-to-id pairs it holds at
     * call time.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  /**
   * Gives a positive value for layouts that need the tag check; created with no entries and never
   * filled in this class.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call; the capacity of 13 only presizes it, and six mappers are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.binder.BinderMapper());
    result.add(new app.databinding11.AppDataBinderMapper());
    result.add(new app.activity.tracker.BindingMapper());
    result.add(new ChargeDataBinderMapper());
    result.add(new app.binding.layout.LayoutBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so an unmapped id skips the tag check and
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose view carries no tag is rejected with a RuntimeException rather
        // than returning null.
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 166));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 11));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // A tag absent from the table also maps to 0, and the Integer is unboxed only when it is
    // non-null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 5.
    String tmpVal = BrIds.names.get(localId);
    return tmpVal;
  }

  public static class BrIds {
    private BrIds() {}
    public static final SparseArray<String> names = new SparseArray<String>(6);
    static {
      names.put(0, Base64XorKt.decodeText(new byte[]{}, 212));
      names.put(1, Base64XorKt.decodeText(new byte[]{}, 205));
      names.put(2, NativeStringDecoder.decodeString(new byte[]{}, 240));
      names.put(3, NativeStringDecoder.decodeString(new byte[]{}, 12));
      names.put(4, Base64XorKt.decodeText(new byte[]{}, 215));
      names.put(5, Base64XorKt.decodeText(new byte[]{}, 29));
    }
  }
}
