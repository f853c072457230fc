/*
 * Implements IDPWidgetFactory by passing every call to one delegate factory held in a static
 * field. The constructor fills that field by loading a class whose name is produced at run time by
 * decodeText and creating an instance of it. About half the methods call the delegate directly.
 * The others look up a class and method by reflection on every call and invoke it on the delegate;
 * on any Throwable they log through Logger2.error and return null or nothing. Construction must
 * happen before any call, and the eagerly created static instance arranges this when the class is
 * initialised.
 */
package app.dp.widgetfactory;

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

import static app.util.crypto.Base64XorKt.decodeText;
import static com.x.q.NativeStringDecoder.decodeString;

import app.cache.util.Logger2;
import app.cache.util.Reflector;

import org.json.JSONObject;

/**
 * Forwards widget factory calls to a delegate factory, invoking some of them
 * reflectively and logging failures.
 */
public class DPWidgetFactoryProxy implements IDPWidgetFactory {
    /**
     * Created during class initialisation, so the static delegate is set up as soon as the class
     * is first used; assigning a new proxy here would replace it.
     */
    public static volatile DPWidgetFactoryProxy instance = new DPWidgetFactoryProxy();
    /**
     * Shared by every proxy instance; each constructor run overwrites it, and it stays null if the
     * first construction fails.
     */
    public static IDPWidgetFactory delegate;

    /**
     * Any further construction repeats the load and replaces the shared delegate for all callers.
     */
    public DPWidgetFactoryProxy() {
        // Load and instantiate the delegate factory reflectively
        try {
            // findConstructor is called with no parameter types before newInstance, which takes no
            // arguments, so these calls must stay in this order.
            final Reflector clazz = Reflector.forName(decodeText(new byte[]{}, 120));
            clazz.findConstructor();
            // Any failure, including a failed cast, is swallowed and leaves delegate unchanged;
            // the direct forwarding methods below then dereference it with no null check.
            delegate = (IDPWidgetFactory) clazz.newInstance();
        }catch (Throwable ignored){
        }
    }

    @Override
    public IDPWidget createDraw(@Nullable DPWidgetDrawParams params) {
        // Direct forwarding returns the delegate's result unchanged, including null, and any
        // exception it throws reaches the caller instead of being logged.
        return delegate.createDraw(params);
    }

    @Override
    public void loadSmallVideoCard(@Nullable DPWidgetVideoCardParams params, @Nullable Callback callback) {
        delegate.loadSmallVideoCard(params, callback);
    }

    @Override
    public IDPWidget createDoubleFeed(@Nullable DPWidgetGridParams params) {
        try {
            // The class is looked up again on every call; nothing is cached between calls.
            final Reflector clazz = Reflector.forName(decodeText(new byte[]{}, 121));
            // The parameter types given here pick the overload, so they must match the declared
            // signature of the target method exactly.
            clazz.findMethod(decodeText(new byte[]{}, 232), DPWidgetGridParams.class);
            // invokeMethod receives no method name, so it relies on the method chosen by the
            // findMethod call just before it; a result of the wrong type fails the cast and is
            // caught below like any other failure.
            return (IDPWidget) clazz.invokeMethod(delegate, params);
        } catch (Throwable e) {
            // Both log arguments are decoded at run time, and the caught Throwable is passed along
            // so the failure detail is kept in the log.
            Logger2.error(decodeText(new byte[]{}, 76), decodeString(new byte[]{}, 119), e);
            // Callers get null instead of an exception when the reflective path fails, so they
            // must check the returned widget.
            return null;
        }
    }

    @Override
    public IDPWidget createGrid(@Nullable DPWidgetGridParams params) {
        return delegate.createGrid(params);
    }

    @Override
    public IDPWidget createNewsTabs(@Nullable DPWidgetNewsParams params) {
        return delegate.createNewsTabs(params);
    }

    @Override
    public IDPWidget createNewsOneTab(@Nullable DPWidgetNewsParams params) {
        try {
            final Reflector clazz = Reflector.forName(decodeText(new byte[]{}, 248));
            clazz.findMethod(decodeText(new byte[]{}, 224), DPWidgetNewsParams.class);
            return (IDPWidget) clazz.invokeMethod(delegate, params);
        } catch (Throwable e) {
            Logger2.error(decodeText(new byte[]{}, 216), decodeString(new byte[]{}, 166), e);
            return null;
        }
    }

    @Override
    public void pushNews(@Nullable DPWidgetNewsParams params) {
        delegate.pushNews(params);
    }

    @Override
    public void enterNewsDetail(@Nullable DPWidgetNewsParams params, long groupId, String from) {
        delegate.enterNewsDetail(params, groupId, from);
    }

    @Override
    public void enterByApi(DPWidgetNewsParams params, String from, IEnterListener listener) {
        try {
            final Reflector clazz = Reflector.forName(decodeText(new byte[]{}, 101));
            // Three parameter types select the three-argument form, and params, from and listener
            // are then passed in that same order.
            clazz.findMethod(decodeText(new byte[]{}, 239), DPWidgetNewsParams.class, String.class, IEnterListener.class);
            // The listener is only forwarded; if the call fails, this method does not notify it,
            // and the failure shows only in the log.
            clazz.invokeMethod(delegate, params, from, listener);
        } catch (Throwable e) {
            Logger2.error(decodeText(new byte[]{}, 66), decodeString(new byte[]{}, 216), e);
        }
    }

    @Override
    public void loadNativeNews(@Nullable DPWidgetNewsParams params, @Nullable IDPNativeData.DPNativeDataListener listener) {
        delegate.loadNativeNews(params, listener);
    }

    @Override
    public void enterVideoDetail(@Nullable DPWidgetVideoParams params, long groupId, String from)
    {
        try {
            final Reflector clazz = Reflector.forName(decodeText(new byte[]{}, 252));
            // long.class matches a primitive long parameter, even though groupId, for example 42L,
            // reaches invokeMethod boxed as a Long.
            clazz.findMethod(decodeString(new byte[]{}, 21), DPWidgetVideoParams.class, long.class, String.class);
            clazz.invokeMethod(delegate, params, groupId, from);
        } catch (Throwable e) {
            Logger2.error(decodeString(new byte[]{}, 76), decodeString(new byte[]{}, 100), e);
        }
    }

    @Override
    public void loadNativeVideo(@Nullable DPWidgetVideoParams params, @Nullable IDPNativeData.DPNativeDataListener listener) {
        try {
            final Reflector clazz = Reflector.forName(decodeText(new byte[]{}, 7));
            clazz.findMethod(decodeString(new byte[]{}, 27), DPWidgetVideoParams.class, IDPNativeData.DPNativeDataListener.class);
            // A void method has nothing to return on failure, so a missing class or method ends
            // the call with only a log entry; the listener receives nothing from here.
            clazz.invokeMethod(delegate, params, listener);
        } catch (Throwable e) {
            Logger2.error(decodeText(new byte[]{}, 52), decodeString(new byte[]{}, 25), e);
        }
    }

    @Override
    public void loadUniversalVideo(@Nullable DPWidgetUniversalParams params, @Nullable IDPWidgetFactory.Callback callback) {
        try {
            final Reflector clazz = Reflector.forName(decodeText(new byte[]{}, 96));
            clazz.findMethod(decodeText(new byte[]{}, 194), DPWidgetUniversalParams.class, IDPWidgetFactory.Callback.class);
            clazz.invokeMethod(delegate, params, callback);
        } catch (Throwable e) {
            Logger2.error(decodeString(new byte[]{}, 242), decodeString(new byte[]{}, 44), e);
        }
    }

    @Override
    public void loadVideoCard(@Nullable DPWidgetVideoCardParams params, @Nullable Callback callback) {
        delegate.loadVideoCard(params, callback);
    }

    @Override
    public void loadBanner(@Nullable DPWidgetBannerParams params, @Nullable Callback callback) {
        try {
            final Reflector clazz = Reflector.forName(decodeString(new byte[]{}, 149));
            clazz.findMethod(decodeText(new byte[]{}, 56), DPWidgetBannerParams.class, Callback.class);
            clazz.invokeMethod(delegate, params, callback);
        } catch (Throwable e) {
            Logger2.error(decodeText(new byte[]{}, 152), decodeText(new byte[]{}, 139), e);
        }
    }

    @Override
    public void loadInnerPush(@Nullable DPWidgetInnerPushParams params, @Nullable Callback callback) {
        try {
            final Reflector clazz = Reflector.forName(decodeString(new byte[]{}, 238));
            clazz.findMethod(decodeText(new byte[]{}, 200), DPWidgetInnerPushParams.class, Callback.class);
            // Callback here resolves to IDPWidgetFactory.Callback, the same type that
            // loadUniversalVideo names in full.
            clazz.invokeMethod(delegate, params, callback);
        } catch (Throwable e) {
            Logger2.error(decodeText(new byte[]{}, 136), decodeText(new byte[]{}, 170), e);
        }
    }

    @Override
    public void loadBubble(@Nullable DPWidgetBubbleParams params, @Nullable Callback callback) {
        try {
            final Reflector clazz = Reflector.forName(decodeText(new byte[]{}, 5));
            clazz.findMethod(decodeString(new byte[]{}, 78), DPWidgetBubbleParams.class, Callback.class);
            clazz.invokeMethod(delegate, params, callback);
        } catch (Throwable e) {
            Logger2.error(decodeString(new byte[]{}, 71), decodeText(new byte[]{}, 253), e);
        }
    }

    @Override
    public void loadVideoSingleCard(@Nullable DPWidgetVideoSingleCardParams singleCardParams, @Nullable Callback callback) {
        // Both single-card loaders forward directly with the same parameter and callback objects
        // they receive.
        delegate.loadVideoSingleCard(singleCardParams, callback);
    }

    @Override
    public void loadVideoSingleCard4News(@Nullable DPWidgetVideoSingleCardParams singleCardParams, @Nullable Callback callback) {
        delegate.loadVideoSingleCard4News(singleCardParams, callback);
    }

    @Override
    public IDPWidget createLiveCard(@Nullable DPWidgetLiveCardParams params) {
        try {
            final Reflector clazz = Reflector.forName(decodeString(new byte[]{}, 220));
            clazz.findMethod(decodeString(new byte[]{}, 120), DPWidgetLiveCardParams.class);
            return (IDPWidget) clazz.invokeMethod(delegate, params);
        } catch (Throwable e) {
            Logger2.error(decodeString(new byte[]{}, 248), decodeText(new byte[]{}, 226), e);
            return null;
        }
    }

    @Override
    public void createLiveEntrance(@NonNull Context context, @NonNull ILiveEntranceCallback callback) {
        // The non-null annotations are not checked here; context and callback go to the delegate
        // as given.
        delegate.createLiveEntrance(context, callback);
    }

    @Override
    public void loadCustomVideoCard(@Nullable DPWidgetVideoCardParams params, @Nullable Callback callback) {
        try {
            final Reflector clazz = Reflector.forName(decodeText(new byte[]{}, 249));
            clazz.findMethod(decodeString(new byte[]{}, 50), DPWidgetVideoCardParams.class, Callback.class);
            clazz.invokeMethod(delegate, params, callback);
        } catch (Throwable e) {
            Logger2.error(decodeString(new byte[]{}, 26), decodeText(new byte[]{}, 112), e);
        }
    }

    @Override
    public void notifyUserInfo(@NonNull DPUser user) {
        delegate.notifyUserInfo(user);
    }

    @Override
    public void uploadLog(String tag, String event, JSONObject data) {
        delegate.uploadLog(tag, event, data);
    }

    @Override
    public String getApiParams() {
        try {
            final Reflector clazz = Reflector.forName(decodeText(new byte[]{}, 180));
            // No parameter types are given, so the lookup is for a method that takes no arguments,
            // and invokeMethod receives only the delegate as its target.
            clazz.findMethod(decodeText(new byte[]{}, 146));
            return (String) clazz.invokeMethod(delegate);
        } catch (Throwable e) {
            Logger2.error(decodeText(new byte[]{}, 105), decodeText(new byte[]{}, 77), e);
            // A null result can mean the lookup or call failed, or that the delegate itself
            // returned null; callers cannot tell these apart.
            return null;
        }
    }

    @Override
    public String getApiParams(DPApiScene scene) {
        try {
            final Reflector clazz = Reflector.forName(decodeString(new byte[]{}, 14));
            clazz.findMethod(decodeText(new byte[]{}, 200), DPApiScene.class);
            // The scene is passed through unchanged; a failed lookup, or a result that is not a
            // String, is logged and yields null.
            return (String) clazz.invokeMethod(delegate, scene);
        } catch (Throwable e) {
            Logger2.error(decodeText(new byte[]{}, 29), decodeText(new byte[]{}, 43), e);
            return null;
        }
    }

    @Override
    public void loadTextChain(@Nullable DPWidgetTextChainParams params, @Nullable Callback callback) {
        try {
            final Reflector clazz = Reflector.forName(decodeText(new byte[]{}, 115));
            clazz.findMethod(decodeText(new byte[]{}, 244), DPWidgetTextChainParams.class, Callback.class);
            clazz.invokeMethod(delegate, params, callback);
        } catch (Throwable e) {
            // As with the other void reflective methods, a failure is only logged, and this method
            // does not call the callback.
            Logger2.error(decodeString(new byte[]{}, 85), decodeText(new byte[]{}, 21), e);
        }
    }
}
