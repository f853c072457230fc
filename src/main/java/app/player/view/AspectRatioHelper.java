/*
 * Works out the measured size and gravity of a video view from its width and height fields and the
 * screen size cached by ScreenUtil. computeSize starts from View.getDefaultSize of the measure
 * specs. When both video dimensions are positive, it reshapes one side according to the screen's
 * height-to-width ratio and the video's orientation. adjustLayoutParams chooses centre, bottom or
 * top gravity for FrameLayout params. Callers set width and height before layout; if either is
 * zero or less, the default sizes are returned unchanged.
 */
package app.player.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.config2.AppSettings;
import app.cache.util.DeviceInfo;
import app.cache.util.Logger2;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class AspectRatioHelper {
    /**
     * Video height in pixels; a value of zero or less turns off every scaling branch in
     * computeSize.
     */
    public int height;
    public int width;

    public static boolean isLargeScreenDevice() {
        int i = ScreenUtil.screenWidth;
        int i2 = ScreenUtil.screenHeight;
        boolean z = DeviceInfo.didFetched;
        // This is true when the device model equals a decoded name, or when ScreenUtil's cached
        // screen size is exactly 1080 wide by 1920 tall; the metrics are not reloaded here.
        return Base64XorKt.decodeText(new byte[]{}, 42).equals(DeviceInfo.getModel()) || (i2 == 1920 && i == 1080);
    }

    public int[] computeSize(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = View.getDefaultSize(this.width, widthMeasureSpec);
        int defaultSize2 = View.getDefaultSize(this.height, heightMeasureSpec);
        ScreenUtil.loadMetrics(AppContextHolder.appContext);
        int screenWidth = ScreenUtil.screenWidth;
        ScreenUtil.loadMetrics(AppContextHolder.appContext);
        int screenHeight = ScreenUtil.screenHeight;
        // The ratio is screen height divided by width; for example 2340 / 1080 ≈ 2.17 marks a tall
        // portrait screen.
        float ratio = screenHeight / Float.valueOf(screenWidth);
        int width = this.width;
        if (width > 0) {
            int height = this.height;
            if (height > 0) {
                if (width >= height) {
                    // Landscape video: scale one side to keep the video's aspect ratio
                    Logger2.error(Base64XorKt.decodeText(new byte[]{}, 192),
                            Base64XorKt.decodeText(new byte[]{}, 87) + this.width
                            + Base64XorKt.decodeText(new byte[]{}, 157) + this.height, null);
                    // On a landscape screen (ratio below 1), width follows the available height,
                    // so a 1920x1080 video in 1080 px of height gets width 1920. Otherwise height
                    // follows the available width.
                    if (ratio < 1.0F) {
                        defaultSize = (int) (((float) defaultSize2) / this.height * this.width);
                    } else {
                        defaultSize2 = (int) (((float) defaultSize) / this.width * this.height);
                    }
                } else {
                    int fittedHeight;
                    // Portrait video on a screen with ratio at least 2 while tallScreenMode is 1;
                    // the check on the next line always passes here.
                    if (!(ratio < 2.0F) && AppSettings.getInstance().store.tallScreenMode == 1) {
                        if (ratio >= 2.0F) {
                            // Tall screen: leave room for the navigation bar
                            int navigationBarHeight = ScreenUtil.getNavigationBarHeight(AppContextHolder.appContext);
                            String s = Base64XorKt.decodeText(new byte[]{}, 52);
                            StringBuilder builder = new StringBuilder();
                            TextHelper.appendDecodedValue(new byte[]{}, 241, builder, screenWidth);
                            TextHelper.appendDecodedNumber(new byte[]{}, 238, builder, screenHeight);
                            Logger2.error(s,
                                    builder.append(Base64XorKt.decodeText(new byte[]{}, 240)).append(navigationBarHeight).toString(),
                                    null);
                            defaultSize--;
                            defaultSize2 -= navigationBarHeight;
                            // For example, with 1080 px of width (1079 after the decrement) and a
                            // 720x1280 video, fittedHeight = 1280*1079/720 - 1 = 1917.
                            fittedHeight = this.height * defaultSize / this.width - 1;
                            if (fittedHeight < defaultSize2) {
                                // When the fitted height falls short, width grows so the height
                                // fills the space: with 2214 px free, width becomes 1079*2214/1917
                                // = 1246, wider than the view.
                                defaultSize = defaultSize * defaultSize2 / fittedHeight;
                            } else {
                                defaultSize2 = fittedHeight;
                            }
                        }
                    } else {
                        // Portrait video on a screen with ratio below 2, or with tallScreenMode
                        // not equal to 1; no navigation-bar space is reserved.
                        String s = Base64XorKt.decodeText(new byte[]{}, 221);
                        StringBuilder builder = new StringBuilder();
                        TextHelper.appendDecodedNumber(new byte[]{}, 115, builder, screenWidth);
                        Logger2.error(s,
                                builder.append(Base64XorKt.decodeText(new byte[]{}, 32)).append(screenHeight).toString(), null);
                        if (ratio < 1.0F) {
                            defaultSize = (int) (((float) defaultSize2) / this.height * this.width);
                        } else {
                            defaultSize--;
                            fittedHeight = this.height * defaultSize / this.width - 1;
                            // Large-screen devices never widen; they keep the width and shrink the
                            // height to the fitted value instead.
                            if (fittedHeight < defaultSize2 && !isLargeScreenDevice()) {
                                defaultSize = defaultSize * defaultSize2 / fittedHeight;
                            } else {
                                defaultSize2 = fittedHeight;
                            }
                        }
                    }
                }
            }
        }
        return new int[]{defaultSize, defaultSize2};
    }

    public ViewGroup.LayoutParams adjustLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams == null) {
            // A null argument is returned as is, and params that are not FrameLayout.LayoutParams
            // are returned untouched.
            return layoutParams;
        }
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ScreenUtil.loadMetrics(AppContextHolder.appContext);
            int screenWidth = ScreenUtil.screenWidth;
            ScreenUtil.loadMetrics(AppContextHolder.appContext);
            int screenHeight = ScreenUtil.screenHeight;
            float floatValue = ((float) screenHeight) / Float.valueOf((float) screenWidth);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
            // 17 is Gravity.CENTER; 81 below is BOTTOM | CENTER_HORIZONTAL, used for portrait
            // video on tall screens.
            layoutParams2.gravity = 17;
            if (floatValue >= 2.0f && this.width < this.height) {
                layoutParams2.gravity = 81;
            }
            if (isLargeScreenDevice()) {
                int i = this.width;
                if (i > 0) {
                    int i2 = this.height;
                    if (i2 > 0) {
                        // This compares the video height scaled to screen width with the screen
                        // height. A 720x1280 video on a 1080x1920 screen gives 1920, which is not
                        // less, so gravity becomes 49 (TOP | CENTER_HORIZONTAL).
                        if (((screenWidth * i2) / i) < screenHeight) {
                            layoutParams2.gravity = 17;
                        } else {
                            layoutParams2.gravity = 49;
                        }
                    }
                }
            }
        }
        return layoutParams;
    }
}
