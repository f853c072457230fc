/*
 * Maps the module's two data-binding layouts to their generated binding classes and lists the
 * other mappers the framework also consults. A layout resource id is first turned into a local
 * constant through layoutIds. The root view's tag must then equal an expected decoded string
 * before the matching binding is built. A wrong tag throws, and an unknown layout yields null.
 */
package app.banner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.protect.strings.StringDecoder;

import app.binding.item.BannerItemBinding;
import app.binding.item.ImageTextItemBinding;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  final static int LAYOUT_IES = 1;

  final static int LAYOUT_G21 = 2;

  /**
   * Keyed by layout resource id, with LAYOUT_IES or LAYOUT_G21 as the value; any layout not put
   * here reads back as 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(com.huandg.charge.R.layout.ies, LAYOUT_IES);
    layoutIds.put(com.huandg.charge.R.layout.g21, LAYOUT_G21);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six dependency mappers added below, which handle layouts this
    // class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new app.modules.base.ModuleBinderMapper());
    result.add(new app.modules.common.ModuleBinderMapper());
    result.add(new app.modules.widget.ModuleBinderMapper());
    result.add(new app.modules.resource.ResourceBinderMapper());
    result.add(new app.core.binding.CoreBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive local ids are handled. For example, a layout from another module gets 0 from
    // layoutIds and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag is what tells the inflated layouts apart, so a view without one cannot be
      // matched and fails at once.
      if(tag == null) {
        throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 227));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IES: {
          if(StringDecoder.decodeString(new byte[]{}, 193).equals(tag)) {
            return new ImageTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelper.appendDecodedObject(new byte[]{}, 102, new StringBuilder(), tag));
        }
        case  LAYOUT_G21: {
          if(Base64XorKt.decodeText(new byte[]{}, 53).equals(tag)) {
            return new BannerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 158, new StringBuilder(), tag));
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
    // A null tag and an unknown tag both give 0, the same not-found value that layoutIds gives.
    Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Multi-view roots are never bound here: after the tag check for a known layout, the method
    // still returns null.
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 35));
      }
    }
    return null;
  }

  public static class BrIdNames {
    /**
     * Holds one entry, for id 0, which convertBrIdToString reads. Any other id gets null from
     * SparseArray.get.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      brIdNames.put(0, StringDecoder.decodeString(new byte[]{}, 38));
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);
    static {
      layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 194), com.huandg.charge.R.layout.ies);
      layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 118), com.huandg.charge.R.layout.g21);
    }
  }
}
