// Stand-in for the content SDK's DPReportActivity page (com.bytedance.sdk.dp.act): it shows the app's report form
// (app.report.list.item.ReportFragment) for the item it was opened with, and closes once the form tells the outcome.
package com.bytedance.sdk.dp.act;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.report.list.item.ReportFragment;
import app.telemetry.model.ListingItem;
import app.ui.fragment.delegate.BaseFragment;

public class DPReportActivity extends DPActivityStarter implements ReportFragment.ReportListener {
    public static com.bytedance.sdk.dp.DPWidgetDrawParams oOO00Oo;
    public static Object oOoOO00o;
    public static Object o00OOOOo;
    public static Object oOO0OOoo;
    public static ooOoOooo o00OoO;

    /** Told of the outcome of a report. */
    public interface ooOoOooo {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(android.R.id.custom);
        setContentView(frame);
        ReportFragment page = new ReportFragment();
        page.drawParams = oOO00Oo;
        page.itemInfo = (ListingItem) oOO0OOoo;
        page.listener = this;
        getFragmentManager().beginTransaction().add(android.R.id.custom, page.getFragment2()).commitNow();
    }

    @Override
    public void attachPresenter(BaseFragment fragment) {
    }

    @Override
    public void detachPresenter(BaseFragment fragment) {
    }

    @Override
    public void onResult(boolean success) {
        finish();
    }
}
