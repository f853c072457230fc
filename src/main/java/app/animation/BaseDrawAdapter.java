package app.animation;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the vertical draw feed: one page a item; each page is drawn by a {@link Base} holder.
 */
public class BaseDrawAdapter<T extends BaseDrawAdapter.Base> extends PagerAdapter {
    public final Context context;
    public final List<Object> items = new ArrayList<>();

    public BaseDrawAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object instanceof Base ? ((Base) object).itemView == view : view == object;
    }

    /** Pages from positionStart on shift after a removal: the pager rebuilds them. */
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        notifyDataSetChanged();
    }

    /** One page: its layout (a layout id or a view), bound to the page's item. */
    public abstract static class Base<DT> {
        public View itemView;

        public abstract Object getLayoutId();

        public void bindModel(DT data, int position, @NonNull View itemView) {
        }

        public void onBind(boolean isPlay, DT data, int position, @NonNull View itemView) {
        }

        public void onDestroy() {
        }
    }
}
