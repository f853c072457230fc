package app.ui.adapter2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.util.ScreenUtil;

/** Even gaps between the cells of a two-column grid. */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public ItemDecoration(Context context) {
        ScreenUtil.initScreenMetrics(context);
        space = ScreenUtil.dpToPx(1.0f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position % 2 == 0 ? 0 : space / 2;
        outRect.right = position % 2 == 0 ? space / 2 : 0;
        outRect.bottom = space;
    }
}
