/*
 * Maps four data-binding layouts to their generated binding classes and hands other layouts to
 * dependency mappers. A view lookup first turns the layout resource id into a kind from 1 to 4. It
 * then checks that the root view's tag matches the string expected for that layout and builds the
 * matching binding. String keys resolve to layout ids through LayoutIdMap, and BR ids resolve to
 * names through BrIdMap, both filled once at class load.
 */
package app.binding.layout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.layout.main.databinding.PrimaryLayoutBinding;
import app.binding.layout.main.databinding.QuaternaryLayoutBinding;
import app.binding.layout.main.databinding.SecondaryLayoutBinding;
import app.binding.layout.main.databinding.TertiaryLayoutBinding;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  private static final int KIND_1 = 1;

  private static final int KIND_2 = 2;

  private static final int KIND_3 = 3;

  private static final int KIND_4 = 4;

  /**
   * SparseIntArray.get returns 0 for absent keys, so kinds start at 1 and 0 means the layout is
   * not handled here.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(4);

  static {
    LAYOUT_CODES.put(R.layout.bz9, KIND_1);
    LAYOUT_CODES.put(R.layout.vj9, KIND_2);
    LAYOUT_CODES.put(R.layout.epa, KIND_3);
    LAYOUT_CODES.put(R.layout.imr, KIND_4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The returned mappers answer layouts and ids that this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new app.activity.tracker.BindingMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int layoutCode) {
    // Only ids 0 and 1 are stored, and any other id yields null from SparseArray.get.
    return BrIdMap.NAMES.get(layoutCode);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutCode) {
    int kind = LAYOUT_CODES.get(layoutCode);
    // For example, an unlisted layout id gives kind 0, so null is returned rather than an
    // exception.
    if (kind <= 0) {
      return null;
    }

    Object tag = view.getTag();
    // A binding root without a tag cannot be checked, so this fails hard instead of returning
    // null.
    if (tag == null) {
      final String body = Base64XorKt.decodeText(new byte[]{}, 201);
      throw new RuntimeException(body);
    }

    if (kind == KIND_1) {
      // A tag that does not match means the inflated view does not fit this binding. The thrown
      // message is built from the actual tag.
      if (!NativeStringDecoder.decodeString(new byte[]{}, 180).equals(tag)) {
        StringBuilder sb = new StringBuilder();
        final String fmt = TextHelper.appendObjectToString(new byte[]{}, 88, sb, tag);
        throw new IllegalArgumentException(fmt);
      }
        return new PrimaryLayoutBinding(component, view);
      }
    if (kind == KIND_2) {
      if (!NativeStringDecoder.decodeString(new byte[]{}, 238).equals(tag)) {
        StringBuilder sb = new StringBuilder();
        final String fmt = TextHelper.appendObjectToString(new byte[]{}, 24, sb, tag);
        throw new IllegalArgumentException(fmt);
      }
        return new SecondaryLayoutBinding(component, view);
      }
    if (kind == KIND_3) {
      if (!Base64XorKt.decodeText(new byte[]{}, 10).equals(tag)) {
        StringBuilder sb = new StringBuilder();
        final String fmt = TextHelper.appendObjectToString(new byte[]{}, 60, sb, tag);
        throw new IllegalArgumentException(fmt);
      }
        return new TertiaryLayoutBinding(component, view);
      }
    if (kind == KIND_4) {
      if (!Base64XorKt.decodeText(new byte[]{}, 213).equals(tag)) {
        StringBuilder sb = new StringBuilder();
        final String fmt = TextHelper.appendObjectToString(new byte[]{}, 8, sb, tag);
        throw new IllegalArgumentException(fmt);
      }
        return new QuaternaryLayoutBinding(component, view);
      }
  // Reached only if LAYOUT_CODES held a kind outside 1 to 4.
  return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null key gives 0, the same as an unknown key, so callers only need to test for 0.
    if (key == null) {
      return 0;
    }
    Integer tmpCode = LayoutIdMap.LAYOUT_IDS.get(key);
    // The null check avoids unboxing a missing entry.
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutCode) {
    // In this multi-root variant, every path returns null or throws. Only the first view's tag is
    // checked.
    if (views == null || views.length == 0) {
      return null;
    }
    int kind = LAYOUT_CODES.get(layoutCode);
    if (kind <= 0) {
      return null;
    }

    if (views[0].getTag() == null)
      throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 195));

    return null;
  }

  public static class BrIdMap {
    public static final SparseArray<String> NAMES = new SparseArray<String>(2);

    static {
      NAMES.put(0, NativeStringDecoder.decodeString(new byte[]{}, 220));
      NAMES.put(1, Base64XorKt.decodeText(new byte[]{}, 105));
    }

    private BrIdMap() {
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(4);

    static {
      // The four keys map to the same four layouts listed in LAYOUT_CODES.
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 205), R.layout.bz9);
      LAYOUT_IDS.put(Base64XorKt.decodeText(new byte[]{}, 237), R.layout.vj9);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 174), R.layout.epa);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 210), R.layout.imr);
    }

    private LayoutIdMap() {
    }
  }
}
