/*
 * Reports user actions on an ad page, such as load, show, close, scroll, tap, copy, share or
 * toggle, as one event kind that differs only in its page action value. Each public method builds
 * a CommercialActionInfo with its own action value and calls report inside a try. Any Throwable is
 * forwarded to ServiceProvider.reportSdkCaughtException, so an action call does not throw to its
 * caller. report attaches the ad template, sets a fixed event name and parameter and a 0.001
 * sample rate, then sends through CommercialReporter. The class has no fields, so calls may come
 * in any order.
 */
package com.kwad.sdk.commercial.scene;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportContext;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.x.q.NativeStringDecoder;

public final class AdActionReporter {

    /**
     * The action value is the only field set here besides the template, which report attaches
     * later.
     */
    public static void reportPageLoad(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 27)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageShow(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(NativeStringDecoder.decode(new byte[]{}, 202)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageClose(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 120)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * As in every method of this class, the try covers both the decoder call that builds the info
     * and the send. A failure in either is reported and swallowed.
     */
    public static void reportPageScroll(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(NativeStringDecoder.decode(new byte[]{}, 226)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageRefresh(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 37)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageBack(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(NativeStringDecoder.decode(new byte[]{}, 188)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageTap(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(NativeStringDecoder.decode(new byte[]{}, 51)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageSwipe(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(NativeStringDecoder.decode(new byte[]{}, 138)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Long press, zoom, drag and the other gesture methods below follow the same pattern; only the
     * decoder and the key passed to it change.
     */
    public static void reportPageLongPress(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 162)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageZoom(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(NativeStringDecoder.decode(new byte[]{}, 89)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageDrag(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 80)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageHover(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 113)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageFocus(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 60)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Blur is sent as its own action with no link to an earlier focus event. Nothing is tracked
     * between calls, so unmatched focus or blur calls are sent as they arrive.
     */
    public static void reportPageBlur(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(NativeStringDecoder.decode(new byte[]{}, 207)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageResize(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 176)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageRotate(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 226)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageCopy(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 183)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPagePaste(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(NativeStringDecoder.decode(new byte[]{}, 255)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Search, share, save and upload carry only the action value, not the query, target or content
     * involved.
     */
    public static void reportPageSearch(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 180)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageShare(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(NativeStringDecoder.decode(new byte[]{}, 197)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageSave(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 19)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageUpload(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 86)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The only method here with an extra field: the caller's toggle boolean is set on the info
     * alongside the action value and sent as given.
     */
    public static void reportPageToggle(AdTemplate templateAd, boolean toggle) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 250))
                    .setToggle(toggle));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Shared by every action method. It has no try of its own, so any exception surfaces in the
     * public method's catch block.
     */
    private static void report(AdTemplate templateAd, final CommercialInfo info) {
        info.setAdTemplate(templateAd);
        // A fixed 0.001 rate applies to every action. That is a tenth of the page reporter's
        // non-error 0.01 and a hundredth of the ad event reporter's non-error 0.1.
        CommercialReporter.send(CommercialEventBuilder.create()
                .setEventName(Base64XorKt.decode(new byte[]{}, 143))
                .setSampleRate(0.001)
                .setContext(ReportContext.fromTemplate(templateAd))
                .setParam(Base64XorKt.decode(new byte[]{}, 59), Base64XorKt.decode(new byte[]{}, 92))
                .build(info)
        );
    }
}
