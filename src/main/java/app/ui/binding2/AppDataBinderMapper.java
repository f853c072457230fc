/*
 * Resolves layout resource ids and layout tags to this package's binding classes and lists other
 * mappers to consult. getDataBinder looks the layout up in LAYOUT_IDS, checks the root view's tag
 * against an expected decoded string, and builds ItemChargeBinding or HomeLayoutBinding.
 * getLayoutId and convertBrIdToString read the two nested lookup tables.
 */
package app.ui.binding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Maps the two layout resources to local case numbers 1 and 2. SparseIntArray.get returns 0 for
   * any other id, which getDataBinder treats as not handled here.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(com.huandg.charge.R.layout.lne, 1);
    LAYOUT_IDS.put(com.huandg.charge.R.layout.b31, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.databinding.layout.LayoutDataBinderMapper());
    result.add(new app.databinding.util.UtilDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the single entry at 0.
    String tmpVal = BrIdMap.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, the layout registered under 2 selects case 2, while an unregistered id gives 0
    // and falls through to return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a binding, so this throws instead of
      // returning null.
      if(tag == null) {
        {
          throw new RuntimeException(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, (int)138));
        }
      }
      switch(localizedLayoutId) {
        case  1: {
          if(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, (int)220).equals(tag)) {
            return new app.ui.binding.item.ItemChargeBinding(bindingComponent, view);
          }
          {
            final Object requireTag = tag;
            // A non-matching tag means the view does not come from the expected layout, and the
            // exception message is built with that tag appended.
            throw new IllegalArgumentException(app.text.builder.TextHelper.appendDecodedObject(new byte[]{}, (int)109, new java.lang.StringBuilder(), requireTag));
          }
        }
        case  2: {
          if(com.strings.codec.StringCodec.decode(new byte[]{}, (int)248).equals(tag)) {
            return new app.ui.binding.item.HomeLayoutBinding(bindingComponent, view);
          }
          {
            final Object requireTag = tag;
            throw new IllegalArgumentException(app.text.builder.TextHelper.appendDecodedObject(new byte[]{}, (int)212, new java.lang.StringBuilder(), requireTag));
          }
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        {
          throw new RuntimeException(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, (int)198));
        }
      }
    }
    return null;
  }

  public static class BrIdMap {
    public static final SparseArray<String> brIdNames;

    static {
      brIdNames = new SparseArray<>(1);
      brIdNames.put(0,app.util.crypto.Base64XorKt.decodeText(new byte[]{}, (int)14));
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdsByName;

    static {
      layoutIdsByName = new HashMap<>(2);
      layoutIdsByName.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, (int)188), com.huandg.charge.R.layout.lne);
      layoutIdsByName.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, (int)133), com.huandg.charge.R.layout.b31);
    }
  }
}
