/*
 * Implements the SDK's IDPWidgetFactory by routing each call to the shared DPWidgetFactoryProxy,
 * either directly through the proxy's public methods or reflectively against the static
 * DPWidgetFactoryProxy.delegate. Each reflective method follows the same steps: read the proxy
 * instance, build a Reflector from a class name returned by Base64XorKt.decode or
 * NativeStringDecoder.decode, select a method by a decoded name plus parameter types, then invoke
 * it on the delegate. Any Throwable from those steps is caught and passed to Logger2.error, so
 * callers get null or a silent no-op instead of an exception. Callers reach the factory through
 * the static instance field.
 */
package app.cleanup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPApiScene;
import com.bytedance.sdk.dp.DPUser;
import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.DPWidgetBubbleParams;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;
import app.cache.util.Logger2;
import app.cache.util.Reflector;
import app.dp.widgetfactory.DPWidgetFactoryProxy;

import org.json.JSONObject;

/**
 * Widget factory that forwards to {@link DPWidgetFactoryProxy}; some calls are made
 * reflectively on the proxy's delegate and fail quietly with a log entry.
 */
public final class AdViewHolder implements IDPWidgetFactory {
    /**
     * Shared factory handed to callers; volatile so a reassignment made on one thread is seen by
     * others. There are no instance fields, so every instance behaves the same and all state lives
     * in DPWidgetFactoryProxy.
     */
    public static volatile AdViewHolder instance = new AdViewHolder();

    /**
     * Returns the delegate's result for grid params cast to IDPWidget, or null when the lookup,
     * the call or the cast fails, because widget starts as null and is assigned only after
     * invokeMethod returns.
     */
    @Override
    public IDPWidget createDoubleFeed(@Nullable DPWidgetGridParams dpWidgetGridParams) {
        DPWidgetFactoryProxy proxy = DPWidgetFactoryProxy.instance;
        // Called only to dereference the instance: if DPWidgetFactoryProxy.instance is null this
        // throws NullPointerException here, outside the try, so that failure reaches the caller
        // instead of being logged.
        proxy.getClass();
        IDPWidget widget = null;
        try {
            Reflector classFactory = Reflector.forName(Base64XorKt.decode(new byte[]{}, 121));
            // Lists the single parameter type DPWidgetGridParams, the same argument invokeMethod
            // passes next, so the lookup and the call agree on arity and type.
            classFactory.findMethod(Base64XorKt.decode(new byte[]{}, 232), DPWidgetGridParams.class);
            // Runs on the static delegate field, not on proxy; the proxy local is used only for
            // the null check above.
            widget = (IDPWidget) classFactory.invokeMethod(DPWidgetFactoryProxy.delegate,
                    dpWidgetGridParams);

        } catch (Throwable t) {
            // Catching Throwable also covers Errors such as a class that cannot be loaded, after
            // which the method falls through to return null.
            Logger2.error(Base64XorKt.decode(new byte[]{}, 76),
                    NativeStringDecoder.decode(new byte[]{}, 119), t);
        }
        return widget;
    }

    /**
     * Direct pass-through: unlike the reflective methods, any exception from the proxy reaches the
     * caller without being logged.
     */
    @Override
    public IDPWidget createDraw(@Nullable DPWidgetDrawParams dpWidgetDrawParams) {
        return DPWidgetFactoryProxy.instance.createDraw(dpWidgetDrawParams);
    }

    @Override
    public IDPWidget createGrid(@Nullable DPWidgetGridParams dpWidgetGridParams) {
        return DPWidgetFactoryProxy.instance.createGrid(dpWidgetGridParams);
    }

    /**
     * Same steps as createDoubleFeed, with DPWidgetLiveCardParams as the only parameter type; null
     * on any caught failure, otherwise the delegate's result.
     */
    @Override
    public IDPWidget createLiveCard(@Nullable DPWidgetLiveCardParams dpWidgetLiveCardParams) {
        DPWidgetFactoryProxy proxy = DPWidgetFactoryProxy.instance;
        proxy.getClass();
        IDPWidget widget = null;
        try {
            Reflector classFactory = Reflector.forName(
                    NativeStringDecoder.decode(new byte[]{}, 220));
            classFactory.findMethod(NativeStringDecoder.decode(new byte[]{}, 120), DPWidgetLiveCardParams.class);
            // A result that is not an IDPWidget fails the cast with ClassCastException, which the
            // catch below also takes, leaving widget null.
            widget = (IDPWidget) classFactory.invokeMethod(DPWidgetFactoryProxy.delegate, dpWidgetLiveCardParams);

        } catch (Throwable t) {
            Logger2.error(NativeStringDecoder.decode(new byte[]{}, 248),
                    Base64XorKt.decode(new byte[]{}, 226), t);
        }
        return widget;
    }

    /**
     * Forwards context and callback unchanged and returns nothing; any result reaches the caller
     * through the callback passed on to the proxy.
     */
    @Override
    public void createLiveEntrance(@NonNull Context context,
                                   @NonNull IDPWidgetFactory.ILiveEntranceCallback callback) {
        DPWidgetFactoryProxy.instance.createLiveEntrance(context, callback);
    }

    /**
     * Direct forward, so exceptions from the proxy propagate.
     */
    @Override
    public IDPWidget createNewsOneTab(@Nullable DPWidgetNewsParams params) {
        return DPWidgetFactoryProxy.instance.createNewsOneTab(params);
    }

    /**
     * Direct forward of the same params type as createNewsOneTab, but to the proxy's tabbed
     * variant.
     */
    @Override
    public IDPWidget createNewsTabs(@Nullable DPWidgetNewsParams params) {
        return DPWidgetFactoryProxy.instance.createNewsTabs(params);
    }

    /**
     * Void reflective call taking params, value and listener. The catch touches only the log,
     * never the listener, so on failure a caller waiting on the listener gets no signal.
     */
    @Override
    public void enterByApi(DPWidgetNewsParams params, String value, IDPWidgetFactory.IEnterListener listener) {
        DPWidgetFactoryProxy proxy = DPWidgetFactoryProxy.instance;
        proxy.getClass();
        try {
            Reflector classFactory = Reflector.forName(
                    Base64XorKt.decode(new byte[]{}, 101));
            // Three parameter types in the same order as the invokeMethod arguments; changing the
            // order in one place and not the other breaks the match.
            classFactory.findMethod(Base64XorKt.decode(new byte[]{}, 239), DPWidgetNewsParams.class, String.class,
                    IEnterListener.class);
            classFactory.invokeMethod(DPWidgetFactoryProxy.delegate, params, value, listener);

        } catch (Throwable t) {
            Logger2.error(Base64XorKt.decode(new byte[]{}, 66),
                    NativeStringDecoder.decode(new byte[]{}, 216), t);
        }
    }

    /**
     * Direct forward of params, id and value in that order.
     */
    @Override
    public void enterNewsDetail(@Nullable DPWidgetNewsParams params, long id, String value) {
        DPWidgetFactoryProxy.instance.enterNewsDetail(params, id, value);
    }

    /**
     * Reflective call whose method is selected with long.class, not Long.class, matching the
     * primitive long id this method receives.
     */
    @Override
    public void enterVideoDetail(@Nullable DPWidgetVideoParams params, long id, String value) {
        DPWidgetFactoryProxy proxy = DPWidgetFactoryProxy.instance;
        proxy.getClass();
        try {
            Reflector classFactory = Reflector.forName(Base64XorKt.decode(new byte[]{
                    52, 52, 122, 106, 119, 75, 114, 116, 105, 48,
                    85, 66, 68, 70, 67, 113, 104, 43, 80, 121,
                    65, 101, 112, 99, 109, 111, 57, 112, 79, 53,
                    107, 78, 82, 75, 83, 82, 104, 88, 109, 100,
                    80, 110, 73, 71, 87, 87, 109, 116, 100, 101,
                    108, 85, 57, 54, 52, 61, 10
            }, 252));
            classFactory.findMethod(NativeStringDecoder.decode(new byte[]{}, 21),
                    DPWidgetVideoParams.class, long.class, String.class);
            // Arguments go in the order params, id, value, matching the three types given to
            // findMethod.
            classFactory.invokeMethod(DPWidgetFactoryProxy.delegate, params, id, value);

        } catch (Throwable t) {
            Logger2.error(NativeStringDecoder.decode(new byte[]{}, 76),
                    NativeStringDecoder.decode(new byte[]{}, 100), t);
        }
    }

    /**
     * Returns the delegate's zero-argument String result, or null when the lookup, the call or the
     * cast fails. The delegate may also return null itself, so a caller cannot tell the two cases
     * apart.
     */
    @Override
    public String getApiParams() {
        DPWidgetFactoryProxy proxy = DPWidgetFactoryProxy.instance;
        proxy.getClass();
        String apiParams = null;
        try {
            Reflector classFactory = Reflector.forName(Base64XorKt.decode(new byte[]{}, 180));
            // No parameter types, which selects the zero-argument overload and matches the
            // invokeMethod call that passes no arguments after the target.
            classFactory.findMethod(Base64XorKt.decode(new byte[]{}, 146));
            apiParams = (String) classFactory.invokeMethod(DPWidgetFactoryProxy.delegate);

        } catch (Throwable t) {
            Logger2.error(Base64XorKt.decode(new byte[]{}, 105),
                    Base64XorKt.decode(new byte[]{}, 77), t);
        }
        return apiParams;

    }

    /**
     * Forwards banner params and callback reflectively; on failure the callback is never called
     * from here, only the log entry is written.
     */
    @Override
    public void loadBanner(@Nullable DPWidgetBannerParams params, @Nullable IDPWidgetFactory.Callback callback) {
        DPWidgetFactoryProxy proxy = DPWidgetFactoryProxy.instance;
        proxy.getClass();
        try {
            Reflector classFactory = Reflector.forName(
                    NativeStringDecoder.decode(new byte[]{}, 149));
            classFactory.findMethod(Base64XorKt.decode(new byte[]{}, 56), DPWidgetBannerParams.class, Callback.class);
            classFactory.invokeMethod(DPWidgetFactoryProxy.delegate, params, callback);

        } catch (Throwable t) {
            Logger2.error(Base64XorKt.decode(new byte[]{}, 152),
                    Base64XorKt.decode(new byte[]{}, 139), t);
        }
    }

    /**
     * Same void reflective steps as loadBanner, selecting the method by DPWidgetBubbleParams and
     * Callback.
     */
    @Override
    public void loadBubble(@Nullable DPWidgetBubbleParams params, @Nullable IDPWidgetFactory.Callback callback) {
        DPWidgetFactoryProxy proxy = DPWidgetFactoryProxy.instance;
        proxy.getClass();
        try {
            Reflector classFactory = Reflector.forName(
                    Base64XorKt.decode(new byte[]{
                            109, 102, 97, 90, 117, 116, 67, 88, 56, 84,
                            57, 55, 100, 105, 114, 81, 47, 90, 109, 73,
                            101, 53, 65, 109, 52, 80, 85, 84, 81, 101,
                            78, 51, 80, 116, 55, 114, 47, 119, 80, 110,
                            82, 65, 104, 56, 73, 120, 80, 88, 68, 53,
                            77, 117, 106, 100, 81, 61, 10
                    }, 5));
            classFactory.findMethod(NativeStringDecoder.decode(new byte[]{}, 78), DPWidgetBubbleParams.class,
                    Callback.class);
            classFactory.invokeMethod(DPWidgetFactoryProxy.delegate, params, callback);

        } catch (Throwable t) {
            Logger2.error(NativeStringDecoder.decode(new byte[]{}, 71),
                    Base64XorKt.decode(new byte[]{}, 253), t);
        }
    }

    /**
     * Same void reflective steps for custom video cards; loadSmallVideoCard and loadVideoCard take
     * the same params type but go straight through the proxy instead.
     */
    @Override
    public void loadCustomVideoCard(@Nullable DPWidgetVideoCardParams params, @Nullable IDPWidgetFactory.Callback callback) {
        DPWidgetFactoryProxy proxy = DPWidgetFactoryProxy.instance;
        proxy.getClass();
        try {
            Reflector classFactory = Reflector.forName(
                    Base64XorKt.decode(new byte[]{
                            77, 86, 52, 120, 69, 110, 103, 47, 87, 90,
                            102, 84, 51, 111, 74, 52, 86, 84, 69, 103,
                            48, 122, 105, 79, 83, 70, 50, 55, 54, 85,
                            118, 102, 108, 110, 90, 68, 86, 54, 116, 80,
                            55, 75, 68, 85, 105, 55, 116, 47, 112, 122,
                            117, 71, 74, 88, 119, 61, 10
                    }, 249));
            classFactory.findMethod(NativeStringDecoder.decode(new byte[]{}, 50), DPWidgetVideoCardParams.class, Callback.class);
            classFactory.invokeMethod(DPWidgetFactoryProxy.delegate, params, callback);

        } catch (Throwable t) {
            Logger2.error(NativeStringDecoder.decode(new byte[]{}, 26),
                    Base64XorKt.decode(new byte[]{}, 112), t);
        }
    }

    /**
     * Reflective forward of inner-push params and callback; failures are logged and the callback
     * is left uncalled.
     */
    @Override
    public void loadInnerPush(@Nullable DPWidgetInnerPushParams params,
                              @Nullable IDPWidgetFactory.Callback callback) {
        DPWidgetFactoryProxy proxy = DPWidgetFactoryProxy.instance;
        proxy.getClass();
        try {
            Reflector classFactory = Reflector.forName(
                    NativeStringDecoder.decode(new byte[]{}, 238));
            classFactory.findMethod(Base64XorKt.decode(new byte[]{}, 200), DPWidgetInnerPushParams.class, Callback.class);
            classFactory.invokeMethod(DPWidgetFactoryProxy.delegate, params, callback);

        } catch (Throwable t) {
            Logger2.error(Base64XorKt.decode(new byte[]{}, 136),
                    Base64XorKt.decode(new byte[]{}, 170), t);
        }

    }


    /**
     * News goes straight through the proxy while loadNativeVideo below uses reflection, so only
     * the video variant logs and swallows failures.
     */
    @Override
    public void loadNativeNews(@Nullable DPWidgetNewsParams params, @Nullable IDPNativeData.DPNativeDataListener listener) {
        DPWidgetFactoryProxy.instance.loadNativeNews(params, listener);
    }

    /**
     * Selects the method with the nested IDPNativeData.DPNativeDataListener type, matching the
     * listener argument; on a caught failure the listener is never called.
     */
    @Override
    public void loadNativeVideo(@Nullable DPWidgetVideoParams params, @Nullable IDPNativeData.DPNativeDataListener listener) {
        DPWidgetFactoryProxy proxy = DPWidgetFactoryProxy.instance;
        proxy.getClass();
        try {
            Reflector classFactory = Reflector.forName(Base64XorKt.decode(new byte[]{}, 7));
            classFactory.findMethod(NativeStringDecoder.decode(new byte[]{}, 27),
                    DPWidgetVideoParams.class, IDPNativeData.DPNativeDataListener.class);
            classFactory.invokeMethod(DPWidgetFactoryProxy.delegate, params, listener);

        } catch (Throwable t) {
            Logger2.error(Base64XorKt.decode(new byte[]{}, 52),
                    NativeStringDecoder.decode(new byte[]{}, 25), t);
        }

    }

    /**
     * Direct forward; exceptions from the proxy propagate to the caller.
     */
    @Override
    public void loadSmallVideoCard(@Nullable DPWidgetVideoCardParams params, @Nullable IDPWidgetFactory.Callback callback) {
        DPWidgetFactoryProxy.instance.loadSmallVideoCard(params, callback);
    }

    /**
     * Reflective forward of text-chain params and callback, with the same null-check, lookup,
     * invoke and log-on-failure steps as the other void methods.
     */
    @Override
    public void loadTextChain(@Nullable DPWidgetTextChainParams params, @Nullable IDPWidgetFactory.Callback callback) {
        DPWidgetFactoryProxy proxy = DPWidgetFactoryProxy.instance;
        proxy.getClass();
        try {
            Reflector classFactory = Reflector.forName(Base64XorKt.decode(new byte[]{}, 115));
            classFactory.findMethod(Base64XorKt.decode(new byte[]{}, 244),
                    DPWidgetTextChainParams.class, Callback.class);
            classFactory.invokeMethod(DPWidgetFactoryProxy.delegate, params, callback);

        } catch (Throwable t) {
            Logger2.error(NativeStringDecoder.decode(new byte[]{}, 85),
                    Base64XorKt.decode(new byte[]{}, 21), t);
        }
    }

    /**
     * Reflective forward for universal video params; the two parameter types passed to findMethod
     * follow the order of the params and callback arguments to invokeMethod.
     */
    @Override
    public void loadUniversalVideo(@Nullable DPWidgetUniversalParams params, @Nullable IDPWidgetFactory.Callback callback) {
        DPWidgetFactoryProxy proxy = DPWidgetFactoryProxy.instance;
        proxy.getClass();
        try {
            Reflector classFactory = Reflector.forName(
                    Base64XorKt.decode(new byte[]{}, 96));
            classFactory.findMethod(Base64XorKt.decode(new byte[]{}, 194), DPWidgetUniversalParams.class,
                    Callback.class);
            classFactory.invokeMethod(DPWidgetFactoryProxy.delegate, params, callback);

        } catch (Throwable t) {
            Logger2.error(NativeStringDecoder.decode(new byte[]{}, 242),
                    NativeStringDecoder.decode(new byte[]{}, 44), t);
        }

    }

    /**
     * Direct forward, unlike loadCustomVideoCard, which takes the same params type but uses
     * reflection.
     */
    @Override
    public void loadVideoCard(@Nullable DPWidgetVideoCardParams params, @Nullable IDPWidgetFactory.Callback callback) {
        DPWidgetFactoryProxy.instance.loadVideoCard(params, callback);
    }

    /**
     * Direct forward; exceptions propagate.
     */
    @Override
    public void loadVideoSingleCard(@Nullable DPWidgetVideoSingleCardParams params, @Nullable IDPWidgetFactory.Callback callback) {
        DPWidgetFactoryProxy.instance.loadVideoSingleCard(params, callback);
    }

    /**
     * Direct forward of the same params and callback types as loadVideoSingleCard, to the proxy's
     * news variant.
     */
    @Override
    public void loadVideoSingleCard4News(@Nullable DPWidgetVideoSingleCardParams params, @Nullable IDPWidgetFactory.Callback callback) {
        DPWidgetFactoryProxy.instance.loadVideoSingleCard4News(params, callback);
    }

    /**
     * Passes the non-null user to the proxy unchanged.
     */
    @Override
    public void notifyUserInfo(@NonNull DPUser user) {
        DPWidgetFactoryProxy.instance.notifyUserInfo(user);
    }

    @Override
    public void pushNews(@Nullable DPWidgetNewsParams params) {
        // Direct forward; params may be null as the annotation allows.
        DPWidgetFactoryProxy.instance.pushNews(params);
    }

    @Override
    public void uploadLog(String event, String category, JSONObject extra) {
        // Forwards event, category and extra in the same order to the proxy.
        DPWidgetFactoryProxy.instance.uploadLog(event, category, extra);
    }

    /**
     * Overload taking a DPApiScene. It follows the same null-on-failure rule as the zero-argument
     * version, and DPApiScene.class as the only parameter type selects the overload that takes a
     * scene.
     */
    @Override
    public String getApiParams(DPApiScene scene) {
        DPWidgetFactoryProxy proxy = DPWidgetFactoryProxy.instance;
        proxy.getClass();
        String apiParams = null;
        try {
            Reflector classFactory = Reflector.forName(NativeStringDecoder.decode(new byte[]{}, 14));
            classFactory.findMethod(Base64XorKt.decode(new byte[]{}, 200), DPApiScene.class);
            // The scene is passed as the single argument after the delegate target, and the result
            // is cast to String; a non-String result fails the cast and leaves apiParams null.
            apiParams = (String) classFactory.invokeMethod(DPWidgetFactoryProxy.delegate, scene);

        } catch (Throwable t) {
            Logger2.error(Base64XorKt.decode(new byte[]{}, 29),
                    Base64XorKt.decode(new byte[]{}, 43), t);
        }
        return apiParams;

    }
}
