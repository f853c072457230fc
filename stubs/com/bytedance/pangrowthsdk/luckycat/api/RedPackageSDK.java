// Stand-in for the luckycat red-packet SDK (com.bytedance.pangrowthsdk.luckycat.api): a plain pendant view with a
// tip line, and task timing kept in memory (no reward, no network).
package com.bytedance.pangrowthsdk.luckycat.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantView;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantWindowFocusListener;

import java.util.HashSet;
import java.util.Set;

public final class RedPackageSDK {
    public static boolean innerDpInitSuccess;
    private static final Set<String> running = new HashSet<>();

    public static IRedPackagePendantView createPendantView(Context context, String pendantId) {
        return new PendantView(context, pendantId);
    }

    public static void setInnerDpInitSuccess(boolean success) {
        innerDpInitSuccess = success;
    }

    public static synchronized void start(String taskKey) {
        running.add(taskKey);
    }

    public static synchronized void stop(String taskKey) {
        running.remove(taskKey);
    }

    /** A task is never done here: the stand-in grants nothing. */
    public static boolean isTaskDone() {
        return false;
    }

    static final class PendantView extends FrameLayout implements IRedPackagePendantView {
        final String pendantId;
        final TextView tip;
        IRedPackagePendantWindowFocusListener focusListener;

        PendantView(Context context, String pendantId) {
            super(context);
            this.pendantId = pendantId;
            tip = new TextView(context);
            tip.setVisibility(GONE);
            addView(tip);
        }

        @Override
        public void setWindowFocusChangedListener(IRedPackagePendantWindowFocusListener listener) {
            focusListener = listener;
        }

        @Override
        public void showTips(String taskKey, long duration) {
            tip.setText(taskKey);
            tip.setVisibility(VISIBLE);
            postDelayed(this::hideTips, duration);
        }

        @Override
        public void hideTips() {
            tip.setVisibility(GONE);
        }

        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
            if (focusListener != null) {
                focusListener.onWindowFocusChanged(hasWindowFocus);
            }
        }
    }
}
