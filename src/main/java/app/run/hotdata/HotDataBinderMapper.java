/*
 * Resolves one layout resource to its generated binding class for Android data binding.
 * getLayoutId turns a layout tag string into a resource id through InnerLayoutIdLookup, and
 * getDataBinder turns that resource id into a local case number through layoutIds, then checks the
 * root view's tag before building a ChargeLayoutBinding. collectDependencies returns the other
 * mappers for the framework to consult for layouts this one does not know. The three static tables
 * are filled once in class initializers and only read afterwards.
 */
package app.run.hotdata;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;

import app.ui.charge.binding.ChargeLayoutBinding;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotDataBinderMapper extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local case numbers; SparseIntArray.get returns 0
   * for an absent key, so 0 is kept free to mean "not handled here".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.tqy, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new instances of all nine dependency mappers; the initial capacity matches
    // that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.account.AccountBinderMapper());
    result.add(new app.databinding.layout.LayoutDataBinderMapper());
    result.add(new app.module.detail.DetailDataBinderMapper());
    result.add(new app.module.history.HistoryDataBinderMapper());
    result.add(new app.databinding.util.UtilDataBinderMapper());
    result.add(new app.core.binding.CoreBinderMapper());
    result.add(new app.about.main.AboutMainDataBinderMapper());
    result.add(new app.databinding5.BindingMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BrIdMap holds only id 0, so any other id yields null from SparseArray.get.
    return BrIdMap.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layout outside the table this is 0, the method skips to return null, and the framework
    // can fall back to the dependency mappers.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless root means the view did not come from a binding layout, so this fails with an
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[0], 41));
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the one expected tag string builds the binding; any other tag throws
          // IllegalArgumentException whose message has the tag appended.
          if(Base64XorKt.decodeText(new byte[0], 38).equals(tag)) {
                          return new ChargeLayoutBinding(bindingComponent, view);
                  }
          throw new IllegalArgumentException(TextHelper.appendAssociatedObject(new byte[0], 200, new StringBuilder(), tag));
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
    // Unknown tags give 0, the same miss value that getDataBinder checks for.
    Integer tmpVal = InnerLayoutIdLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root lookup: even for a known layout with a tagged first view, no binding is built and
    // null is returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64XorKt.decodeText(new byte[0], 116));
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(1);

    static {
      idsByName.put(NativeStringDecoder.decodeString(new byte[0], 4), R.layout.tqy);
    }
  }

  public static class BrIdMap{
    public static final SparseArray<String> names = new SparseArray<>(1);

    static {
      names.put(0, NativeStringDecoder.decodeString(new byte[0], 65));
    }
  }
}
