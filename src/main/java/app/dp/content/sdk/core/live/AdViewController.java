package app.dp.content.sdk.core.live;

import android.view.View;

/**
 * A live room opened by the live module.
 */
public interface AdViewController {

    void bindSlot(String slotInfo);

    void start();

    View getView();

    void release();
}
