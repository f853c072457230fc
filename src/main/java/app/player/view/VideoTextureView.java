/*
 * A TextureView that sizes itself through an AspectRatioHelper and passes its rendering Surface to
 * a VodPlayer. setVideoSize stores the video dimensions, updates layout gravity and requests
 * layout, so onMeasure applies computeSize. The first time the SurfaceTexture becomes available,
 * the view wraps it in a Surface, marks the player's surface as available, attaches it to the
 * TTVideoEngine and runs the player's queued tasks. A later availability callback reattaches the
 * kept texture instead. releaseSurfaces frees both the texture and the Surface.
 */
package app.player.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.ss.ttvideoengine.TTVideoEngine;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.cache.util.Logger2;
import app.player.net.PlayerBase;
import app.player.net.TaskQueue;
import app.player.net.VodPlayer;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import core.render.SizeAwareView;

public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener, SizeAwareView {
    public AspectRatioHelper aspectHelper = new AspectRatioHelper();
    /**
     * This must be set before the surface becomes available; if it is null at that callback, the
     * new Surface is not handed to any engine.
     */
    public PlayerBase player;
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public VideoTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setPlayer(PlayerBase playerBase) {
        this.player = playerBase;
    }

    @Override
    public void setVideoSize(int i, int i2) {
        // Non-positive dimensions are ignored, so the previous size and layout stay in effect.
        if (i <= 0 || i2 <= 0) {
            return;
        }
        this.aspectHelper.width = i;
        this.aspectHelper.height = i2;
        setLayoutParams(this.aspectHelper.adjustLayoutParams(getLayoutParams()));
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void releaseSurfaces() {
        // Each object is released and then nulled, so a repeated call does nothing and the next
        // availability callback builds a fresh texture and Surface.
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.release();
            this.surfaceTexture = null;
        }
        Surface surface = this.surface;
        if (surface != null) {
            surface.release();
            this.surface = null;
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        int[] iArrComputeSize = this.aspectHelper.computeSize(i, i2);
        setMeasuredDimension(iArrComputeSize[0], iArrComputeSize[1]);
    }

    @Override
    @SuppressLint("NewApi")
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        String tag = NativeStringDecoder.decodeString(new byte[]{}, 209);
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecodedValue(new byte[]{}, 61, builder, i);
        Logger2.error(tag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 195)).append(i2).toString(), null);
        // A texture kept from an earlier attach is put back with setSurfaceTexture. The existing
        // Surface and engine binding stay in place, so the rest of the method is skipped.
        SurfaceTexture surfaceTexture2 = this.surfaceTexture;
        if (surfaceTexture2 != null) {
            setSurfaceTexture(surfaceTexture2);
            return;
        }
        this.surfaceTexture = surfaceTexture;
        this.surface = new Surface(surfaceTexture);
        PlayerBase playerBase = this.player;
        if (playerBase != null) {
            // The player is cast to VodPlayer, so any other PlayerBase subtype throws
            // ClassCastException here.
            VodPlayer vodPlayer = (VodPlayer) playerBase;
            vodPlayer.surfaceAvailable = true;
            TTVideoEngine engine = vodPlayer.engine;
            if (engine != null) {
                engine.setSurface(this.surface);
            }
            // Run the pending tasks once, then empty the queue
            TaskQueue surfaceTasks = vodPlayer.tasks;
            // The running flag stops a nested drain when a task causes this path to run again.
            if (surfaceTasks != null && !surfaceTasks.running) {
                List<Runnable> tasks = surfaceTasks.tasks;
                if (tasks != null && !tasks.isEmpty()) {
                    surfaceTasks.running = true;
                    // Looping over a copy lets tasks change the list without a
                    // ConcurrentModificationException; the whole list is cleared afterwards.
                    for (Runnable runnable : new ArrayList<>(surfaceTasks.tasks)) {
                        runnable.run();
                    }
                    surfaceTasks.tasks.clear();
                    surfaceTasks.running = false;
                }
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 61), NativeStringDecoder.decodeString(new byte[]{}, 52), null);
        // Returning false tells TextureView not to release the texture itself. The view keeps it
        // in surfaceTexture for reuse, and releaseSurfaces frees it.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        String tag = Base64XorKt.decodeText(new byte[]{}, 52);
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecodedNumber(new byte[]{}, 105, builder, i);
        Logger2.error(tag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 142)).append(i2).toString(), null);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
