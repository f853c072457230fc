/*
 * Builds a video player: a hardware-decoding player when hardware playback is switched on,
 * preloading is requested and hardware decode counts as supported, otherwise a software player,
 * with a software fallback if construction throws. It then packs the decision inputs and the
 * chosen player's media type into one int via PlayerParamUtils and reports it only when it differs
 * from the last reported value. Static state is shared across calls: playerType keeps the latest
 * choice (1 software, 2 hardware), plus the one-time exception flag and the last reported
 * parameter.
 */
package com.kwad.sdk.core.video.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.framework.config.GlobalConfig;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.service.ExceptionCollector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.PlayerParamUtils;
import com.protect.strings.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import guard.runtime.text.decode.TextDecoder;

public final class PlayerFactory {
    /**
     * Starts at -1, so the first create call reports unless the built parameter is itself -1.
     */
    private static int lastReportedType = -1;

    private static final AtomicBoolean extraFlag = new AtomicBoolean(false);
    private static final AtomicBoolean force = new AtomicBoolean(false);
    private static int playerType;
    private static boolean sHasReportedException;
    /**
     * Null until first checked; then it holds true, and nothing here sets it false.
     */
    private static AtomicBoolean sSupportHardwareDecode;

    private static boolean isHardwarePlayerEnabled() {
        // Either the force flag or the global config switch turns on hardware playback.
        return force.get() || GlobalConfig.hardwareDecodeEnabled;
    }

    public static int getPlayerType() {
        return playerType;
    }

    private static boolean isSupportHardwareDecode() {
        AtomicBoolean atomicBoolean = sSupportHardwareDecode;
        if (atomicBoolean != null) {
            return atomicBoolean.get();
        }
        AtomicBoolean atomicBoolean2 = new AtomicBoolean(true);
        sSupportHardwareDecode = atomicBoolean2;
        return atomicBoolean2.get();
    }

    public static VideoPlayer create(@NonNull Context context, boolean hardwareFlag, boolean preloadEnabled, boolean autoPlay, int hardwareMode) {
        boolean exceptionHandled;
        BasePlayer softwarePlayer;
        try {
            // All three conditions must hold for hardware; any false one picks the software
            // player.
            if (!isHardwarePlayerEnabled() || !preloadEnabled || !isSupportHardwareDecode()) {
                LogManager.i(StringDecoder.decode(new byte[]{}, 178),
                        StringDecoder.decode(new byte[]{}, 145));
                softwarePlayer = new SoftwarePlayer();
                playerType = 1;
                exceptionHandled = false;
            } else {
                exceptionHandled = false;
                LogManager.i(StringDecoder.decode(new byte[]{}, 150),
                        TextDecoder.decode(new byte[]{}, 205));
                HardwarePlayer hardwarePlayer = new HardwarePlayer(hardwareMode);
                softwarePlayer = hardwarePlayer;
                playerType = 2;
                hardwarePlayer.setHardwareFlag(hardwareFlag);
            }
        } catch (Throwable th) {
            LogManager.e(StringDecoder.decode(new byte[]{}, 186),
                    TextDecoder.decode(new byte[]{}, 233), th);
            // Only the first failure over the process lifetime goes to ExceptionCollector; later
            // ones are only logged.
            if (!sHasReportedException) {
                sHasReportedException = true;
                ExceptionCollector.gatherException(th);
            }
            softwarePlayer = new SoftwarePlayer();
            playerType = 1;
            // Marks that the software player came from the fallback, which becomes one of the
            // reported bits.
            exceptionHandled = true;
        }
        // Checks for null before calling isEnabled, so a missing ContextService counts as
        // disabled.
        boolean serviceEnabled = ServiceProvider.get(ContextService.class) != null && ServiceProvider.get(ContextService.class).isEnabled();
        boolean hardwareEnabled = isHardwarePlayerEnabled();
        boolean isSupportHardwareDecode = isSupportHardwareDecode();
        // The inputs are read again here so the packed value reflects the state when the player
        // was made.
        int param = PlayerParamUtils.buildParam(hardwareEnabled, serviceEnabled, preloadEnabled, isSupportHardwareDecode, exceptionHandled, autoPlay, softwarePlayer.getMediaPlayerType());
        LogManager.d(StringDecoder.decode(new byte[]{}, 95),
                StringDecoder.decode(new byte[]{}, 255) + Integer.toBinaryString(param));
        // Report only when the combined parameter bits change
        if (lastReportedType != param) {
            lastReportedType = param;
            reportPlayerType(param);
        }
        return softwarePlayer;
    }

    private static void reportPlayerType(int i) {
        // Wraps the packed parameter in a report event and hands it to ReportManager.
        ReportEvent reportEvent = new ReportEvent(10212L);
        reportEvent.playerParam = i;
        ReportManager.report(reportEvent);
    }
}
