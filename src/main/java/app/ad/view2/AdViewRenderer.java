/*
 * Contract for creating, holding and registering a view for a TileItem; showConsumer reports its
 * Boolean outcome through a callback instead of a return value.
 */
package app.ad.view2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.download.model.ResultCallback;
import app.report.TileItem;

public interface AdViewRenderer {
   View createView(Context context, ViewGroup parent, TileItem item);

   View getView();

   void setView(View view);

   void registerView(Context context, ViewGroup parent, TileItem item);

   void showConsumer(ViewGroup parent, ResultCallback<Boolean> callback);
}
