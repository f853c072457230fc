/*
 * Mutable holder for an image's uri, url and pixel size, read through the native-data image
 * interface's getters.
 */
package app.feed.nativedata;

import com.bytedance.sdk.dp.IDPNativeData;

public class ImageData implements IDPNativeData.Image {
    public String uri;
    public String url;
    public int width;
    public int height;

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
