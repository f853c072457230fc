package com.huandg.charge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module's mapper: binds the app's own layouts that no module mapper knows, and names the
 * module mappers (the top ones; each names its own dependencies) that the merged mapper asks in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTHOME = 1;
  private static final int LAYOUT_ITEMPROMPTTAB = 2;
  private static final int LAYOUT_ITEMPROMPTPAGE = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prompt_tab, LAYOUT_ITEMPROMPTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prompt_page, LAYOUT_ITEMPROMPTPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new app.databinding4.databinding.HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPROMPTTAB: {
          if ("layout/item_prompt_tab_0".equals(tag)) {
            return new app.databinding7.prompt.TabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prompt_tab is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPROMPTPAGE: {
          if ("layout/item_prompt_page_0".equals(tag)) {
            return new app.databinding7.prompt.PageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prompt_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding3.ViewBinderMapper());
    result.add(new app.databinding.util.UtilDataBinderMapper());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      sKeys.put(0, "_all");
      sKeys.put(app.databinding7.StatusCodes.ITEM, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/item_prompt_tab_0", R.layout.item_prompt_tab);
      sKeys.put("layout/item_prompt_page_0", R.layout.item_prompt_page);
    }
  }
}
