/*
 * Reports ad scene events keyed by a SceneImpl rather than an ad template, taking the ad count,
 * position id and ad style from the scene. The four scene methods build a CommercialActionInfo
 * with different fields and call sendScene. sendScene sets the context from the scene's ad style
 * and sends at a 0.001 rate. reportSceneError builds its own event from a raw ad style and sends
 * at rate 1.0. Every public method catches Throwable and forwards it to ServiceProvider.
 */
package com.kwad.sdk.commercial.scene;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportContext;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.x.q.NativeStringDecoder;

public final class SceneReporter {

    public static void reportScene(SceneImpl scene) {
        try {
            sendScene(scene, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 4))
                    .setAdCount(scene.getAdNum())
                    .setPosId(scene.getPosId())
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSceneWithPosition(SceneImpl scene, String position) {
        try {
            sendScene(scene, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 202))
                    .setAdCount(scene.getAdNum())
                    .setPosition(position)
                    .setPosId(scene.getPosId())
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSceneWithDetail(SceneImpl scene, String position, String detail) {
        try {
            sendScene(scene, CommercialActionInfo.create()
                    .setPageAction(NativeStringDecoder.decode(new byte[]{}, 232))
                    .setAdCount(scene.getAdNum())
                    .setPosition(position)
                    .setDetail(detail)
                    .setPosId(scene.getPosId())
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Uses the caller's count instead of scene.getAdNum() and sets no position id, so the scene is
     * read only for its ad style in sendScene.
     */
    public static void reportSceneCount(SceneImpl scene, int count) {
        try {
            sendScene(scene, CommercialActionInfo.create()
                    .setPageAction(NativeStringDecoder.decode(new byte[]{}, 162))
                    .setAdCount(count)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Needs no SceneImpl: the context comes from the adStyle argument, and the raw errorCode is
     * converted through ReportContext.toErrorCode before it is set.
     */
    public static void reportSceneError(int adStyle, int errorCode, String errorMsg, String position) {
        try {
            CommercialReporter.send(CommercialEventBuilder.create()
                    .setEventName(NativeStringDecoder.decode(new byte[]{}, 67))
                    .setSampleRate(1.0)
                    .setContext(ReportContext.fromAdStyle(adStyle))
                    .setParam(Base64XorKt.decode(new byte[]{}, 36), Base64XorKt.decode(new byte[]{}, 251))
                    .build(CommercialActionInfo.create()
                            .setPageAction(NativeStringDecoder.decode(new byte[]{}, 62))
                            .setPosition(position)
                            .setErrorCode(ReportContext.toErrorCode(errorCode))
                            .setErrorMsg(errorMsg)
                    )
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Has no try of its own; the callers' catch blocks cover it. A null scene fails here at
     * getAdStyle, or earlier at getAdNum in the methods that call it.
     */
    private static void sendScene(SceneImpl scene, final CommercialInfo info) {
        CommercialReporter.send(CommercialEventBuilder.create()
                .setEventName(NativeStringDecoder.decode(new byte[]{}, 1))
                .setSampleRate(0.001)
                .setContext(ReportContext.fromAdStyle(scene.getAdStyle()))
                .setParam(Base64XorKt.decode(new byte[]{}, 143), NativeStringDecoder.decode(new byte[]{}, 231))
                .build(info)
        );
    }
}
