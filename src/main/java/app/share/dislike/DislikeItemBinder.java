/*
 * Binds one dislike option string to an icon, a title and a click handler. Each of the four known
 * keys maps to a drawable and a string resource. On click, the handler casts the adapter callback
 * back to DislikeListener to reach the owning dialog, passes the key to its selectListener and
 * then dismisses the dialog.
 */
package app.share.dislike;

import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import app.ui.adapter2.AdapterDelegate;
import app.ui.adapter2.BaseViewHolder2;

public class DislikeItemBinder extends AdapterDelegate {

    public DislikeAdapter.Callback2 listener;

    @Override
    public void onBindViewHolder(final BaseViewHolder2 viewHolder, Object item, int position) {
        final String dislikeItem = (String) item;

        // Keys are matched by hash first, then by equality, as a string switch does
        int icon;
        // An unknown string, or one whose hash matches a case but which does not equal its key,
        // leaves icon at -1 as the resource id.
        switch (dislikeItem.hashCode()) {
            case -934521548:
                icon = dislikeItem.equals(Base64XorKt.decodeText(new byte[]{}, 31)) ? R.drawable.ttdp_share_report : -1;
                break;
            case 1052233881:
                icon = dislikeItem.equals(NativeStringDecoder.decodeString(new byte[]{}, 3)) ? R.drawable.ttdp_share_privacy_setting : -1;
                break;
            case 1505434244:
                icon = dislikeItem.equals(NativeStringDecoder.decodeString(new byte[]{}, 145)) ? R.drawable.ttdp_share_copylink : -1;
                break;
            case 1671642405:
                icon = dislikeItem.equals(Base64XorKt.decodeText(new byte[]{}, 104)) ? R.drawable.ttdp_share_dislike : -1;
                break;
            default:
                icon = -1;
                break;
        }
        viewHolder.findView(R.id.ttdp_iv_icon).setBackgroundResource(icon);

        int name;
        // This is the same hash-then-equality lookup as above, now resolving the title string
        // resource for the same four cases.
        switch (dislikeItem.hashCode()) {
            case -934521548:
                name = dislikeItem.equals(NativeStringDecoder.decodeString(new byte[]{}, 45)) ? R.string.ttdp_str_report : -1;
                break;
            case 1052233881:
                name = dislikeItem.equals(Base64XorKt.decodeText(new byte[]{}, 42)) ? R.string.ttdp_str_privacy_setting : -1;
                break;
            case 1505434244:
                name = dislikeItem.equals(NativeStringDecoder.decodeString(new byte[]{}, 76)) ? R.string.ttdp_str_copylink : -1;
                break;
            case 1671642405:
                name = dislikeItem.equals(NativeStringDecoder.decodeString(new byte[]{}, 163)) ? R.string.ttdp_dislike_index_dislike_text : -1;
                break;
            default:
                name = -1;
                break;
        }

        ((TextView) viewHolder.findView(R.id.ttdp_tv_title)).setText(name);

        viewHolder.setOnClickListener2(R.id.ttdp_ll_channel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The cast requires the callback to be a DislikeListener, as
                    // DislikeDialog.onCreate supplies; any other Callback2 would throw
                    // ClassCastException here.
                    DislikeListener dislikeListener = (DislikeListener) listener;

                    // selectListener is read at click time, so a listener set after binding is
                    // still used, and one cleared by dismiss is skipped.
                    DislikeDialog.OnSelectListener selectListener = dislikeListener.dialog.selectListener;
                    if (selectListener != null) {
                        selectListener.onSelect(dislikeItem);
                    }
                    // The dialog is dismissed whether or not a selectListener was set.
                    dislikeListener.dialog.dismiss();
                }
            }
        });
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Every String item is handled by this delegate, including strings that match no known
        // key.
        return item instanceof String;
    }

    @Override
    public Object getViewType() {
        return R.layout.ttdp_item_share_dialog;
    }
}
