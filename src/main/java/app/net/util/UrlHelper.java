package app.net.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.cache.util.SpHelper;

/** The content API's address and the small URL edits its requests and links need. */
public final class UrlHelper {

    /** Settings file and key that hold the content API's base address. */
    public static final String PREFS_NAME = "content_api";
    public static final String KEY_BASE_URL = "base_url";

    private UrlHelper() {
    }

    /** The base address kept in settings ("" while none is set, so a request to it fails). */
    public static String loadSetting() {
        return SpHelper.getInstance(PREFS_NAME, Context.MODE_PRIVATE).prefs.getString(KEY_BASE_URL, "");
    }

    public static String getBaseUrl() {
        return loadSetting();
    }

    /** The address with the current time added, so it is not served from a cache. */
    public static String appendTimestamp(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("t", String.valueOf(System.currentTimeMillis()))
                .build().toString();
    }

    public static String decodeUrl(String text) {
        return text == null ? null : Uri.decode(text);
    }
}
