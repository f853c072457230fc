/*
 * Maps the data-binding layout id and tag for the lot layout to its generated binding, and lists
 * the other mappers that are consulted as well. getDataBinder turns a layout resource id into a
 * local constant through layoutIds. It then requires the root view to carry a tag and builds
 * LotBindingImpl only when that tag equals the decoded expected value. getLayoutId goes the other
 * way, from tag to layout resource, through LayoutIdTable. The static tables are filled once, when
 * their class loads.
 */
package app.battery.view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.x.q.NativeStringDecoder;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;
import app.binding.layout.impl.LotBindingImpl;

import com.huandg.charge.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local id that getDataBinder switches on; any value above zero marks a layout this mapper owns.
   */
  private static final int LAYOUT_LOT = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.lot, LAYOUT_LOT);
  }

  public LayoutBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.account.AccountBinderMapper());
    result.add(new app.databinding.layout.LayoutDataBinderMapper());
    result.add(new app.binding.lite.LiteBinderMapper());
    result.add(new app.databinding.util.UtilDataBinderMapper());
    result.add(new app.core.binding.CoreBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdTable.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                       int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered key, so only R.layout.lot passes the check
    // and every other layout id falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so it fails here before the
      // switch.
      if(tag == null) {
        String exception = NativeStringDecoder.decodeString(new byte[]{}, 27);
        throw new RuntimeException(exception);
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOT: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 93).equals(tag)) {
            return new LotBindingImpl(bindingComponent, view);
          }
          // Any tag other than the expected one is appended to a decoded message, and that message
          // is thrown.
          String ex = TextHelper.appendObjectToString(new byte[]{}, 96, new StringBuilder(), tag);
          throw new IllegalArgumentException(ex);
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
    // An unknown tag yields 0, the same result as a null tag.
    Integer tmpVal = LayoutIdTable.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
                                       int layoutId) {
    // This overload never creates a binding; for a known layout it only checks that the first view
    // has a tag.
    if(view == null || view.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 76));
      }
    }
    return null;
  }

  public static class BrIdTable {
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      // Only BR id 0 has a name, so every other id maps to null.
      names.put(0, Base64XorKt.decodeText(new byte[]{}, 143));
    }
  }

  public static class LayoutIdTable {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);
    static {
      layoutIds.put(Base64XorKt.decodeText(new byte[]{}, 207), R.layout.lot);
    }
  }
}
