package app.databinding10;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

/** The recycle bin's bindings: its rows, its tabs and its pager. */
public final class ChargeViewBindings {

    private ChargeViewBindings() {
    }

    /** Binding of layout ssg: a recycle-bin row: its picture, the selected mark, the days since it was recycled and the video mark. */
    public static class ChargeItemViews extends ViewDataBinding {

        @Nullable
        private static final SparseIntArray sViewsWithIds;

        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.rowLayout, 1);
            sViewsWithIds.put(R.id.selectedBackground, 2);
            sViewsWithIds.put(R.id.thumbnail, 3);
            sViewsWithIds.put(R.id.sizeText, 4);
            sViewsWithIds.put(R.id.divider, 5);
        }

        @NonNull
        public final android.view.View rowLayout;

        @NonNull
        public final android.view.View selectedBackground;

        @NonNull
        public final android.widget.ImageView thumbnail;

        @NonNull
        public final android.widget.TextView sizeText;

        @NonNull
        public final android.view.View divider;

        public ChargeItemViews(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
        }

        private ChargeItemViews(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0);
            this.rowLayout = (android.view.View) bindings[1];
            this.selectedBackground = (android.view.View) bindings[2];
            this.thumbnail = (android.widget.ImageView) bindings[3];
            this.sizeText = (android.widget.TextView) bindings[4];
            this.divider = (android.view.View) bindings[5];
            ((View) bindings[0]).setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @NonNull
        public static ChargeItemViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return ViewDataBinding.<ChargeItemViews>inflateInternal(inflater, R.layout.ssg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Override
        public void invalidateAll() {
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }
    }

    /** Binding of layout fragment_item_picker: a recycle-bin tab: title, select-all, the grid, its empty view and the selected count. */
    public static class ItemPickerBinding extends ViewDataBinding {

        @Nullable
        private static final SparseIntArray sViewsWithIds;

        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.headerText, 1);
            sViewsWithIds.put(R.id.titleText, 2);
            sViewsWithIds.put(R.id.selectAllButton, 3);
            sViewsWithIds.put(R.id.recyclerView, 4);
            sViewsWithIds.put(R.id.emptyView, 5);
            sViewsWithIds.put(R.id.footerView, 6);
            sViewsWithIds.put(R.id.countText, 7);
        }

        @NonNull
        public final android.widget.TextView headerText;

        @NonNull
        public final android.widget.TextView titleText;

        @NonNull
        public final android.widget.TextView selectAllButton;

        @NonNull
        public final androidx.recyclerview.widget.RecyclerView recyclerView;

        @NonNull
        public final android.widget.TextView emptyView;

        @NonNull
        public final android.view.View footerView;

        @NonNull
        public final android.widget.TextView countText;

        public ItemPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
        }

        private ItemPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0);
            this.headerText = (android.widget.TextView) bindings[1];
            this.titleText = (android.widget.TextView) bindings[2];
            this.selectAllButton = (android.widget.TextView) bindings[3];
            this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
            this.emptyView = (android.widget.TextView) bindings[5];
            this.footerView = (android.view.View) bindings[6];
            this.countText = (android.widget.TextView) bindings[7];
            ((View) bindings[0]).setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @NonNull
        public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return ViewDataBinding.<ItemPickerBinding>inflateInternal(inflater, R.layout.fragment_item_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Override
        public void invalidateAll() {
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }
    }

    /** Binding of layout dpp: the recycled-item pager: the pages, their counter and size, and the close, restore and delete buttons. */
    public static class RecycledPagerBinding extends ViewDataBinding {

        @Nullable
        private static final SparseIntArray sViewsWithIds;

        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.pager, 1);
            sViewsWithIds.put(R.id.closeButton, 2);
            sViewsWithIds.put(R.id.pageCounter, 3);
            sViewsWithIds.put(R.id.infoText, 4);
            sViewsWithIds.put(R.id.saveButton, 5);
            sViewsWithIds.put(R.id.deleteButton, 6);
        }

        @NonNull
        public final androidx.viewpager2.widget.ViewPager2 pager;

        @NonNull
        public final android.view.View closeButton;

        @NonNull
        public final android.widget.TextView pageCounter;

        @NonNull
        public final android.widget.TextView infoText;

        @NonNull
        public final android.widget.TextView saveButton;

        @NonNull
        public final android.widget.TextView deleteButton;

        public RecycledPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
        }

        private RecycledPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0);
            this.pager = (androidx.viewpager2.widget.ViewPager2) bindings[1];
            this.closeButton = (android.view.View) bindings[2];
            this.pageCounter = (android.widget.TextView) bindings[3];
            this.infoText = (android.widget.TextView) bindings[4];
            this.saveButton = (android.widget.TextView) bindings[5];
            this.deleteButton = (android.widget.TextView) bindings[6];
            ((View) bindings[0]).setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @NonNull
        public static RecycledPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return ViewDataBinding.<RecycledPagerBinding>inflateInternal(inflater, R.layout.dpp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Override
        public void invalidateAll() {
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }
    }
}
