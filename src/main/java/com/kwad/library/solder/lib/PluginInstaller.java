/*
 * Drives a PluginTask through one install attempt and reports the outcome to the listener held by
 * the task's storage. The attempt covers cancel checks, a free-space check, and then one of two
 * branches. The first copies a bundled asset; the second prepares a download file and hands it to
 * this installer's own InstallListener. State ends at 0 when canceled, 1 on error, 3 for a copied
 * built-in plugin and 4 for a downloaded one. installPlugin returns true only when the task
 * reached a success state.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.core.Installer;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileMd5;
import com.kwad.sdk.utils.FileUtils2;
import com.x.q.NativeStringDecoder;

import java.io.File;

import com.kwad.sdk.core.log.LogManager;
import app.util.crypto.Base64XorKt;

public final class PluginInstaller implements Installer {
    private final Context mContext;
    /**
     * This is set through setListener and stays null until then. installFromFile needs it for
     * every task that is not built in.
     */
    private InstallListener listener;

    public PluginInstaller(Context context) {
        // Holding the application context keeps a short-lived caller such as an Activity from
        // being retained by this installer.
        this.mContext = context.getApplicationContext();
    }

    private static void reportStart(PluginTask task) {
        new StringBuilder(Base64XorKt.decode(new byte[]{}, 11)).append(task.getState());
        task.getStorage().getListener().onStart(task);
    }

    private static void handleCanceled(PluginTask task) {
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 39)).append(task.getState());
        task.setState(0);
        task.getStorage().getListener().onCanceled(task);
    }

    private static void reportSuccess(PluginTask task) {
        new StringBuilder(Base64XorKt.decode(new byte[]{}, 86)).append(task.getState());
        task.getStorage().getListener().onSuccess(task);
    }

    /**
     * The error is stored on the task before listeners hear of it, so onError handlers can read it
     * back from the task.
     */
    private static void reportError(PluginTask task, PluginError.UpdateError updateError) {
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 55)).append(task.getState());
        task.setState(1);
        task.setError(updateError);
        task.getStorage().getListener().onError(task, updateError);
    }

    @Override
    public final Installer setListener(InstallListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public final boolean installPlugin(@NonNull PluginTask task) {
        new StringBuilder(Base64XorKt.decode(new byte[]{}, 115)).append(task.getPluginKey());
        task.appendLog(NativeStringDecoder.decode(new byte[]{}, 56));
        reportStart(task);
        // A task already marked finished has its stored entry under the plugin key deleted, so the
        // install starts again from scratch.
        if (task.isFinished()) {
            task.getStorage().getStorage().deleteByName(task.getPluginKey());
        }
        // Cancellation is checked before any disk work, and checked again in the built-in branch
        // after the target file is created.
        if (task.isCanceled()) {
            handleCanceled(task);
            return false;
        }
        try {
            task.getStorage().getStorage().checkFreeSpace();
        } catch (Throwable error) {
            SolderLogger.e(Base64XorKt.decode(new byte[]{}, 127), error);
            // A failed free-space check ends the attempt with code 2005 before any file is
            // created.
            reportError(task, new PluginError.UpdateError(error, 2005));
            return false;
        }
        if (task.isBuiltIn()) {
            File file;
            try {
                // A built-in plugin's file is keyed by package name and never recreated. The asset
                // of that same name is copied into it, and the task ends in state 3.
                file = task.getStorage().getStorage()
                        .createFileFor(task.getPackageName(), false);
            } catch (Throwable error) {
                new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 130)).append(error.getLocalizedMessage());
                reportError(task, new PluginError.UpdateError(error, 2003));
                return false;
            }
            if (task.isCanceled()) {
                handleCanceled(task);
                return false;
            }
            try {
                FileUtils2.copyAsset(this.mContext, task.getPackageName(), file);
                task.setPrimaryUrl(file.getAbsolutePath());
                task.setState(3);
                reportSuccess(task);
            } catch (Throwable error) {
                SolderLogger.e(NativeStringDecoder.decode(new byte[]{}, 71), error);
                reportError(task, new PluginError.UpdateError(error, 2004));
                return false;
            }
        } else {
            new StringBuilder(Base64XorKt.decode(new byte[]{}, 9))
                    .append(task.getPluginKey())
                    .append(Base64XorKt.decode(new byte[]{}, 184))
                    .append(task.getDownloadUrl());
            File file;
            try {
                // The executor decides whether an existing file for this URL is recreated. Failure
                // to create the file is reported as 2003.
                file = task.getStorage().getStorage()
                        .createFileFor(task.getDownloadUrl(), task.getStorage().getExecutor().shouldRecreateFile());
            } catch (Throwable error) {
                SolderLogger.e(NativeStringDecoder.decode(new byte[]{}, 54),
                        new StringBuilder(Base64XorKt.decode(new byte[]{}, 62)).append(error.getLocalizedMessage())
                                .toString());
                reportError(task, new PluginError.UpdateError(error, 2003));
                return false;
            }
            // A file that already exists with an MD5 equal to the task's source is reused: the
            // task succeeds in state 4 and the listener is never asked to handle it.
            if (task.getSource() != null && file.exists() &&
                    TextUtils.equals(FileMd5.getMd5(file), task.getSource())) {
                task.setPrimaryUrl(file.getAbsolutePath());
                task.setState(4);
                reportSuccess(task);
                return true;
            }
            try {
                // lets the CancelError handler below compile
                if (false) {
                    throw (PluginError.CancelError) null;
                }
                // Primary URL and state 4 are set only after the listener returns without
                // throwing, so a failed handoff leaves them unchanged.
                installFromFile(task, file);
                task.setPrimaryUrl(file.getAbsolutePath());
                task.setState(4);
                reportSuccess(task);
            } catch (PluginError.UpdateError updateError) {
                SolderLogger.e(Base64XorKt.decode(new byte[]{}, 237),
                        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 168))
                                .append(updateError.getLocalizedMessage()).toString());
                task.setError(updateError);
                reportError(task, updateError);
                return false;
            } catch (PluginError.CancelError cancelError) {
                handleCanceled(task);
                return false;
            }
        }
        return true;
    }

    /**
     * The call to onFileDownloaded is timed and its elapsed milliseconds are logged. With no
     * listener set, the attempt fails with code 2008. Any UpdateError from the listener reaches
     * installPlugin's catch, which reports it.
     */
    private void installFromFile(PluginTask me, File f) throws PluginError.UpdateError {
        long start = System.currentTimeMillis();
        LogManager.e(Base64XorKt.decode(new byte[]{}, 95),
                new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 51)).append(me.getPluginKey()).toString());
        if (this.listener == null) throw new PluginError.UpdateError(Base64XorKt.decode(new byte[]{}, 11), 2008);
        this.listener.onFileDownloaded(me, f);
        long elapse = System.currentTimeMillis() - start;
        LogManager.w(NativeStringDecoder.decode(new byte[]{}, 3),
                new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 137)).append(me.getPluginKey())
                        .append(Base64XorKt.decode(new byte[]{}, 47)).append(elapse).toString());
    }
}
