/*
 * Maps two layouts, gt7 and naw, to their binding classes and lists eight other binder mappers as
 * dependencies. getDataBinder first turns a layout resource id into a local code through
 * layoutTypes. It then checks the root view's tag against an expected string before it builds
 * Gt7BindingImpl or NawBindingImpl. LayoutIdLookup turns a tag back into a resource id, and
 * BrIdLookup maps binding ids 0 to 3 to names. All three tables are filled once in static
 * initializers and are only read after that.
 */
package app.module.base.databinding;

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

public class AppDataBinderMapper extends DataBinderMapper 
  {
  private final static int LAYOUT_GT7 = 1;
  private final static int LAYOUT_NAW = 2;
  /**
   * Keyed by layout resource id. A layout that is missing reads back as 0, and the binder methods
   * treat 0 as a layout this mapper does not handle.
   */
  private final static SparseIntArray layoutTypes;
  

  static
    {
    layoutTypes = new SparseIntArray(2);
    layoutTypes.put(R.layout.gt7, LAYOUT_GT7);
    layoutTypes.put(R.layout.naw, LAYOUT_NAW);
    }
  
  @Override
  public List<DataBinderMapper> collectDependencies()
    {
    // The capacity matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.lib.ui.kit.base.BaseBinderMapper());
    result.add(new app.lib.ui.kit.widget.WidgetBinderMapper());
    result.add(new app.lib.ui.kit.data.DataModuleBinderMapper());
    result.add(new app.feature.core.FeatureBinderMapper());
    result.add(new app.feature.common.CommonBinderMapper());
    result.add(new app.core.net.api.ChargeDataBinderMapper());
    result.add(new app.binding.layout.LayoutBinderMapper());
    return result;
    }

  @Override
  public String convertBrIdToString(int localId) 
    {
    // Any id outside 0 to 3 gives null, because SparseArray.get returns null for a missing key.
    String result = BrIdLookup.nameById.get(localId);
    return result;
    }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
    {
    // For an unknown layout id this is 0, so the block is skipped and the method returns null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) 
      {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than returning
      // null.
      if(tag == null) 
        {
        throw new RuntimeException(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 28));
        }
      switch(localizedLayoutId) 
        {
          case LAYOUT_GT7: 
            {
            // The tag must equal the expected string exactly. Any other tag throws, with the tag
            // appended to the message.
            if(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 111).equals(tag)) 
              {
              return new app.module.base.databinding.bindings.Gt7BindingImpl(component, view);
              }
            throw new IllegalArgumentException(app.text.builder.TextHelper.appendDecodedObject(new byte[]{}, 98, new StringBuilder(), tag));
            }
          case LAYOUT_NAW: 
            {
            if(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 249).equals(tag)) 
              {
              return new app.module.base.databinding.bindings.NawBindingImpl(component, view);
              }
            throw new IllegalArgumentException(app.text.builder.TextHelper.appendObjectToString(new byte[]{}, 231, new StringBuilder(), tag));
            }
        }
      }
    return null;
    }

  @Override
  public int getLayoutId(String tag) 
    {
    // A null tag gives 0, the same as an unknown tag, so callers need only one check for "no
    // layout".
    if(tag == null) 
      {
      return 0;
      }
    Integer tmpVal = LayoutIdLookup.idByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
    }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
    {
    if(views == null || views.length == 0) 
      {
      return null;
      }
    // A layout missing from layoutTypes reads as 0 here and returns null before any view is
    // touched.
    if(layoutTypes.get(layoutId) <= 0) 
      {
      return null;
      }
    final Object tag = views[0].getTag();
    if(tag == null) 
      {
      throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 189));
      }
    // A known layout whose first view is tagged still ends in null, because no case builds a
    // binding from several views.
    return null;
    }

  /**
   * 布局标签到布局资源 ID 的映射
   */
  public static class LayoutIdLookup 
    {
    public static final HashMap<String, Integer> idByName;
    
    static 
      {
      // Filled once at class load. The keys are produced at runtime by decodeText, not written as
      // literals.
      idByName = new HashMap<String, Integer>(2);
      idByName.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 37), Integer.valueOf(R.layout.gt7));
      idByName.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 180), Integer.valueOf(R.layout.naw));
      }

    private LayoutIdLookup() 
      {
      }
    }

  /**
   * BR ID 到名称的映射
   */
  public static class BrIdLookup 
    {
    public static final SparseArray<String> nameById;
    
    static 
      {
      nameById = new SparseArray<String>(4);
      nameById.put(0, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 17));
      nameById.put(1, NativeStringDecoder.decodeString(new byte[]{}, 178));
      nameById.put(2, NativeStringDecoder.decodeString(new byte[]{}, 244));
      nameById.put(3, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 164));
      }

    private BrIdLookup() 
      {
      }
    }
}
