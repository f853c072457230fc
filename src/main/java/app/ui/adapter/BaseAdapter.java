package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter2.AdapterDelegate;
import app.ui.adapter2.BaseViewHolder2;
import app.ui.adapter2.PositionMap;

/**
 * List adapter over item delegates: each item is drawn by the first delegate that takes it
 * ({@link AdapterDelegate#isForViewType}); the delegate's view type is a layout id or a ready view.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    public final Context context;
    public final List<Object> items = new ArrayList<>();
    public final PositionMap positionMap = new PositionMap();
    public OnItemClickListener listener;

    public BaseAdapter(Context context) {
        this.context = context;
        positionMap.addItems(createDelegates());
    }

    public abstract List<AdapterDelegate> createDelegates();

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < positionMap.items.size(); i++) {
            if (positionMap.items.valueAt(i).isForViewType(item, position)) {
                return positionMap.items.keyAt(i);
            }
        }
        return BaseViewHolder2.ITEM_VIEW_TYPE_DEFAULT;
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterDelegate delegate = positionMap.items.get(viewType);
        Object type = delegate != null ? delegate.getViewType() : null;
        View view;
        if (type instanceof View) {
            view = (View) type;
        } else if (type instanceof Integer) {
            view = LayoutInflater.from(context).inflate((Integer) type, parent, false);
        } else {
            view = new View(context);
        }
        return new BaseViewHolder2(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder2 holder, int position) {
        final Object item = items.get(position);
        AdapterDelegate delegate = positionMap.items.get(holder.getItemViewType());
        if (delegate != null) {
            delegate.onBindViewHolder(holder, item, position);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, item, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return listener != null && listener.onItemLongClick(v, item, holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        AdapterDelegate delegate = positionMap.items.get(holder.getItemViewType());
        if (delegate != null) {
            delegate.onBindPayload(holder, items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(int index, Object item) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    public void addAll(List<?> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Takes the item at position out of the list (a disliked or replaced item). */
    public void removeListener(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, Object data, BaseViewHolder2 holder, int position);

        boolean onItemLongClick(View v, Object data, BaseViewHolder2 holder, int position);
    }
}
