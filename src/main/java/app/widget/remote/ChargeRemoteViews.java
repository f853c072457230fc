/*
 * RemoteViews for one row of a widget list, built on layout nor in the app's package. updateItem
 * picks one of two exclusive states: an item row (v5j shown, k3v hidden) when the chapter has a
 * non-empty subtitle, or a message (k3v shown, v5j hidden) otherwise.
 */
package app.widget.remote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;

import app.reader.chapter.model.ChapterInfo;
import app.util.crypto.Base64XorKt;
import app.util3.AppContext;

/**
 * 列表项RemoteViews
 */
public final class ChargeRemoteViews extends RemoteViews {

    public ChargeRemoteViews() {
        super(AppContext.INSTANCE.getContext().getPackageName(), R.layout.nor);
    }

    private void showMessage(int viewType) {
        this.setViewVisibility(R.id.v5j, View.GONE);
        this.setViewVisibility(R.id.k3v, View.VISIBLE);
        String msg;
        switch (viewType) {
            case 1:
                msg = Base64XorKt.decodeText(new byte[]{}, 148);
                break;
            case 2:
                msg = NativeStringDecoder.decodeString(new byte[]{}, 255);
                break;
            // Any viewType other than 1 or 2 clears the message text.
            default:
                msg = "";
        }
        this.setTextViewText(R.id.k3v, msg);
    }

    private void showItem(int position, ChapterInfo item) {
        this.setViewVisibility(R.id.v5j, View.VISIBLE);
        this.setViewVisibility(R.id.k3v, View.GONE);

         // Position is zero-based, so the first row shows 1, then a decoded string, then the
         // subtitle.
         this.setTextViewText(
            R.id.i04,
             String.valueOf(position + 1) +
                     NativeStringDecoder.decodeString(new byte[]{}, 249) +
                     item.getSubtitle()
        );

        // t0x is visible on the first row only.
        this.setViewVisibility(R.id.t0x, (position == 0) ? View.VISIBLE : View.GONE);

        // 设置点击事件
        Intent fillInIntent = new Intent();
        Bundle extras = new Bundle();
        extras.putString(NativeStringDecoder.decodeString(new byte[]{}, 41), item.getSubtitle());
        fillInIntent.putExtras(extras);
        // Only a fill-in intent is set here; on click it is merged into the pending intent
        // template of the hosting collection and carries the subtitle as an extra.
        this.setOnClickFillInIntent(R.id.v5j, fillInIntent);
    }

    public final void updateItem(int position, ChapterInfo item, int viewType) {
        String str;
        if (item != null) {
            str = item.getSubtitle();
        } else {
            str = null;
        }
        // A null item, or a null or empty subtitle, leaves viewType2 at 1 and shows the message
        // instead, so showItem never receives a null item.
        int viewType2 = 1;
        if (str != null && str.length() != 0)
            viewType2 = 0;


        if (viewType2 == 0) this.showItem(position, item);
        else this.showMessage(viewType);

    }
}
