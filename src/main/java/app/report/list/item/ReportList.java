/*
 * Adapter for the report dialog's list of reasons. The constructor builds a fixed list of nine
 * IdLabel entries, each pairing a numeric code with a decoded label, and passes them to the base
 * adapter. createDelegates supplies the single ReportItem delegate that renders those rows.
 * selectedReason maps a code back to its list index so that delegate knows which row is checked.
 */
package app.report.list.item;

import android.content.Context;

import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.telemetry.model.IdLabel;
import app.ui.adapter.BaseAdapter;
import app.ui.adapter2.AdapterDelegate;
import app.util.crypto.StringDecoder;

public class ReportList extends BaseAdapter {
    public ReportItem reportItem;
    /**
     * Kept after construction so selectedReason can search it by code.
     */
    public List<Object> items;
    public ReportList(Context context, ReportListener reportListener) {
        super(context);
        items = new ArrayList<>();
        items.add(new IdLabel(318, StringDecoder.decode(new byte[]{}, 168)));
        items.add(new IdLabel(304, NativeStringDecoder.decode(new byte[]{}, 9)));
        items.add(new IdLabel(316, NativeStringDecoder.decode(new byte[]{}, 193)));
        items.add(new IdLabel(317, StringDecoder.decode(new byte[]{}, 134)));
        items.add(new IdLabel(302, NativeStringDecoder.decode(new byte[]{}, 35)));
        items.add(new IdLabel(301, StringDecoder.decode(new byte[]{}, 127)));
        items.add(new IdLabel(319, StringDecoder.decode(new byte[]{}, 33)));
        items.add(new IdLabel(321, NativeStringDecoder.decode(new byte[]{}, 19)));
        items.add(new IdLabel(315, NativeStringDecoder.decode(new byte[]{}, 39)));
        addAll(items);
        // reportItem is assigned only in createDelegates, so the listener is attached only if that
        // method ran before this line.
        if(reportItem!=null)reportItem.listener = reportListener;
    }

    @Override
    public List<AdapterDelegate> createDelegates() {
        List<AdapterDelegate> list = new ArrayList<>();
        // Stored so the constructor and selectedReason can reach the delegate's listener and
        // selectedPosition.
        reportItem = new ReportItem();
        list.add(reportItem);
        return list;
    }

    /** Marks the row of the chosen reason (by its code) as the selected one. */
    public void selectedReason(String reason, int code) {
        // The loop does not stop at a match, so with duplicate codes the last index wins. An
        // unknown code leaves the earlier selection unchanged.
        for (int i = 0; i < items.size(); i++) {
            if (((IdLabel) items.get(i)).code == code) {
                reportItem.selectedPosition = i;
            }
        }
    }

    public interface ReportListener{
        void onReport(IdLabel item);

    }
}
