/*
 * Bottom-anchored dialog that lists dislike options in a horizontal RecyclerView. The constructor
 * builds the option list from AppSettings, keeping only known entries without duplicates, or uses
 * four fixed entries when none are configured. The setOption...Enabled methods then prune the
 * list. onCreate hands the list to a DislikeAdapter, whose binder reports a tap through
 * selectListener and closes the dialog. The enable setters take effect only when called before
 * onCreate, because the adapter copies items there.
 */
package app.share.dislike;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.config2.AppSettings;
import com.huandg.charge.R;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 不喜欢弹窗
 */
public class DislikeDialog extends Dialog {

    public TextView cancelTextView;
    public View cancelView;
    public RecyclerView recyclerView;
    public DislikeAdapter adapter;
    public OnSelectListener selectListener;

    public List<String> items;

    public DislikeDialog(@NonNull Context context) {
        super(context, R.style.mas);

        AppSettings appSettings = AppSettings.getInstance();
        // The stored list is copied, so removals made later by this dialog leave the settings list
        // unchanged.
        items = new ArrayList<>(appSettings.store.dislikeItems);
        if (items.isEmpty()) {
            items.add(Base64XorKt.decodeText(new byte[]{}, 244));
            items.add(Base64XorKt.decodeText(new byte[]{}, 19));
            items.add(NativeStringDecoder.decodeString(new byte[]{}, 221));
            items.add(NativeStringDecoder.decodeString(new byte[]{}, 134));
        } else {
            // Iterates a snapshot because items itself is cleared and refilled. Nulls and strings
            // that match none of the four accepted keys are dropped, and only the first occurrence
            // of a key is kept. For example, a stored list of a known key, an unknown key and the
            // same known key again yields one entry.
            List<String> clone = new ArrayList<>(items);

            items.clear();
            for (int i = 0; i < clone.size(); i++) {
                String s = clone.get(i);
                if (s != null && (s.equals(Base64XorKt.decodeText(new byte[]{}, 172))
                        || s.equals(Base64XorKt.decodeText(new byte[]{}, 115))
                        || s.equals(Base64XorKt.decodeText(new byte[]{}, 248))
                        || s.equals(NativeStringDecoder.decodeString(new byte[]{}, 98)))) {
                    if (!items.contains(s)) {
                        items.add(s);
                    }
                }
            }
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after dismissing so the dialog no longer holds the caller's listener; a later
        // tap then only closes the dialog.
        selectListener = null;
    }

    public void setOption1Enabled(boolean enabled) {
        // Passing true never adds an entry back, so removal is one-way.
        if (!enabled && items != null) {
            items.remove(NativeStringDecoder.decodeString(new byte[]{}, 64));
        }
    }

    public void setOption2Enabled(boolean enabled) {
        if (!enabled && items != null) {
            items.remove(Base64XorKt.decodeText(new byte[]{}, 123));
        }
    }

    public void setOption3Enabled(boolean enabled) {
        if (!enabled && items != null) {
            items.remove(Base64XorKt.decodeText(new byte[]{}, 60));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bytedance.sdk.dp.R.layout.ttdp_draw_share_layout);
        // Window animation is best-effort; any failure is swallowed so the dialog still opens.
        try {
            if (getWindow() != null) {
                getWindow().setWindowAnimations(R.style.yci);
            }
        } catch (Throwable ignored) {
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        cancelView = findViewById(com.bytedance.sdk.dp.R.id.ttdp_share_layout_cancel1);
        cancelTextView = findViewById(com.bytedance.sdk.dp.R.id.ttdp_share_layout_cancel2);
        cancelView.setOnClickListener(dismissClickListener);
        cancelTextView.setOnClickListener(dismissClickListener);

        recyclerView = findViewById(com.bytedance.sdk.dp.R.id.ttdp_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // DislikeListener carries this dialog to the item binder, which reads selectListener from
        // it when an item is clicked.
        adapter = new DislikeAdapter(getContext(), new DislikeListener(this));
        // The strings are copied into a List of Object to match the adapter's addAll.
        List<Object> newDatas = new ArrayList<>();
        newDatas.addAll(items);
        adapter.addAll(newDatas);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void show() {
        // Layout parameters are applied after super.show and pin the window to the bottom edge at
        // full width and content height, with no decor padding.
        super.show();
        try {
            if (getWindow() != null) {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(layoutParams);
            }
        } catch (Throwable ignored) {
        }
    }

    public View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public interface OnSelectListener {
        void onSelect(String item);
    }
}
