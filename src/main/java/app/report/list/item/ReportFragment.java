/*
 * Runs a report page: the user picks a reason from a two-column grid, writes a description and,
 * for one reason code, an original link, then sends the report to a server. Picking a reason
 * stores it in reportItem and shows or hides the link row; the description and link inputs and the
 * pick all switch the commit button on or off. The commit click checks the network, the reason and
 * the link, then builds a signed request from device, session, region, language and time values.
 * The request result, or a missing itemInfo, goes to notifyReportResult, which tells the
 * draw-params listener and then the host's ReportListener. initPresenter and detach bracket the
 * page by attaching and detaching the host listener and posting a VideoStateEvent for reportType.
 */
package app.report.list.item;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.x.q.NativeStringDecoder;

import java.util.HashMap;

import app.ad.parse.ApiStringCallbackAlt;
import app.eventbus.EventBus;
import app.cleanup.SdkState;
import app.cleanup.SettingsManager;
import app.cleanup.ServerTimeClock;
import app.events.VideoStateEvent;
import app.net.request.ReportRequest;
import app.net.model2.ListResponse;
import app.net.util.UrlHelper;
import app.net.util.Callback2;
import app.telemetry.model.IdLabel;
import app.telemetry.model.ListingItem;
import app.cache.util.Logger2;
import app.cache.util.NetworkUtils;
import app.cache.util.StringUtils;
import app.cache.util.DeviceInfo;
import app.cache.util.ScreenUtil;
import app.cache.util.HashUtil;
import app.cache.util.ToastHelper;
import app.text.builder.TextHelper;
import app.ui.fragment.delegate.Attachable;
import app.ui.fragment.delegate.BaseFragment;
import app.ui.fragment.delegate.DelegateBase;
import app.ui.fragment.delegate.PresenterView;
import app.util.crypto.Base64XorKt;

public class ReportFragment extends DelegateBase implements PresenterView {
    /**
     * The grid adapter calls onReport when a reason row is picked. The reason is kept in
     * reportItem so the commit click can read its code later. The adapter gets the label for the
     * current language so it can mark the row as selected.
     */
    public ReportList.ReportListener itemListener = new ItemSelectListener(this) {
        @Override
        public void onReport(IdLabel item) {
            reportItem = item;
            adapter.selectedReason(item.stringMap.get(SettingsManager.getInstance().getLanguage()), item.code);

            // Only reason code 321 needs an original link, so only that code shows the link row.
            // Picking any other reason hides the row again.
            if (item.code == 321) {
                originalLinkLayout.setVisibility(View.VISIBLE);
            } else {
                originalLinkLayout.setVisibility(View.GONE);
            }

            // The button turns on only when the trimmed description is non-empty. For example, a
            // description of three spaces leaves it disabled.
            String des = complainDesInput.getText().toString();
            if (item != null && !"".equals(des.trim()) && !StringUtils.isBlank(des)) {
                commitButton.setEnabled(true);
            } else {
                commitButton.setEnabled(false);
            }
        }
    };

    public RecyclerView reportList;
    public ReportList adapter;
    public EditText originalLinkInput;
    public EditText complainDesInput;
    public TextView desCountView;
    public Button commitButton;

    /**
     * This is the reason last picked in the grid. It is null until onReport runs, and the commit
     * click does nothing while it is null.
     */
    public IdLabel reportItem;
    public RelativeLayout originalLinkLayout;

    /**
     * This is the item being reported. Its endTime goes into the request and the result map. When
     * it is null, the commit click reports success without making a request.
     */
    public ListingItem itemInfo;

    public String reportId;

    /**
     * Copied into every VideoStateEvent that initPresenter and detach post.
     */
    public int reportType;

    /**
     * Host callbacks. When this is null, initPresenter and detach skip both the attach or detach
     * call and the event post.
     */
    public ReportListener listener;
    /**
     * Supplies the top padding in dp and the outside result listener. initView reads it right
     * away, so it must be set before the view is built.
     */
    public DPWidgetDrawParams drawParams;

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_report;
    }

    @Override
    public Attachable createPresenter() {
        return new ReportItemFactory();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * This is the counterpart of initPresenter. It detaches from the host listener and posts an
     * event with active set to false for the same reportType that was posted as true on attach.
     */
    @Override
    public void detach() {
        super.detach();
        if (listener != null) {
            listener.detachPresenter(this);
            EventBus eventBus = EventBus.getInstance();
            VideoStateEvent event = new VideoStateEvent();
            event.active = false;
            event.type = reportType;
            eventBus.post(event);
        }
    }

    @Override
    public void initView(View rootView) {
        // mReportTopPadding is in dp and is converted to pixels before it becomes the root view's
        // top padding.
        rootView.setPadding(0, ScreenUtil.dpToPx(drawParams.mReportTopPadding), 0, 0);

        reportList = ((RecyclerView)findView(R.id.ttdp_report_list));
        adapter = new ReportList(getHostContext(), itemListener);
        reportList.setLayoutManager(new GridLayoutManager(getHostContext(), 2));
        reportList.setAdapter(adapter);

        originalLinkInput = ((EditText)findView(R.id.ttdp_report_original_link));
        originalLinkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any non-empty link text enables the button, and clearing the link disables it. This
            // does not look at the description check in onReport, so whichever of the two ran last
            // decides the button state.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !"".equals(editable.toString())) {
                    commitButton.setEnabled(true);
                } else {
                    commitButton.setEnabled(false);
                }
            }
        });
        complainDesInput = ((EditText)findView(R.id.ttdp_report_complain_des));
        desCountView = ((TextView)findView(R.id.ttdp_report_des_count));
        originalLinkLayout = (RelativeLayout) findView(R.id.ttdp_report_original_link_layout);
        complainDesInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the description's length as typed. For example, "hello" shows 5. No maximum is
            // enforced here.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                int len = editable.toString().length();
                desCountView.setText(String.valueOf(len));
            }
        });

        commitButton = (Button)findView(R.id.ttdp_btn_report_commit);
        // Stays disabled until a reason pick or link text turns it on.
        commitButton.setEnabled(false);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The offline check comes first. It shows the failure tip and sends nothing.
                if (!NetworkUtils.isNetworkConnected(getHostContext())) {
                    ToastHelper.showSimpleToast(getHostActivity(), getHostActivity().getResources().getString(R.string.ttdp_report_fail_tip),
                            DPToastType.NONE);
                    return;
                }
                if (reportItem == null) {
                    return;
                }

                String originalLink = originalLinkInput.getText().toString();
                // this reason requires a valid original link
                if (reportItem.code == 321) {
                    if (StringUtils.isBlank(originalLink)) {
                        ToastHelper.showSimpleToast(getHostActivity(), getHostActivity().getResources().getString(R.string.ttdp_report_original_link_tip),
                                DPToastType.NONE);
                        return;
                    }
                    // After the blank check, the whole link must match StringUtils.pattern. A link
                    // that only partly matches gets the correct-link tip.
                    if (!(originalLink != null && originalLink.trim().length() != 0
                            && StringUtils.pattern.matcher(originalLink).matches())) {
                        ToastHelper.showSimpleToast(getHostActivity(), getHostActivity().getResources().getString(R.string.ttdp_report_original_correct_link_tip),
                                DPToastType.NONE);
                        return;
                    }
                }

                long endTime;
                // With no itemInfo there is no endTime to send, so the report counts as succeeded
                // and no request is made.
                if (itemInfo == null) {
                    notifyReportResult(ReportFragment.this, true);
                    return;
                }

                // The description, code and endTime are read once at click time, so later edits do
                // not change a request that is already queued.
                String desStr = complainDesInput.getText().toString();
                int code = reportItem.code;
                endTime = itemInfo.endTime;
                // On success the callback logs and notifies true. On error it notifies false
                // first, then logs the error code and message.
                Callback2<ListResponse> callback = new Callback2<ListResponse>() {
                    @Override
                    public void onSuccess(ListResponse response) {
                        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 149),
                            Base64XorKt.decodeText(new byte[]{}, 227), null);

                        notifyReportResult(ReportFragment.this, true);
                    }

                    @Override
                    public void onError(int code, String error, @Nullable ListResponse t) {
                        notifyReportResult(ReportFragment.this, false);

                        String tag = NativeStringDecoder.decodeString(new byte[]{}, 101);
                        StringBuilder builder = new StringBuilder();
                        TextHelper.appendDecodedNumber(new byte[]{}, 10, builder, code);
                        TextHelper.appendTextAndLog(new byte[]{}, 185, builder, error, tag, null);
                    }
                };

                // The URL starts with UrlHelper.getBaseUrl() and TextHelper completes it. One
                // header is a constant pair and the other carries the token from HashUtil.
                ReportRequest request = new ReportRequest();
                StringBuilder urlBuilder = new StringBuilder()
                        .append(UrlHelper.getBaseUrl());
                request.url = TextHelper.appendDecodedToString(new byte[]{}, 64, urlBuilder);
                request.addHeader(Base64XorKt.decodeText(new byte[]{}, 217),
                        Base64XorKt.decodeText(new byte[]{}, 193));
                request.addHeader(Base64XorKt.decodeText(new byte[]{}, 88), HashUtil.getToken());
                HashMap<String, String> params = new HashMap<>();
                // The nonce and timestamp are made once and used both for the signature and as
                // their own parameters, so the request carries the same values that were signed.
                // The timestamp is the server clock divided by 1000; for example, 12,345,000
                // becomes 12345.
                String nonce = HashUtil.getNonce();
                String timestamp = TextHelper.divideToString(ServerTimeClock.INSTANCE, 1000L);
                String sign = HashUtil.sign(nonce, SdkState.appKey, timestamp);
                String language = SettingsManager.getInstance().getLanguage();
                // The parameters carry the reason code, endTime, description, link, region,
                // language, device id, install id, timestamp, sign and nonce, plus constants and
                // several keys sent as empty strings.
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 48),
                        Base64XorKt.decodeText(new byte[]{}, 240));
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 71), String.valueOf(code));
                params.put(Base64XorKt.decodeText(new byte[]{}, 20), String.valueOf(endTime));
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 17),
                        Base64XorKt.decodeText(new byte[]{}, 49));
                params.put(Base64XorKt.decodeText(new byte[]{}, 107), "");
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 208), desStr);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 215), originalLink);
                params.put(Base64XorKt.decodeText(new byte[]{}, 217), "");
                params.put(Base64XorKt.decodeText(new byte[]{}, 140), "");
                params.put(Base64XorKt.decodeText(new byte[]{}, 192), SdkState.region);
                params.put(Base64XorKt.decodeText(new byte[]{}, 24), "");
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 244), language);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 73),
                        NativeStringDecoder.decodeString(new byte[]{}, 222));
                params.put(Base64XorKt.decodeText(new byte[]{}, 76), DeviceInfo.getDid());
                params.put(Base64XorKt.decodeText(new byte[]{}, 211), "");
                params.put(Base64XorKt.decodeText(new byte[]{}, 17), AppLog.getIid());
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 161), timestamp);
                params.put(Base64XorKt.decodeText(new byte[]{}, 173), sign);
                params.put(Base64XorKt.decodeText(new byte[]{}, 83), nonce);
                request.params = params;
                // The request is queued rather than sent on the click thread. The result comes
                // back through the wrapped callback.
                request.enqueue(new ApiStringCallbackAlt(callback));
            }
        });
    }

    /**
     * This runs after the base presenter setup. It attaches to the host listener and posts an
     * event with active set to true, which detach later reverses.
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        if (listener != null) {
            listener.attachPresenter(this);
            EventBus eventBus = EventBus.getInstance();
            VideoStateEvent event = new VideoStateEvent();
            event.active = true;
            event.type = reportType;
            eventBus.post(event);
        }
    }

    /**
     * Nothing happens unless drawParams and its mListener both exist. When they do, both
     * onDPReportResult overloads are called, the second with a map holding endTime (0 when
     * itemInfo is null). The result is then logged, and only after that is the host listener's
     * onResult called.
     */
    public static void notifyReportResult(final ReportFragment reportFR, boolean success) {
        if (reportFR.drawParams != null &&
                reportFR.drawParams.mListener != null) {

            long endTime = 0;
            if (reportFR.itemInfo != null) {
                endTime = reportFR.itemInfo.endTime;
            }
            HashMap<String, Object> media = new HashMap<>();
            media.put(NativeStringDecoder.decodeString(new byte[]{}, 164), endTime);
            if (reportFR.drawParams != null) {
                if (reportFR.drawParams.mListener != null) {
                    reportFR.drawParams.mListener.onDPReportResult(success);
                    reportFR.drawParams.mListener.onDPReportResult(success, media);
                    String tag = NativeStringDecoder.decodeString(new byte[]{}, 255);
                    StringBuilder builder = new StringBuilder();
                    TextHelper.appendBoolValue(new byte[]{}, 190, builder, success);
                    TextHelper.appendObjectAndLog(new byte[]{}, 230, builder, media, tag, null);
                }
            }

            reportFR.listener.onResult(success);
        }
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {

    }

    /** The reason list's listener: its rows reach the page through it. */
    public abstract static class ItemSelectListener implements ReportList.ReportListener {
        /**
         * Set once from the constructor argument. itemListener passes the page that owns it.
         */
        public final ReportFragment dialog;

        public ItemSelectListener(ReportFragment dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * The host side of the page. Attach and detach calls come from initPresenter and detach, and
     * onResult comes from notifyReportResult after the draw-params listener has been told.
     */
    public interface ReportListener {
        void attachPresenter(BaseFragment fragment);

        void detachPresenter(BaseFragment fragment);

        void onResult(boolean success);
    }
}
