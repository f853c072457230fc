package app.ui.dislike;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;

/**
 * The dislike pop-up shown beside an item: one choice; picking it closes the pop-up and tells the listener.
 */
public class Transaction2 extends PopupWindow {

    public Transaction2(Context context, final DislikeListener listener) {
        super(context);
        TextView choice = new TextView(context);
        choice.setText(R.string.ttdp_dislike_index_dislike_text);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDisliked();
                }
            }
        });
        setContentView(choice);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public interface DislikeListener {
        void onDisliked();
    }
}
