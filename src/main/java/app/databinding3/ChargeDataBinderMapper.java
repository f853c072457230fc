/*
 * Resolves Android data-binding layouts by translating a layout resource id through a local index
 * to one of five binding classes, after checking that the root view's tag equals the string
 * computed for that layout. LayoutIdMap maps tag strings back to layout resource ids, and
 * BrIdStrings maps binding ids to names. Both tables, like the index, are filled once by static
 * initializers when their class loads. Layouts this class does not index are left to the mappers
 * returned by collectDependencies.
 */
package app.databinding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.activity.tracker.BindingMapper;
import app.binding.layout.LayoutBinderMapper;
import app.text.builder.TextHelper;
import app.ui.binding.LayoutFiveBinding;
import app.ui.binding.LayoutFourBinding;
import app.ui.binding.LayoutOneBinding;
import app.ui.binding.LayoutThreeBinding;
import app.ui.binding.LayoutTwoBinding;
import app.util.crypto.Base64XorKt;

public class ChargeDataBinderMapper extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so a value of 0
   * means the layout is not handled by this mapper.
   */
  private static final int layoutIdOne = 1;
  private static final int layoutIdTwo = 2;
  private static final int layoutIdThree = 3;
  private static final int layoutIdFour = 4;
  private static final int layoutIdFive = 5;
  // Maps layout resource ids to the local binding ids above
  private static final SparseIntArray layoutIndex = new SparseIntArray(5);

  static {
    // Each of the five layouts gets its own local id, and getDataBinder switches on that local id
    // rather than on the resource id.
    layoutIndex.put(R.layout.jyd, layoutIdOne);
    layoutIndex.put(R.layout.y4y, layoutIdTwo);
    layoutIndex.put(R.layout.f53, layoutIdThree);
    layoutIndex.put(R.layout.k2z, layoutIdFour);
    layoutIndex.put(R.layout.wpl, layoutIdFive);
  }

  public ChargeDataBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 only sizes the list, and three mappers are added to it.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(11);
    arrayList.add(new DataBinderMapperImpl());
    arrayList.add(new BindingMapper());
    arrayList.add(new LayoutBinderMapper());
    return arrayList;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 5 yields null.
    String localVal = BrIdStrings.brIdNames.get(localId);
    return localVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, an unregistered layout id gives 0 here, and the method returns null so that
    // another mapper can handle it.
    int localizedLayoutId = layoutIndex.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    // A registered layout whose root view has no tag throws a RuntimeException instead of
    // returning null.
    Object tag = view.getTag();
    if(tag == null) {
      String o = Base64XorKt.decodeText(new byte[]{}, 156);
      throw new RuntimeException(o);
    }
    switch(localizedLayoutId) {
      case layoutIdOne: {
        // The tag must equal the string computed for this layout. On a mismatch, TextHelper builds
        // a message from the tag and an IllegalArgumentException is thrown. The other four cases
        // follow the same pattern.
        if(!Base64XorKt.decodeText(new byte[]{}, 220).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = TextHelper.appendObjectToString(new byte[]{}, 253, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new LayoutOneBinding(bindingComponent, view);
      }
      case layoutIdTwo: {
        if(!Base64XorKt.decodeText(new byte[]{}, 41).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = TextHelper.appendDecodedObject(new byte[]{}, 160, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new LayoutTwoBinding(bindingComponent, view);
      }
      case layoutIdThree: {
        if(!Base64XorKt.decodeText(new byte[]{}, 158).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = TextHelper.appendDecodedObject(new byte[]{}, 121, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new LayoutThreeBinding(bindingComponent, view);
      }
      case layoutIdFour: {
        if(!NativeStringDecoder.decodeString(new byte[]{}, 133).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = TextHelper.appendDecodedObject(new byte[]{}, 230, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new LayoutFourBinding(bindingComponent, view);
      }
      case layoutIdFive: {
        if(!NativeStringDecoder.decodeString(new byte[]{}, 179).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = TextHelper.appendDecodedObject(new byte[]{}, 29, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new LayoutFiveBinding(bindingComponent, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // The null check guards the unboxing, because HashMap.get returns null for a missing key.
    int tmpId = tmpVal == null ? 0 : tmpVal;
    return tmpId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This multi-view variant returns null for a null or empty array and for an unregistered
    // layout, and it throws when the first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndex.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      String o = Base64XorKt.decodeText(new byte[]{}, 58);
      throw new RuntimeException(o);
    }
    return null;
  }

  public static class LayoutIdMap {

    /**
     * The keys are strings computed at class load. If two calls produced the same key, the later
     * put would replace the earlier layout.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(5);

    static {
      layoutIds.put(Base64XorKt.decodeText(new byte[]{}, 61), R.layout.jyd);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 246), R.layout.y4y);
      layoutIds.put(Base64XorKt.decodeText(new byte[]{}, 212), R.layout.f53);
      layoutIds.put(Base64XorKt.decodeText(new byte[]{}, 109), R.layout.k2z);
      layoutIds.put(Base64XorKt.decodeText(new byte[]{}, 90), R.layout.wpl);
    }

    private LayoutIdMap() {}
  }

  public static class BrIdStrings {

    /**
     * Ids 0 through 5 are filled, and convertBrIdToString reads from this table.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<>(6);

    static {
      brIdNames.put(0, Base64XorKt.decodeText(new byte[]{}, 114));
      brIdNames.put(1, NativeStringDecoder.decodeString(new byte[]{}, 240));
      brIdNames.put(2, NativeStringDecoder.decodeString(new byte[]{}, 106));
      brIdNames.put(3, Base64XorKt.decodeText(new byte[]{}, 129));
      brIdNames.put(4, Base64XorKt.decodeText(new byte[]{}, 44));
      brIdNames.put(5, NativeStringDecoder.decodeString(new byte[]{}, 62));
    }

    private BrIdStrings() {}
  }
}
