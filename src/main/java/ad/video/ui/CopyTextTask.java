package ad.video.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.R;

import app.ui.fragment.delegate.DelegateBase;
import app.cache.util.AppInfo;
import app.cache.util.ToastHelper;
import app.cleanup.AppContextHolder;

public class CopyTextTask extends DelegateBase {

    public final DrawItemHolder owner;

    public CopyTextTask(DrawItemHolder owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        super.execute();
        String category = owner.currentItem.category;
        if (TextUtils.isEmpty(category)) return;
        AppInfo.copyToClipboard(AppContextHolder.appContext, category);
        Context context = AppContextHolder.appContext;
        ToastHelper.showSimpleToast(context,
                context.getResources().getString(R.string.ttdp_str_copy_success),
                DPToastType.NONE);
    }
}
