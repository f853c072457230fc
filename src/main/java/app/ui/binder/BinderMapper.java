/*
 * Data-binding mapper that chains DataBinderMapperImpl and LayoutBinderMapper as dependencies and
 * answers lookups from its own tables. Its layout map and flag table are empty, so getLayoutId
 * returns 0 for any tag and both getDataBinder overloads return null. convertBrIdToString resolves
 * ids 0 to 3 from BrIds.
 */
package app.ui.binder;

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

public class BinderMapper extends DataBinderMapper {
  private static final SparseIntArray idFlags = new SparseIntArray(0);
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 is only a sizing hint, since the list holds two mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.layout.LayoutBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so with the empty idFlags the tag check is
    // skipped and null is returned.
    int id = idFlags.get(layoutId);
    if(id > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 115));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layouts.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if (views == null || views.length == 0) {
          return null;
    }
    int id = idFlags.get(layoutId);
    if(id > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 78));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0 to 3.
    String tmpVal = BrIds.names.get(localId);
    return tmpVal;
  }

  public static class BrIds {
    public static final SparseArray<String> names = new SparseArray<String>(4);

    static {
      names.put(0, NativeStringDecoder.decodeString(new byte[]{}, 216));
      names.put(1, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 155));
      names.put(2, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 25));
      names.put(3, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 97));
    }

    private BrIds() {
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(0);

    private LayoutIds() {
    }
  }
}
