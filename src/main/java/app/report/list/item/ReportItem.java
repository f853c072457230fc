/*
 * Binds each IdLabel row of the report-reason list as a radio button and handles clicks on it. A
 * click records the chosen label on the owning dialog and unchecks the row that was selected
 * before. For code 321 it shows the free-text layout and ties the commit button to that input; for
 * other codes it hides the layout and enables commit. selectedPosition is shared with
 * ReportList.selectedReason, which can preset it.
 */
package app.report.list.item;

import android.view.View;
import android.widget.RadioButton;

import com.bytedance.sdk.dp.R;

import app.telemetry.model.IdLabel;
import app.ui.adapter2.AdapterDelegate;
import app.ui.adapter2.BaseViewHolder2;

public class ReportItem extends AdapterDelegate {
    /**
     * Adapter position of the checked row, or -1 when none. It is read on click to find the
     * previous row, then overwritten.
     */
    public int selectedPosition = -1;
    /**
     * Must be a ReportFragment.ItemSelectListener by the time a row is clicked, because the click
     * handler casts it to reach the dialog.
     */
    public ReportList.ReportListener listener;

    @Override
    public void onBindViewHolder(final BaseViewHolder2 holder, Object obj, final int position) {
        // Rows whose item is not an IdLabel are left unbound.
        if (holder == null || !(obj instanceof IdLabel)) {
            return;
        }
        final IdLabel label = (IdLabel) obj;
        int btnId = R.id.ttdp_item_radio_btn;
        holder.setText4(btnId, label.message);
        holder.setOnClickListener2(btnId, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // id 321 is the option that shows the free-text input
                boolean hasLink = label.code == 321;
                // Captured before selectedPosition is overwritten so the old row can still be
                // located.
                int lastPosition = selectedPosition;
                ReportFragment dialog = ((ReportFragment.ItemSelectListener) listener).dialog;
                if (label != null) {
                    if (hasLink) {
                        dialog.originalLinkLayout.setVisibility(View.VISIBLE);
                        // For code 321 commit stays disabled until the input holds text, so an
                        // empty field leaves it off.
                        dialog.commitButton.setEnabled(dialog.originalLinkInput.getText() != null
                                && !"".equals(dialog.originalLinkInput.getText().toString()));
                    } else {
                        dialog.originalLinkLayout.setVisibility(View.GONE);
                        dialog.commitButton.setEnabled(true);
                    }
                    dialog.reportItem = label;
                    // The previous row may be off screen, in which case no holder comes back and
                    // nothing is unchecked.
                    BaseViewHolder2 lastHolder = (BaseViewHolder2) dialog.reportList.findViewHolderForAdapterPosition(lastPosition);
                    if (lastHolder != null) {
                        ((RadioButton) lastHolder.findView(R.id.ttdp_item_radio_btn)).setChecked(false);
                    }
                }
                selectedPosition = position;
                RadioButton btn = (RadioButton) holder.findView(R.id.ttdp_item_radio_btn);
                btn.setChecked(true);
            }
        });
    }

    @Override
    public boolean isForViewType(Object o, int position) {
        // Claims every IdLabel, so this delegate renders each row of the list.
        return o instanceof IdLabel;
    }

    @Override
    public Object getViewType() {
        // The layout resource id serves as the view-type key.
        return R.layout.ttdp_item_report_list;
    }
}
