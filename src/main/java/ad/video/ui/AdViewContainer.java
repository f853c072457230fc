/*
 * Wraps a lazily created AdViewController for one inserted listing slot. createView builds the
 * controller through LiveServiceProxy and returns its view. attach then binds the slot's extras
 * once, and detach releases the controller so a later attach can bind again. attach and detach use
 * viewController directly, so createView must have produced one first.
 */
package ad.video.ui;

import app.cleanup.AppContextHolder;
import app.telemetry.model.ListingItem;
import app.dp.content.sdk.core.live.AdViewController;
import app.dp.widgetfactory.LiveServiceProxy;
import android.content.Context;
import android.view.View;

public class AdViewContainer {

    /**
     * 插入的广告信息
     */
    public ListingItem slotInfo;
    /**
     * 控制器
     */
    public AdViewController viewController;
    /**
     * 是否绑定
     */
    public boolean attached = false;
    public Context context;

    public AdViewContainer(Context context, ListingItem slotInfo) {
        this.context = context;
        this.slotInfo = slotInfo;
    }

    /**
     * 绑定广告位信息，只执行一次
     */
    public void attach() {
        if (!attached) {
            // The extras are passed as their toString() form.
            viewController.bindSlot(slotInfo.extras.toString());
            attached = true;
        }
    }

    public void detach() {
        viewController.release();
        // Clearing the flag lets the next attach bind again; the controller reference itself is
        // kept.
        attached = false;
    }

    /**
     * 获取广告位的广告view
     *
     * @param name     广告位名称
     * @param viewType 广告view类型
     * @return view
     */
    public View createView(String name, String viewType) {
        if (viewController == null) {
            // A newly created controller has not been bound yet, so the flag is reset for the next
            // attach.
            attached = false;
            LiveServiceProxy proxy = LiveServiceProxy.instance;
            Context ctx = context;
            if (ctx == null) {
                // Falls back to the application context when none was supplied.
                ctx = AppContextHolder.appContext;
            }
            viewController = LiveServiceProxy.delegate.createLiveRoom(ctx, name, viewType);
        }
        // Returns null when the delegate did not create a controller; a later call then tries
        // again.
        return viewController != null ? viewController.getView() : null;
    }
}
