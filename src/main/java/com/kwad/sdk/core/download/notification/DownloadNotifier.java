/*
 * Posts and updates the download and install notifications for download tasks, and reacts when the
 * user taps a notification button or swipes a notification away. Each public callback builds a
 * NotificationInfo from a task or from stored DownloadParams, fills a custom-view builder with it,
 * then wraps the views in a notification. Posting goes through one main-thread Handler, which
 * drops notifications for tasks that no longer exist and limits progress updates per id to one
 * every 110 ms. A static weak-reference bitmap cache and a lazily registered broadcast receiver
 * are shared by every instance.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadNotificationCallback;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.DownloadTaskManager;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadParamsStore;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionCollector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ImageCacheService;
import com.kwad.sdk.utils.PendingIntentUtils;
import com.kwad.sdk.utils.ResourceUtils;
import com.x.q.ksPA;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.util.crypto.ooOoOooo;

public final class DownloadNotifier implements DownloadNotificationCallback {
    /**
     * Created and registered on first post only; stays null until then, so no broadcasts arrive
     * before any notification exists.
     */
    private static DownloadActionReceiver actionReceiver;
    /**
     * Single handler for every notification id, so throttling state and pending messages are
     * shared across all instances of the notifier.
     */
    private static final Handler handler = new NotificationHandler();
    /**
     * Keys are either drawable resource names or absolute file paths, held weakly so decoded icons
     * can be collected when no notification view holds them.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();

    /**
     * 确保广播已注册
     */
    private static void ensureReceiverRegistered() {
        // Registration happens at most once per process; later calls return here.
        if (actionReceiver != null) return;
        actionReceiver = new DownloadActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ksPA.ooOoOooo(new byte[]{}, 251));
        intentFilter.addAction(ooOoOooo.ooOoOooo(new byte[]{}, 121));

        Context context = ServiceProvider.getContext();

        // From API 33 the call takes a flags argument; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(actionReceiver, intentFilter);
        }

    }

    /**
     * 按资源名加载图标
     */
    private static Bitmap loadResourceBitmap(Context context, String bitmapName) {
        Bitmap bitmap = null;
        // A cache miss, a cleared weak reference or a recycled bitmap all lead to a fresh decode,
        // and the new result replaces the map entry.
        WeakReference<Bitmap> wr = bitmapCache.get(bitmapName);
        if (wr != null) bitmap = wr.get();
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(ResourceUtils.getResources(context),
                    ResourceUtils.getDrawableId(context, bitmapName));
            bitmapCache.put(bitmapName, new WeakReference<>(bitmap));
        }

        return bitmap;
    }

    /**
     * 发送Notification
     */
    private static void notifyWithChannel(int id, Notification notification) {
        // The receiver must exist before a notification whose buttons or delete intent send
        // broadcasts is shown.
        ensureReceiverRegistered();
        NotificationManager manager = (NotificationManager) ServiceProvider.getContext()
                .getSystemService(ksPA.ooOoOooo(new byte[]{}, 84));
        try {
            // On API 26 and later a notification needs a channel; creating one with an existing id
            // is allowed, so repeating this on every post is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        ksPA.ooOoOooo(new byte[]{}, 211),
                        ooOoOooo.ooOoOooo(new byte[]{}, 249),
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false); // 关闭灯光
                channel.enableVibration(false);// 关闭振动
                channel.setSound(null, null); // 无声音
                channel.setShowBadge(false);  // 角标
                manager.createNotificationChannel(channel);
            }
            // Any failure from channel creation or notify is logged and swallowed, so a post
            // failure never reaches the handler thread.
            manager.notify(id, notification);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @SuppressLint("DefaultLocale")
    private static String formatMegabytes(long bytes) {
        // Divides by 1000 twice, giving decimal megabytes: 2,500,000 bytes becomes 2.5 before it
        // is formatted with the pattern.
        return String.format(ksPA.ooOoOooo(new byte[]{}, 231),
                (float) bytes / 1e3F / 1e3F);
    }

    public static String formatSize(long size) {
        return formatMegabytes(size);
    }

    @Override
    public final void onPackageInstalled(String packageName) {
        Context context = ServiceProvider.getContext();
        // The params were stored under the package name by onDownloadCompleted; both that entry
        // and the file-path entry are dropped here.
        final DownloadParams params = DownloadParamsStore.getInstance().getParams(packageName);

        // Removal happens before the null checks, so the package-name entry is cleared even when
        // nothing is shown.
        DownloadParamsStore.getInstance().removeParams(packageName);
        if (context == null || params == null) {
            return;
        }
        DownloadParamsStore.getInstance().removeParams(params.filePath);

        NotificationInfo info = NotificationInfo.ofParams(params,
                ooOoOooo.ooOoOooo(new byte[]{}, 117),
                ksPA.ooOoOooo(new byte[]{}, 221));

        NotificationBuilder builder = NotificationBuilder.create(context);
        if (builder == null) {
            return;
        }

        fillInstallNotification(context, builder, info);

        // Tapping the installed-app notification launches the package rather than installing it.
        PendingIntent resumeIntent = PendingIntentUtils.getLaunchIntent(context, params.mPkgname, params.mTaskId);

        // arg1 of 1 bypasses throttling; arg2 of 2 keeps the notification even if the task has
        // already been removed from the task manager.
        buildAndPostNotification(context, builder.build(), false, false,
                resumeIntent, params.mTaskId, 1, 2);
    }

    @Override
    public final void showInstallNotification(File file) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        // Looks up params by the APK's absolute path, the key onDownloadCompleted wrote, and
        // consumes that entry so a second call for the same file finds nothing.
        final DownloadParams params = DownloadParamsStore.getInstance().getParams(
                file.getAbsolutePath());
        DownloadParamsStore.getInstance().removeParams(file.getAbsolutePath());
        if (params == null) {
            return;
        }

        AdTemplate adTemplate = DownloadParamsStore.getInstance().getAdTemplate(params.mDownloadid);
        if (adTemplate != null) adTemplate.installFrom = ksPA.ooOoOooo(new byte[]{}, 8);

        NotificationInfo info = NotificationInfo.ofParams(params,
                ksPA.ooOoOooo(new byte[]{}, 242),
                ooOoOooo.ooOoOooo(new byte[]{}, 92));

        NotificationBuilder builder = NotificationBuilder.create(context);
        if (builder == null) {
            return;
        }

        fillInstallNotification(context, builder, info);

        // The install intent reuses the task id so it matches the notification being replaced.
        PendingIntent installIntent = PendingIntentUtils.getInstallIntent(
                context, file, params.mTaskId, params.requestInstallPermission);
        buildAndPostNotification(context, builder.build(), false, false,
                installIntent, params.mTaskId, 1, 2);
    }

    @Override
    public final void preloadIcon(DownloadTask task) {
        // Only tasks tagged with DownloadParams carry an icon URL; any other tag is ignored.
        Object downloadParams = task.getTag();
        if (downloadParams instanceof DownloadParams) {
            String iconUrl = ((DownloadParams) downloadParams).mAppIcon;
            if (!TextUtils.isEmpty(iconUrl)) {
                File iconPicture = ServiceProvider.get(ImageCacheService.class).getCachedFile(iconUrl);
                // Starts a download only when the icon is not already cached on disk, so later
                // notifications can find it through getCachedFile.
                if (iconPicture == null || !iconPicture.exists()) {
                    ServiceProvider.get(ImageCacheService.class).loadImage(true, iconUrl, "", "");
                }
            }
        }
    }

    @Override
    public final void showProgressNotification(DownloadTask task) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        // Set by the receiver when the user swipes the notification away; progress is then no
        // longer shown for this task.
        if (task.isNotificationRemoved()) {
            return;
        }

        // Chooses between two status texts: one once both byte counts are positive, another while
        // either is still zero, e.g. before the total size is known.
        boolean downloading = task.getSmallFileSoFarBytes() > 0 && task.getSmallFileTotalBytes() > 0;
        NotificationInfo info = NotificationInfo.ofTask(task,
                downloading ? ooOoOooo.ooOoOooo(new byte[]{}, 35) : ooOoOooo.ooOoOooo(new byte[]{}, 89), null);

        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(context, task.getId(), task.downloadEnablePause);
        if (builder == null) {
            return;
        }
        fillProgressNotification(context, builder, info);

        // alertOnce true attaches the delete intent; arg1 of 1 skips throttling, and arg2 becomes
        // 1 for a completed task so the old notification is cancelled first.
        buildAndPostNotification(context, builder.build(), false, true, null,
                task.getId(), 1, task.isCompleted() ? 1 : 0);
    }

    @Override
    public final void onDownloadCompleted(DownloadTask task) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        // Never null for a non-null task, since a fresh DownloadParams is created when the tag has
        // none.
        DownloadParams params = toDownloadParams(task);
        if (params == null) {
            return;
        }

        NotificationBuilder builder = NotificationBuilder.create(context);
        if (builder == null) {
            return;
        }

        NotificationInfo info = NotificationInfo.ofTask(task,
                ksPA.ooOoOooo(new byte[]{}, 252),
                ksPA.ooOoOooo(new byte[]{}, 236));
        fillInstallNotification(context, builder, info);

        // Stored under both the file path and the package name so showInstallNotification and
        // onPackageInstalled can later recover the params by either key.
        DownloadParamsStore.getInstance().putParams(task.getTargetFilePath(), params);
        DownloadParamsStore.getInstance().putParams(params.mPkgname, params);

        PendingIntent installIntent = PendingIntentUtils.getInstallIntent(context, new File(task.getTargetFilePath()),
                params.mTaskId, params.requestInstallPermission);

        // arg2 of 1 makes the handler cancel the progress notification before posting this one
        // under the same task id.
        buildAndPostNotification(context, builder.build(), false, false, installIntent, task.getId(), 1, 1);
    }

    private static DownloadParams toDownloadParams(DownloadTask task) {
        if (task == null) {
            return null;
        }
        Object tagObject = task.getTag();
        DownloadParams downloadParams;
        // Reuses and updates the tag object in place, so the task's own tag also gets the size, id
        // and path written below.
        if (tagObject instanceof DownloadParams) {
            downloadParams = (DownloadParams) tagObject;
        } else {
            downloadParams = new DownloadParams();
        }
        downloadParams.mAppSize = task.getSmallFileTotalBytes();
        downloadParams.mTaskId = task.getId();
        downloadParams.filePath = task.getTargetFilePath();
        return downloadParams;
    }

    @Override
    public final void cancelNotification(int taskId) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(ooOoOooo.ooOoOooo(new byte[]{}, 57));
        // Notifications are posted with the task id as their id, so this removes that task's
        // notification.
        notificationManager.cancel(taskId);
    }

    public static void postNotification(int id, Notification notification) {
        notifyWithChannel(id, notification);
    }

    @Override
    public final void updateProgressNotification(DownloadTask task, boolean isChange) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        if (task.isNotificationRemoved()) {
            return;
        }


        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(context, task.getId(), task.downloadEnablePause);
        if (builder == null) {
            return;
        }

        NotificationInfo info = NotificationInfo.ofTask(task,
                ksPA.ooOoOooo(new byte[]{}, 216), null);
        fillProgressNotification(context, builder, info);

        // isChange true posts immediately (arg1 1); otherwise the handler may delay the update to
        // keep within the 110 ms limit.
        buildAndPostNotification(context, builder.build(), false, true, null, task.getId(),
                isChange ? 1 : 0, task.isCompleted() ? 1 : 0);
    }

    /**
     * Returns false when decoding or setting the icon throws, which tells the caller to fall back
     * to the default resource icon.
     */
    private boolean setIconFromFile(ProgressNotificationBuilder notificationBuilder, File iconFile) {
        try {
            notificationBuilder.setIcon(loadFileBitmap(iconFile));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
        return true;
    }

    private boolean setIconFromResource(Context context, ProgressNotificationBuilder notificationBuilder, String defaultIconName) {
        try {
            notificationBuilder.setIcon(loadResourceBitmap(context, defaultIconName));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
        return true;
    }

    private boolean setIconFromFile(NotificationBuilder notificationBuilder, File iconFile) {
        try {
            notificationBuilder.setIcon(loadFileBitmap(iconFile));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
        return true;
    }

    /**
     * 从文件加载通知栏icon
     */
    private static Bitmap loadFileBitmap(File iconFile) {
        // The absolute path doubles as the cache key; a file that fails to decode caches a
        // reference to null and is decoded again next time.
        String path = iconFile.getAbsolutePath();
        Bitmap bitmap = null;
        WeakReference<Bitmap> wr = bitmapCache.get(path);
        if (wr != null) bitmap = wr.get();
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeFile(path);
            bitmapCache.put(path, new WeakReference<>(bitmap));
        }

        return bitmap;
    }

    private boolean setIconFromResource(Context context, NotificationBuilder notificationBuilder, String defaultIconName) {
        try {
            notificationBuilder.setIcon(loadResourceBitmap(context, defaultIconName));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
        return true;
    }

    /**
     * 通知
     */
    private void buildAndPostNotification(
            Context context, RemoteViews remoteViews, boolean onGoing, boolean alertOnce,
            @Nullable PendingIntent pendingIntent, int id, int flag, int progressFlag) {

        // 通知
        KsNotificationCompat.Builder builder = new KsNotificationCompat.Builder(
                context, ksPA.ooOoOooo(new byte[]{}, 137));

        // Every notification is posted non-ongoing, not auto-cancelled and at low priority,
        // whatever the flag arguments say.
        builder.setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .setSmallIcon(ResourceUtils.getAppIconId(context));

        // The custom RemoteViews built by the fill methods become both the collapsed and expanded
        // layout.
        applyCustomViews(builder, remoteViews);

        // Only progress notifications get a delete intent; it carries the id as an extra so a
        // dismissed notification can be traced back to its task.
        if (alertOnce) {
            // Setup delete intent.
            final Intent intent = new Intent(ksPA.ooOoOooo(new byte[]{}, 224));
            intent.putExtra(ksPA.ooOoOooo(new byte[]{}, 3), id);
            builder.setDeleteIntent(PendingIntentUtils.getBroadcastIntent(context, id, intent));
        }

        // 发送
        handler.removeMessages(id);
        // what holds the notification id, arg1 the throttle-bypass flag, arg2 the cancel or keep
        // mode, and obj the built notification; removeMessages above keeps only the newest pending
        // update per id.
        Message message = handler.obtainMessage(id, flag, progressFlag, builder.build());
        message.sendToTarget();

    }

    /**
     * If the decorated custom style cannot be applied, any throwable falls back to the older
     * single content view.
     */
    private static void applyCustomViews(KsNotificationCompat.Builder builder, RemoteViews views) {
        try {
            builder.setDecoratedCustomStyle()
                    .setCustomBigContentView(views) // 展开布局
                    .setCustomContentView(views); // 折叠布局
        } catch (Throwable t) {
            // Fallback path: only one layout is set, with no separate expanded view.
            builder.setContent(views);
        }

    }

    /**
     * The icon file is tried first and the default drawable only if it is missing or loading
     * failed.
     */
    private void fillProgressNotification(Context context, ProgressNotificationBuilder builder, NotificationInfo info) {
        builder.setName(info.getName());
        File icon = info.getIconFile();
        boolean ret = false;
        if (icon != null && icon.exists()) {
            ret = setIconFromFile(builder, icon);
        }
        if (!ret) {
            setIconFromResource(context, builder, NotificationInfo.getDefaultIconName());
        }

        builder.setStatus(info.getStatus());
        builder.setSize(info.getSizeText());
        builder.setPercentNum(info.getProgressText());
        // Progress max is 100 because NotificationInfo stores progress as a whole percentage.
        builder.setProgress(100, info.getProgress(), false);
        builder.setControlBtnPaused(info.isPaused());
    }

    /**
     * Uses the total size text rather than the so-far/total pair, since the download is finished
     * or the app is installed.
     */
    private void fillInstallNotification(Context context, NotificationBuilder builder, NotificationInfo info) {
        builder.setName(info.getName());
        File icon = info.getIconFile();
        boolean ret = false;
        if (icon != null && icon.exists()) {
            ret = setIconFromFile(builder, icon);
        }
        if (!ret) {
            setIconFromResource(context, builder, NotificationInfo.getDefaultIconName());
        }

        builder.setStatus(info.getStatus());
        builder.setSize(info.getTotalSizeText());
        builder.setInstallText(info.getInstallText());
    }

    /**
     * 广播
     */
    public static final class DownloadActionReceiver extends BroadcastReceiver {

        /**
         * Toggles the task's state by id, e.g. pausing a running download or resuming a paused
         * one.
         */
        private static void handleClickAction(@NonNull Intent intent) {
            final DownloadTask task = findTaskFromIntent(intent);
            if (task == null) {
                return;
            }

            DownloadTaskManager.getInstance().toggleTask(task.getId());
        }

        /**
         * Marks the task so later progress posts return early instead of bringing the dismissed
         * notification back.
         */
        private static void handleRemovedAction(@NonNull Intent intent) {
            final DownloadTask task = findTaskFromIntent(intent);
            if (task == null) {
                return;
            }
            task.setNotificationRemoved(true);
        }

        @Nullable
        private static DownloadTask findTaskFromIntent(Intent intent) {
            final Bundle bundle = intent.getExtras();
            // An id of 0 is treated as absent, so no task lookup is made.
            final int downloadId = bundle.getInt(ooOoOooo.ooOoOooo(new byte[]{}, 187), 0);
            if (downloadId == 0) {
                return null;
            }
            return DownloadTaskManager.getInstance().getTask(downloadId);
        }

        @Override
        public final void onReceive(Context context, @Nullable Intent intent) {
            // Rejecting intents without extras here keeps the bundle non-null when
            // findTaskFromIntent reads it.
            if (intent == null || intent.getExtras() == null) {
                return;
            }

            final String action = intent.getAction();
            if (ksPA.ooOoOooo(new byte[]{}, 105)
                    .equals(action)) {
                handleClickAction(intent);
            } else if (ooOoOooo.ooOoOooo(new byte[]{}, 16).equals(action)) {
                handleRemovedAction(intent);
            }
        }

    }

    /**
     * 通知消息实体类
     */
    public static final class NotificationInfo {
        /**
         * Holds display values computed once per post; fields not filled by the chosen factory
         * stay null or zero.
         */
        private String name;
        private File iconFile = null;
        private int progress;
        private String sizeText;
        private String totalSizeText;
        private String status;
        private String installText;
        private boolean paused = false;
        private static String defaultIconName = ksPA.ooOoOooo(new byte[]{}, 36);

        public final String getSizeText() {
            return sizeText;
        }

        public final String getTotalSizeText() {
            return totalSizeText;
        }

        public final String getStatus() {
            return status;
        }

        public final File getIconFile() {
            return iconFile;
        }

        public final String getProgressText() {
            StringBuilder sb = new StringBuilder(ksPA.ooOoOooo(new byte[]{}, 243));
            sb.append(progress);
            // Appends the whole-number percent to a prefix and passes the builder to a helper that
            // produces the final text.
            return oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo.oO00oOO(new byte[]{37}, 56, sb);
        }

        public final String getInstallText() {
            return installText;
        }

        public final String getName() {
            // A task without DownloadParams leaves name null, so an empty string is shown instead.
            return name == null ? "" : name;
        }

        private NotificationInfo() {

        }

        public final int getProgress() {
            return progress;
        }

        public final boolean isPaused() {
            return paused;
        }

        public static NotificationInfo ofParams(DownloadParams params, String status, String installText) {
            return fromParams(params, status, installText);
        }

        /**
         * Fills only name, icon, status, total size and install text; progress stays 0 and
         * sizeText stays null, which suits the install layout only.
         */
        private static NotificationInfo fromParams(DownloadParams params, String status, String installText) {
            NotificationInfo notificationInfo = new NotificationInfo();
            notificationInfo.name = params.mAppName;
            String imageUrl = params.mAppIcon;
            if (!TextUtils.isEmpty(imageUrl)) {
                File iconFile = ServiceProvider.get(ImageCacheService.class).getCachedFile(imageUrl);
                if (iconFile != null && iconFile.exists()) {
                    notificationInfo.iconFile = iconFile;
                }
            }
            notificationInfo.status = status;
            notificationInfo.totalSizeText = formatSize(params.mAppSize);
            notificationInfo.installText = installText;
            return notificationInfo;
        }

        public static NotificationInfo ofTask(DownloadTask task, String status, String installText) {
            return fromTask(task, status, installText);
        }

        private static NotificationInfo fromTask(DownloadTask task, String status, String installText) {
            NotificationInfo notificationInfo = new NotificationInfo();
            Object tag = task.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams params = (DownloadParams) tag;
                // Unlike fromParams, the URL is not checked for emptiness before the cache lookup.
                File iconFile = ServiceProvider.get(ImageCacheService.class).getCachedFile(params.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    notificationInfo.iconFile = iconFile;
                }
                notificationInfo.name = params.mAppName;
            }
            notificationInfo.paused = task.isPaused();
            notificationInfo.status = status;
            notificationInfo.installText = installText;
            // Joins the so-far and total megabyte strings with a separator, e.g. 1,500,000 of
            // 3,000,000 bytes gives 1.5 and 3.0 around it.
            notificationInfo.sizeText = formatSize(task.getSmallFileSoFarBytes()) + ooOoOooo.ooOoOooo(new byte[]{}, 222)
                    + formatSize(task.getSmallFileTotalBytes());
            notificationInfo.totalSizeText = formatSize(task.getSmallFileTotalBytes());
            // Float division then truncation: 30 of 120 bytes gives 25; with both values zero the
            // result is NaN, which casts to 0.
            notificationInfo.progress =
                    (int) (task.getSmallFileSoFarBytes() * 100f / task.getSmallFileTotalBytes());
            return notificationInfo;
        }

        public static String getDefaultIconName() {
            return defaultIconName;
        }
    }

    /**
     * 自定义通知使用的Handler
     * what:通知id
     * arg1:1表示跳过限流
     * arg2:1表示先取消原通知再发送，2表示任务不存在时也保留通知
     */
    public static final class NotificationHandler extends Handler {
        /**
         * Time of the last actual post per notification id, read to throttle updates for that same
         * id.
         */
        private final SparseArray<Long> lastUpdateTimes = new SparseArray<>();

        public NotificationHandler() {
            // Bound to the main looper, so every post and cancel runs on the main thread.
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            // 判断是否需要校验时间
            final boolean shouldIgnoreTime = msg.arg1 == 1;
            final boolean success = msg.arg2 == 1;
            final boolean removeInstall = msg.arg2 == 2;

            // Null for an id never posted, in which case the throttle check is skipped.
            final Long lastUpdateTime = lastUpdateTimes.get(msg.what);

            NotificationManager manager = (NotificationManager) DownloadTaskManager.getInstance().getContext().getSystemService(
                    ksPA.ooOoOooo(new byte[]{}, 16));

            if (manager == null) {
                return;
            }

            // 任务已不存在 移除通知
            if (DownloadTaskManager.getInstance().getTask(msg.what) == null && !removeInstall) {
                removeMessages(msg.what);
                manager.cancel(msg.what);
                return;
            }

            // 进度条限流
            if (!shouldIgnoreTime && lastUpdateTime != null) {
                // E.g. last post at 1000 ms and this message at 1050 ms: it is re-sent with a 60
                // ms delay, landing at 1110 ms.
                if (System.currentTimeMillis() - lastUpdateTime < 110) {
                    //延迟处理,保证可以执行这次消息中断的任务
                    sendMessageDelayed(Message.obtain(msg),
                            lastUpdateTime + 110 - System.currentTimeMillis());
                    return;
                }
            }

            // 强制更新
            if (success) {
                //取消原来的
                manager.cancel(msg.what);
            }

            DownloadNotifier.postNotification(msg.what, (Notification) msg.obj);
            // The time is recorded only after an actual post, so throttled messages never move the
            // window forward.
            lastUpdateTimes.put(msg.what, System.currentTimeMillis());
        }
    }


}
