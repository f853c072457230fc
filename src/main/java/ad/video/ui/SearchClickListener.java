/*
 * On click, opens the search activity with the holder's current item and report labels. It then
 * builds an analytics event from the same item and position and sends it through the text helper.
 * Every value is read from the host at click time, so the holder's current item must be set before
 * a click arrives.
 */
package ad.video.ui;

import android.view.View;

import app.analytics.event2.EventBuilder;
import app.dp.report.ReportMessages;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;
import com.bytedance.sdk.dp.act.DPSearchActivity;
import com.x.q.NativeStringDecoder;

public class SearchClickListener implements View.OnClickListener {

    public final DrawItemHolder host;

    public SearchClickListener(DrawItemHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        // The state label and message are computed from position and layout type here and again
        // for the event, so both reports carry matching values.
        DPSearchActivity.oOoo00o0(host.currentItem.title, host.groupId, ReportMessages.getStateLabel(host.currentItem, host.position, host.layoutType), host.currentItem.endTime, host.currentItem.key, Base64XorKt.decodeText(new byte[]{}, 108),
                host.itemKey, ReportMessages.getMessage(host.position, host.layoutType), ReportMessages.getTitle(host.position), ReportMessages.getCategory(host.position), host.extraParams);

        // The event is keyed by the holder's group id and item key and carries the holder's extra
        // parameters.
        EventBuilder li = new EventBuilder(host.groupId, Base64XorKt.decodeText(new byte[]{}, 141), host.itemKey, host.extraParams);
        li.putLong(Base64XorKt.decodeText(new byte[]{}, 63), host.currentItem.endTime);
        li.putString(Base64XorKt.decodeText(new byte[]{}, 139), host.currentItem.subtitle);
        li.putString(Base64XorKt.decodeText(new byte[]{}, 81), ReportMessages.getMessage(host.position, host.layoutType));
        li.putString(Base64XorKt.decodeText(new byte[]{}, 192), ReportMessages.getStateLabel(host.currentItem, host.position, host.layoutType));
        li.putString(NativeStringDecoder.decodeString(new byte[]{}, 74), host.currentItem.key);
        li.putString(NativeStringDecoder.decodeString(new byte[]{}, 5), NativeStringDecoder.decodeString(new byte[]{}, 77));
        li.putString(NativeStringDecoder.decodeString(new byte[]{}, 9), ReportMessages.getTitle(host.position));

        // Sent only after all fields are put, with the holder's position passed alongside the
        // event.
        TextHelper.sendThenFlush(host.position, li, NativeStringDecoder.decodeString(new byte[]{}, 84));
    }

}
