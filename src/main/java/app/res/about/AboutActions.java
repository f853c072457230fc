/*
 * Opens in-app pages through RouteNavigator.openPage from static entry points and from instance
 * methods on the singleton. showSignature and showRootInfo build their page content with
 * RootDetector from the app type, app-name resource and channel. showMetaInfo builds its content
 * from an AppSdk metadata value plus decoded text. showAgreement uses decoded text only. The open*
 * and instance methods just delegate to these four show methods.
 */
package app.res.about;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;

import app.core.net.api.AppSdk;
import app.common.resources.ResourceUtils;
import app.navigation.web.RouteNavigator;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;
import root.detection.RootDetector;

public final class AboutActions {

    /**
     * Shared singleton that the instance methods are called through.
     */
    public static final AboutActions INSTANCE = new AboutActions();

    private AboutActions() {
    }

    // ==================== 辅助方法 ====================

    /**
     * 获取应用类型
     */
    public static int getAppType() {

        // Read from AppSdk on each call rather than cached, so the show methods pass the current
        // value.
        return AppSdk.INSTANCE.getAppType();
    }

    /**
     * 获取渠道名称
     */
    private static String getChannelName() {
        return AppSdk.INSTANCE.getChannel();
    }

    /**
     * 获取应用名称文本
     */
    private static String getAppNameText() {
        return ResourceUtils.INSTANCE.getString(R.string.app_name);
    }

    /** The status the menu shows: the app type. */
    public static int getStatus() {
        return getAppType();
    }

    // ==================== Action 实现 ====================

    // The menu's three link items open the three info pages, in order.
    public static void openSettingsA() {
        showSignature();
    }

    public static void openSettingsB() {
        showRootInfo();
    }

    public static void openSettingsC() {
        showMetaInfo();
    }

    // The privacy service's three links (agreement, policy, the third) open the three info pages, in order.
    public static final AboutActions initialized = INSTANCE;

    /**
     * initialized is declared after INSTANCE, so static initialization gives it the same non-null
     * object, and these methods can be reached through either field.
     */
    public void markShown() {
        showSignature();
    }

    public void showNextFragment() {
        showRootInfo();
    }

    public void reject() {
        showMetaInfo();
    }

    public static void openUserAgreement() {
        showAgreement();
    }

    // The consent dialogs' policy link opens the privacy-address page, as the mine tab's privacy row does.
    public static void openPrivacyPolicy() {
        // Opens the same page as openSettingsA and markShown, since all three call showSignature.
        showSignature();
    }

    public static void showSignature() {
        RootDetector rootDetector = RootDetector.INSTANCE;
        // RootDetector receives app type, app-name string and channel in that order; showRootInfo
        // passes the same three inputs to getRootInfo.
        String signature = rootDetector.getSignatureKey(getAppType(), getAppNameText(), getChannelName());

        // openPage gets null as its first argument, and RouteParams carries the content, two
        // decoded strings, an empty string and false, the same shape every show method uses.
        RouteNavigator.openPage(null, new RouteNavigator.RouteParams(signature, NativeStringDecoder.decodeString(new byte[]{}, 82), NativeStringDecoder.decodeString(new byte[]{}, 176), "", false));
    }

    public static void showRootInfo() {
        RootDetector rootDetector = RootDetector.INSTANCE;
        String rootInfo = rootDetector.getRootInfo(getAppType(), getAppNameText(), getChannelName());

        RouteNavigator.openPage(null, new RouteNavigator.RouteParams(rootInfo, NativeStringDecoder.decodeString(new byte[]{}, 57), Base64XorKt.decodeText(new byte[]{}, 224), "", false));
    }

    public static void showMetaInfo() {
        AppSdk sdk = AppSdk.INSTANCE;
        // The metadata value goes into the builder first, then TextHelper.appendDecoded adds
        // decoded text, and the String it returns becomes the page content.
        StringBuilder builder = new StringBuilder()
                .append(sdk.getMetaData(NativeStringDecoder.decodeString(new byte[]{}, 233)));
        String channel = TextHelper.appendDecoded(new byte[]{}, 29, builder);

        RouteNavigator.openPage(null, new RouteNavigator.RouteParams(channel, NativeStringDecoder.decodeString(new byte[]{}, 169), Base64XorKt.decodeText(new byte[]{}, 126), "", false));
    }

    public static void showAgreement() {
        // The content here is decoded text alone and uses no AppSdk or RootDetector values.
        RouteNavigator.openPage(null, new RouteNavigator.RouteParams(NativeStringDecoder.decodeString(new byte[]{}, 24), Base64XorKt.decodeText(new byte[]{}, 27), Base64XorKt.decodeText(new byte[]{}, 152), "", false));
    }
}
