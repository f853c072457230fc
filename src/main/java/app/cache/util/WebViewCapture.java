/*
 * Captures a view's current rendering as a Bitmap. captureWebView first calls captureView with no
 * size limit. When that yields nothing, it draws the WebView's Picture into a new bitmap.
 * captureView can also shrink its result toward a byte budget.
 */
package app.cache.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.view.View;
import android.webkit.WebView;

/**
 * WebView 内容截图工具。
 * <p>
 * 优先使用绘图缓存截图；若结果为空，再用 Picture 绘制作为 fallback。
 */
public class WebViewCapture {

    /**
     * 对 WebView 进行截图
     * @param webView 要截图的 WebView
     * @return 截图 Bitmap，失败返回 null
     */
    public static Bitmap captureWebView(WebView webView) {
        Bitmap pictureBitmap = null;
        if (webView == null) {
            return null;
        }
        Bitmap bitmap;
        try {
            // maxBytes 0 skips all scaling and compression. captureView swallows its own errors,
            // so a null result here leads to the Picture fallback.
            bitmap = captureView(webView, 0);
        } catch (Throwable e) {
            return null;
        }
        if (bitmap == null) {
            try {
                Picture picture = webView.capturePicture();
                // A picture with zero width or height produces no bitmap, and the method then
                // returns null.
                if (picture != null && picture.getWidth() > 0 && picture.getHeight() > 0) {
                    pictureBitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                    picture.draw(new Canvas(pictureBitmap));
                }
            } catch (Throwable ignored) {
            }
            bitmap = pictureBitmap;
        }
        return bitmap;
    }
    
    /**
     * 判断 Bitmap 是否为空
     * @param bitmap Bitmap 对象
     * @return 如果 Bitmap 为 null 或已回收，返回 true
     */
    public static boolean isBitmapEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled();
    }
    
    /**
     * 对 View 进行截图（通用方法，支持压缩）
     * @param view 要截图的 View
     * @param maxBytes 最大字节数，0 表示不限制大小（压缩目标大小）
     * @return 截图 Bitmap，失败返回 null
     */
    public static Bitmap captureView(View view, int maxBytes) {
        Bitmap bitmap = null;
        try {
            // Destroying the old cache first makes buildDrawingCache render the current content.
            // The returned bitmap can be the view's own cache, which the next destroyDrawingCache
            // on this view recycles.
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            bitmap = view.getDrawingCache();

            // 如果 maxBytes > 0，需要压缩
            if (maxBytes > 0 && bitmap != null) {
                if (isBitmapEmpty(bitmap)) {
                    return null;
                }

                // 如果太大，先缩放
                int maxWidth = 720;
                // rowBytes × height is the pixel memory. For example, 1080×1920 in ARGB_8888 is
                // 4320 × 1920 = 8,294,400 bytes, so with maxBytes 500000 the bitmap is passed to
                // scaleBitmap with width 720, then compressed if still at or over the budget.
                if (bitmap.getRowBytes() * bitmap.getHeight() >= maxBytes) {
                    if (isBitmapEmpty(bitmap)) {
                        return null;
                    }
                    bitmap = BitmapUtils.scaleBitmap(bitmap, maxWidth, 0);
                }

                if (isBitmapEmpty(bitmap)) {
                    return null;
                }

                // 如果还是太大，压缩到目标大小
                if (bitmap.getRowBytes() * bitmap.getHeight() >= maxBytes) {
                    if (isBitmapEmpty(bitmap)) {
                        return null;
                    }
                    bitmap = BitmapUtils.compressToSize(bitmap, maxBytes);
                }
            }
        } catch (Throwable ignored) {
        }

        // A recycled bitmap is reported as null, so callers get either a usable bitmap or null.
        return isBitmapEmpty(bitmap) ? null : bitmap;
    }
}
