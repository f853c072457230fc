/*
 * Declares ad operations keyed by unit id: loading into a presenter, readiness and status checks,
 * showing with a callback, closing, cache clearing, host creation, and pause, resume and destroy
 * hooks.
 */
package app.ad;

import android.content.Context;

import app.download.model.Outcome;
import app.download.model.ResultCallback;
import app.ad.host.AdHandle;
import app.ad.host.AdHost;
import app.report.TileHolder;
import app.report.ViewPresenter;
import app.ads.model.list.TaskState;
import app.exception.ApiException;

public interface AdManager {
   /**
    * Load failures arrive as the checked ApiException, which every caller must handle or declare.
    */
   Outcome<ViewPresenter> loadAd(Context context, String unitId) throws ApiException;

   void removeAd(String unitId);

   boolean isReady(String unitId);

   int getAdStatus(String unitId);

   boolean showAd(TaskState taskState, ResultCallback<TileHolder<TaskState>> callback);

   void onAdClosed();

   void clearCache();

   AdHandle createHost(TaskState taskState, AdHost host, ResultCallback<TileHolder<TaskState>> callback);

   void pause();
   void resume();

   void destroy();
}
