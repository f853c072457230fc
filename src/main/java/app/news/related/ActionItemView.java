package app.news.related;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;

/** One action (like, favourite, share) of an article's bottom bar: its icon and its word. */
public class ActionItemView extends FrameLayout {
    public ImageView iconView;
    public TextView textView;

    public ActionItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ttdp_news_detail_like_layout, this, true);
        iconView = findViewById(R.id.ttdp_news_detail_like_img);
        textView = findViewById(R.id.ttdp_news_detail_like_text);
    }
}
