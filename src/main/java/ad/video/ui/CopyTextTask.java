/*
 * Copies the current item's category text to the clipboard on click and shows a copy-success
 * toast. The clipboard write and the toast both use the application context.
 */
package ad.video.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.R;

import android.view.View;
import app.core.sdk.ui.list.click.AdBase;
import app.cache.util.AppInfo;
import app.cache.util.ToastHelper;
import app.cleanup.AppContextHolder;

public class CopyTextTask extends AdBase {

    public final DrawItemHolder owner;

    public CopyTextTask(DrawItemHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onViewClick(View view) {
        String category = owner.currentItem.category;
        // A null or empty category returns here, so nothing is copied and no toast appears.
        if (TextUtils.isEmpty(category)) return;
        AppInfo.copyToClipboard(AppContextHolder.appContext, category);
        Context context = AppContextHolder.appContext;
        ToastHelper.showSimpleToast(context,
                context.getResources().getString(R.string.ttdp_str_copy_success),
                DPToastType.NONE);
    }
}
