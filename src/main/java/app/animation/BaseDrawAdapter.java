package app.animation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
    private boolean rebuildPages;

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

    @Override
    public int getItemPosition(@NonNull Object object) {
        return rebuildPages ? POSITION_NONE : super.getItemPosition(object);
    }

    /** The page of an item: its holder's layout, bound to the item; a blank view where no holder draws it. */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = items.get(position);
        T holder = createHolder(item, position);
        if (holder == null) {
            View page = new View(context);
            container.addView(page);
            return page;
        }
        Object layout = holder.getLayoutId();
        holder.itemView = layout instanceof View ? (View) layout
                : LayoutInflater.from(context).inflate((Integer) layout, container, false);
        holder.bindModel(item, position, holder.itemView);
        holder.onBind(false, item, position, holder.itemView);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof Base) {
            container.removeView(((Base) object).itemView);
            ((Base) object).onDestroy();
        } else {
            container.removeView((View) object);
        }
    }

    /** The holder that draws an item's page; none by default. */
    public T createHolder(Object item, int position) {
        return null;
    }

    /** Pages from positionStart on shift after a removal: the pager rebuilds them. */
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        rebuildPages = true;
        notifyDataSetChanged();
        rebuildPages = false;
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
