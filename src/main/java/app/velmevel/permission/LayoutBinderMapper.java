/*
 * Maps four data-binding layouts to their generated binding classes and lists the other mappers to
 * consult for all other layouts. A static SparseIntArray turns each layout resource ID into a
 * local ID from 1 to 4. getDataBinder switches on that local ID after checking the root view's tag
 * against an expected string. getLayoutId goes the other way through LayoutNameMap, and
 * convertBrIdToString reads BrIdNameMap. All three tables are filled in static initializers, so
 * they are complete before any method can run.
 */
package app.velmevel.permission;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.x.q.NativeStringDecoder;
import com.huandg.charge.R;

import app.battery.ad.core.AdContext;
import app.binding.account.AccountBinderMapper;
import app.binding.mapper.BaseDataBinderMapper;
import app.module.detail.DetailDataBinderMapper;
import app.module.history.HistoryDataBinderMapper;
import app.databinding.layout.LayoutDataBinderMapper;
import app.binding.lite.LiteBinderMapper;
import app.databinding.util.UtilDataBinderMapper;
import app.binding2.ChargeBinderMapper;
import app.run.jallabex.EventHandler;
import app.run.hotdata.HotDataBinderMapper;
import app.core.binding.CoreBinderMapper;
import app.data.module.ModuleBinderMapper;
import app.data.library.LibraryBinderMapper;
import app.navigation.event.ApiClientFactory;
import app.navigation.generated.GeneratedBinderMapper;
import app.velmevel.permission.databinding.LayoutFourBinding;
import app.velmevel.permission.databinding.LayoutOneBinding;
import app.velmevel.permission.databinding.LayoutThreeBinding;
import app.velmevel.permission.databinding.LayoutTwoBinding;
import app.startup.data.StartupDataMapper;
import app.startup.launch.StartupBinderMapper;
import app.task.binder.charge.ChargeDataBinderMapper;
import app.ui.binder.BinderMapper;
import app.about.main.AboutMainDataBinderMapper;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper subclass for provided layout.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local IDs start at 1 because SparseIntArray.get returns 0 for a missing key, so the later ">
   * 0" checks treat 0 as a layout this mapper does not own.
   */
  private static final int LOCAL_ID_1 = 1;
  private static final int LOCAL_ID_2 = 2;
  private static final int LOCAL_ID_3 = 3;
  private static final int LOCAL_ID_4 = 4;

  /**
   * Keyed by layout resource ID, with the local ID as value; the initial capacity of 4 matches the
   * four entries put below.
   */
  private static final SparseIntArray layoutIds;

  static {
    layoutIds= new SparseIntArray(4);
    // For example, R.layout.yo2 maps to 1, so getDataBinder builds a LayoutOneBinding for it.
    layoutIds.put(R.layout.yo2, LOCAL_ID_1);
    layoutIds.put(R.layout.qtn, LOCAL_ID_2);
    layoutIds.put(R.layout.yk3, LOCAL_ID_3);
    layoutIds.put(R.layout.ocd, LOCAL_ID_4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 46 equals the number of add calls below. Each call builds new mapper
    // instances and keeps them in insertion order.
    final ArrayList<DataBinderMapper> result= new ArrayList<DataBinderMapper>(46);
    result.add(new DataBinderMapperImpl());
    result.add(new AccountBinderMapper());
    result.add(new LayoutDataBinderMapper());
    result.add(new app.binding.common.mapper.BindingMapper());
    result.add(new app.binding.ui.AppDataBinderMapper());
    result.add(new BaseDataBinderMapper());
    result.add(new app.binding.battery.LayoutBinderMapper());
    result.add(new app.binding.view.ViewBinderMapper());
    result.add(new LiteBinderMapper());
    result.add(new DetailDataBinderMapper());
    result.add(new app.binding.shared.BindingMapper());
    result.add(new HistoryDataBinderMapper());
    result.add(new UtilDataBinderMapper());
    result.add(new StartupBinderMapper());
    result.add(new StartupDataMapper());
    result.add(new GeneratedBinderMapper());
    result.add(new ApiClientFactory());
    result.add(new AdContext());
    result.add(new CoreBinderMapper());
    result.add(new AboutMainDataBinderMapper());
    result.add(new app.databinding5.BindingMapper());
    result.add(new ModuleBinderMapper());
    result.add(new LibraryBinderMapper());
    result.add(new app.data.binding.BindingMapper());
    result.add(new BinderMapper());
    result.add(new ChargeDataBinderMapper());
    result.add(new app.task.alt.nested.BindingMapper());
    result.add(new app.velmevel.databinding.AppDataBinderMapper());
    result.add(new app.velmevel.tracker.BindingMapper());
    result.add(new app.velmevel.view.binding.ViewBinderMapper());
    result.add(new app.velmevel.view.databinding.ViewBinderMapper());
    result.add(new app.velmevel.mapper.AppDataBinderMapper());
    result.add(new app.velmevel.adapter.AppDataBinderMapper());
    result.add(new app.velmevel.generated.AppDataBinderMapper());
    result.add(new app.velmevel.module.AppDataBinderMapper());
    result.add(new app.velmevel.layout.LayoutBinderMapper());
    result.add(new app.velmevel.component.AppDataBinderMapper());
    result.add(new app.charge.core.LayoutBinderMapper());
    result.add(new HotDataBinderMapper());
    result.add(new EventHandler());
    result.add(new app.charge.ui.AppDataBinderMapper());
    result.add(new ChargeBinderMapper());
    result.add(new app.banner.AppDataBinderMapper());
    result.add(new app.core.net.api.ChargeDataBinderMapper());
    result.add(new app.core.common.widget.WidgetBinderMapper());
    result.add(new app.binding.layout.LayoutBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 11 yields null.
    String tmpBrId= BrIdNameMap.brNames.get(id);
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.qtn gives 2 and reaches the LOCAL_ID_2 case, while any unlisted layout
    // gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An owned layout must carry a tag on its root view; a missing tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 115));
      }
      switch(localizedLayoutId) {
        case  LOCAL_ID_1: {
          // equals is called on the decoded string, so a tag of any other type or text fails the
          // match and leads to the exception below.
          if(Base64XorKt.decodeText(new byte[]{}, 155).equals(tag)) {
            return new LayoutOneBinding(bindingComponent, view);
          }
          // The exception message is built by appending the actual tag to decoded text, so the
          // wrong value shows up in the error.
          throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 149, new StringBuilder(), tag));
        }
        case  LOCAL_ID_2: {
          if(Base64XorKt.decodeText(new byte[]{}, 38).equals(tag)) {
            return new LayoutTwoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 208, new StringBuilder(), tag));
        }
        case  LOCAL_ID_3: {
          if(Base64XorKt.decodeText(new byte[]{}, 122).equals(tag)) {
            return new LayoutThreeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelper.appendObjectToString(new byte[]{}, 20, new StringBuilder(), tag));
        }
        case  LOCAL_ID_4: {
          if(Base64XorKt.decodeText(new byte[]{}, 120).equals(tag)) {
            return new LayoutFourBinding(bindingComponent, view);
          }
          // This case builds its message with TextHelper.buildMessageWithObject rather than
          // appendObjectToString, but passes the same kind of arguments.
          throw new IllegalArgumentException(TextHelper.buildMessageWithObject(new byte[]{}, 26, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layouts absent from layoutIds, because each stored local ID from 1 to 4 has
    // a case that either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null name short-circuits to 0, the same result as an unknown name.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal= LayoutNameMap.layoutIdsByName.get(tag);
    // The null check guards the unboxing, because HashMap.get returns null for names that are not
    // in the table.
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before any lookup, so view[0] below is always present.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For an owned layout, only the first root view's tag is checked and a missing tag throws.
    // Every path that does not throw returns null, so no binding is built from a view array.
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 117));
      }
    }
    return null;
  }

  /**
   * Holds the names returned by convertBrIdToString for ids 0 through 11; the capacity of 12
   * matches the number of entries.
   */
  public static class BrIdNameMap {
    public static final SparseArray<String> brNames;

    static {
      // Entries come from two decoders, NativeStringDecoder and Base64XorKt, each called with its
      // own integer argument.
      brNames= new SparseArray<String>(12);brNames.put(0, NativeStringDecoder.decodeString(new byte[]{}, 154));
      brNames.put(1, Base64XorKt.decodeText(new byte[]{}, 190));
      brNames.put(2, NativeStringDecoder.decodeString(new byte[]{}, 48));
      brNames.put(3, Base64XorKt.decodeText(new byte[]{}, 107));
      brNames.put(4, NativeStringDecoder.decodeString(new byte[]{}, 49));
      brNames.put(5, Base64XorKt.decodeText(new byte[]{}, 178));
      brNames.put(6, Base64XorKt.decodeText(new byte[]{}, 183));
      brNames.put(7, NativeStringDecoder.decodeString(new byte[]{}, 148));
      brNames.put(8, NativeStringDecoder.decodeString(new byte[]{}, 240));
      brNames.put(9, Base64XorKt.decodeText(new byte[]{}, 47));
      brNames.put(10, NativeStringDecoder.decodeString(new byte[]{}, 43));
      brNames.put(11, Base64XorKt.decodeText(new byte[]{}, 47));
    }

    /**
     * The private constructor keeps this a static holder that cannot be instantiated.
     */
    private BrIdNameMap() {}
  }

  public static class LayoutNameMap {
    /**
     * Maps layout names to resource IDs for getLayoutId, covering the same four layouts as
     * layoutIds.
     */
    public static final HashMap<String, Integer> layoutIdsByName;

    static {
      layoutIdsByName= new HashMap<String, Integer>(4);layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 240), R.layout.yo2);
      layoutIdsByName.put(NativeStringDecoder.decodeString(new byte[]{}, 196), R.layout.qtn);
      layoutIdsByName.put(NativeStringDecoder.decodeString(new byte[]{}, 250), R.layout.yk3);
      layoutIdsByName.put(Base64XorKt.decodeText(new byte[]{}, 182), R.layout.ocd);
    }

    /**
     * The private constructor keeps this a static holder that cannot be instantiated.
     */
    private LayoutNameMap() {}
  }
}
