/*
 * Turns load outcomes into status or result notifications on an optional item view, and each
 * method does nothing when that view is null. onEnd and onEmpty send results only while the view
 * is not finished and cancel has not been called. Failure, server-error and cancel statuses are
 * sent regardless of either condition.
 */
package ad.video.ui;

import androidx.annotation.Nullable;

import app.adapter.api.ItemView;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public class LoadStateHandler {

    @Nullable
    public ItemView callback;
    public boolean cancelled = false;

    public LoadStateHandler(@Nullable ItemView callback) {
        this.callback = callback;
    }

    public void onFailure() {
        if (null != callback) {
            callback.notifyStatus(NativeStringDecoder.decodeString(new byte[]{}, 173));
        }
    }

    public void onServerError() {
        if (null != callback) {
            callback.notifyStatus(Base64XorKt.decodeText(new byte[]{}, 203));
        }
    }

    public void onEnd() {
        if (null != callback && !callback.isFinished() && !cancelled) {
            callback.notifyResult(NativeStringDecoder.decodeString(new byte[]{}, 242));
        }
    }

    /**
     * The flag is set first, so later onEnd or onEmpty calls stay suppressed even when no view is
     * attached now.
     */
    public void cancel() {
        cancelled = true;
        if (null != callback) {
            callback.notifyStatus(NativeStringDecoder.decodeString(new byte[]{}, 53));
        }
    }

    public void onEmpty() {
        if (null != callback && !callback.isFinished() && !cancelled) {
            callback.notifyResult(Base64XorKt.decodeText(new byte[]{}, 49));
        }
    }
}
