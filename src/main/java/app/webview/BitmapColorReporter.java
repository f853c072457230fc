/*
 * Decides whether a screenshot is almost entirely one reference colour and, if so, reports a
 * blank-page event. Callers fill a ReportData and pass it to submit on the singleton. Submit drops
 * data with no bitmap, logs the type and timestamp, and queues an AnalyzeRunnable on the shared
 * thread pool. The runnable scans a copy shrunk by six against the colour, and on a positive
 * result calls sendEvent. sendEvent builds the event from the config, type, params and timestamp.
 * The runnable holds the same ReportData object the caller passed in, and reads it later on a pool
 * thread.
 */
package app.webview;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.x.q.NativeStringDecoder;

import java.util.Map;

import app.analytics.event2.EventBuilder;
import app.cache.util.BitmapUtils;
import app.cache.util.Logger2;
import app.cache.util.WebViewCapture;
import app.telemetry.model.ListingItem;
import app.thread.pool.BaseTask;
import app.thread.pool.ThreadPoolManager;
import app.util.crypto.Base64XorKt;

public class BitmapColorReporter {

    // 用于封装所有上报数据的内部类
    public static class ReportData {
        public Bitmap bitmap;
        /**
         * Reference colour in ARGB. Only its RGB channels decide "different", but all four
         * channels must agree for "same".
         */
        public int color;
        public String tag;
        /**
         * 1 and 2 pick the page type string in sendEvent, and any other value leaves it null. Only
         * 1 adds pageCount.
         */
        public int type;
        public String name;
        public Map<String, Object> params;
        /**
         * Source of endTime, depth and pageCount. If it is null, sendEvent returns without
         * reporting even after a positive scan.
         */
        public ListingItem config;
        public long timestamp;
    }

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile BitmapColorReporter instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from creating
     * separate instances.
     */
    public static BitmapColorReporter getInstance() {
        if (instance == null) {
            synchronized (BitmapColorReporter.class) {
                if (instance == null) {
                    instance = new BitmapColorReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 统一提交所有类型的上报任务
     * @param data 封装了所有必要数据的实体类
     */
    public void submit(ReportData data) {
        // 截图 Bitmap 必须有效
        if (data.bitmap == null) {
            return;
        }
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 51), NativeStringDecoder.decodeString(new byte[]{}, 137) + data.type + NativeStringDecoder.decodeString(new byte[]{}, 211) + data.timestamp, null);
        // 提交单一的任务类
        ThreadPoolManager.getInstance().execute(new AnalyzeRunnable(data));
    }

    /**
     * 统一的处理和分析任务类
     */
    public static class AnalyzeRunnable extends BaseTask {
        public ReportData data;

        public AnalyzeRunnable(ReportData data) {
            this.data = data;
        }

        @Override
        public void run() {
            if (data == null || data.bitmap == null) {
                return;
            }

            int paramColor = data.color;
            boolean shouldSendEvent = false;
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 138), NativeStringDecoder.decodeString(new byte[]{}, 57) + data.bitmap, null);
            try {
                // 内部安全性检查
                if (data.bitmap == null || data.bitmap.getWidth() <= 0 || data.bitmap.getHeight() <= 0 || data.bitmap.isRecycled()) {
                    // Bitmap 无效，不上报
                } else {
                    // 实际的像素分析逻辑
                    int a = Color.alpha(paramColor);
                    int r = Color.red(paramColor);
                    int g = Color.green(paramColor);
                    int b = Color.blue(paramColor);

                    int notSame = 0;
                    int same = 0;

                    boolean isEmpty1 = WebViewCapture.isBitmapEmpty(data.bitmap);

                    if (!isEmpty1) {
                        // Integer division shrinks each side by six, e.g. 1080x2340 becomes
                        // 180x390. This cuts the number of getPixel calls by 36 times.
                        Bitmap smallBitmap = BitmapUtils.scaleBitmap(data.bitmap, data.bitmap.getWidth() / 6, data.bitmap.getHeight() / 6);

                        boolean isEmpty2 = WebViewCapture.isBitmapEmpty(data.bitmap);
                        boolean isEmpty3 = WebViewCapture.isBitmapEmpty(smallBitmap);

                        if (!isEmpty2 && !isEmpty3) {
                            int width = smallBitmap.getWidth();
                            int height = smallBitmap.getHeight();
                            // For 180x390, total is 70200, so min is 702 (1%) and max is 49140
                            // (70%).
                            double total = width * height;

                            long min = (long) (total * 0.01);
                            long max = (long) (total * 0.7);

                            scan:
                            for (int y = 0; y < height; ++y) {
                                for (int x = 0; x < width; ++x) {

                                    // Emptiness is re-checked before every pixel. If it becomes
                                    // true mid-scan, the loop ends with no event.
                                    if (WebViewCapture.isBitmapEmpty(smallBitmap)) {
                                        shouldSendEvent = false;
                                        break scan;
                                    }

                                    int pixel = smallBitmap.getPixel(x, y);
                                    int rd = Color.red(pixel);
                                    int gd = Color.green(pixel);
                                    int bd = Color.blue(pixel);
                                    int ad = Color.alpha(pixel);

                                    // Alpha is ignored here, but the next test needs alpha to
                                    // match. So a pixel with equal RGB and a different alpha is
                                    // counted in neither tally.
                                    if ((r != rd) || (g != gd) || (b != bd)) {
                                        notSame++;
                                    }

                                    if ((rd == r) && (gd == g) && (bd == b) && (ad == a)) {
                                        same++;
                                    }

                                    // 与参考色不同的像素足够多，不上报
                                    if (notSame > min && same != notSame) {
                                        Logger2.error(NativeStringDecoder.decodeString(new byte[]{-47, -71, -34, -80, -45, -70, -64, 2, 86, 95, 56, -43, -12, -46, -61}, 89), Base64XorKt.decodeText(new byte[]{52, 52, 118, 115, 103, 117, 71, 73, 47, 122, 90, 65, 82, 82, 76, 56, 47, 99, 84, 121, 70, 47, 89, 65, 48, 99, 82, 116, 67, 90, 52, 122, 90, 56, 80, 47, 52, 85, 109, 90, 80, 109, 69, 79, 84, 72, 111, 61, 10}, 4), null);
                                        shouldSendEvent = false;
                                        break scan;
                                    }

                                    // 与参考色相同的像素达到阈值，上报
                                    if (same >= max) {
                                        Logger2.error(NativeStringDecoder.decodeString(new byte[]{-87, -63, -90, -56, -85, -62, -72, 122, 46, 39, 64, -83, -116, -86, -69}, 45),
                                                Base64XorKt.decodeText(new byte[]{48, 55, 118, 99, 115, 116, 71, 52, 122, 119, 90, 119, 100, 83, 76, 77, 122, 102, 84, 67, 74, 56, 89, 119, 52, 102, 82, 100, 79, 97, 52, 68, 86, 47, 80, 84, 120, 122, 47, 121, 81, 104, 107, 61, 10}, 230), null);
                                        shouldSendEvent = true;
                                        break scan;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
                // Any failure in analysis, including errors, is logged and turns into "do not
                // send".
                Logger2.warn(NativeStringDecoder.decodeString(new byte[]{}, 43), Base64XorKt.decodeText(new byte[]{}, 211), ignored);
                shouldSendEvent = false;
                // 此处捕获所有异常（包括可能的 OutOfMemoryError）
            }

            // --- 上报事件 --
            if (!shouldSendEvent) {
                return;
            }

            try {
                // The tag is passed as the event's file path. Failures while sending are logged
                // and swallowed so the pool thread is not affected.
                sendEvent(data.tag);
            } catch (Throwable ignored) {
                Logger2.warn(NativeStringDecoder.decodeString(new byte[]{}, 7), Base64XorKt.decodeText(new byte[]{}, 168), ignored);
            }
        }

        /**
         * 构建并发送白屏事件
         */
        public final void sendEvent(String filePath) {
            // Data is checked again because sendEvent is public and may be called outside run.
            if (data == null || data.config == null) {
                return;
            }

            String pageType = null;
            if (data.type == 1) {
                pageType = Base64XorKt.decodeText(new byte[]{}, 129);
            } else if (data.type == 2) {
                pageType = NativeStringDecoder.decodeString(new byte[]{}, 46);
            }

            // pageType may be null here when type is neither 1 nor 2.
            EventBuilder eventBuilder = new EventBuilder(data.name, pageType, filePath, data.params);

            eventBuilder.putLong(Base64XorKt.decodeText(new byte[]{}, 148), data.config.endTime);
            eventBuilder.putInt(Base64XorKt.decodeText(new byte[]{}, 180), data.config.depth);
            eventBuilder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 246), data.timestamp);

            // type 为 1 时额外附加 pageCount
            if (data.type == 1) {
                // Only type 1 reads config.pageCount.
                eventBuilder.putInt(NativeStringDecoder.decodeString(new byte[]{}, 209), data.config.pageCount);
            }

            eventBuilder.report();
        }
    }
}
