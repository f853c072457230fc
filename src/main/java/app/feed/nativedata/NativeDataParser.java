/*
 * Turns a signed, encrypted text blob into a ListingItem. The last 16 characters, after
 * StringUtils.reverse2, must equal HashUtil.saltedHash16 of the time in decimal. The rest is
 * Base64 decoded with default flags and decrypted by AesCrypto, using that same hash value as key.
 * The decrypted JSON gives two flags, an optional subtitle and a nested ad object. The ad object
 * is parsed into the item, and then the flags and subtitle are copied onto it.
 */
package app.feed.nativedata;

import android.text.TextUtils;
import android.util.Base64;

import com.x.q.NativeStringDecoder;

import app.ad.parse.AdJsonParser;
import app.cache.util.AesCrypto;
import app.cache.util.HashUtil;
import app.cache.util.JsonUtils;
import app.cache.util.StringUtils;
import app.telemetry.model.ListingItem;
import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public class NativeDataParser {

    public final ListingItem parseNativeData(long time, String nativeData) {
        // Input of 16 characters or fewer cannot hold both a signature and a payload, so it yields
        // null.
        if (TextUtils.isEmpty(nativeData) || nativeData.length() <= 16) {
            return null;
        }
        String nowStr = String.valueOf(time);

        // The trailing 16 characters must match the value derived from the time.
        String signature = StringUtils.reverse2(nativeData.substring(nativeData.length() - 16));
        String signatureHex = HashUtil.saltedHash16(nowStr);

        if (!TextUtils.isEmpty(signature) && !signature.equals(signatureHex)) {
            return null;
        }

        String encrypted = nativeData.substring(0, nativeData.length() - 16);
        String key = HashUtil.saltedHash16(nowStr);
        byte[] decrypted = AesCrypto.decrypt(Base64.decode(encrypted, 0), key);
        JSONObject nativeObj = JsonUtils.parseObject(new String(decrypted));

        boolean hidden = JsonUtils.getBooleanOrFalse(nativeObj, Base64XorKt.decodeText(new byte[]{}, 198));
        boolean expanded = JsonUtils.getBooleanOrFalse(nativeObj, NativeStringDecoder.decodeString(new byte[]{}, 188));
        String subtitle = JsonUtils.getString(nativeObj, Base64XorKt.decodeText(new byte[]{}, 52));

        String ad = JsonUtils.getString(nativeObj, NativeStringDecoder.decodeString(new byte[]{}, 109));
        ListingItem item = AdJsonParser.parseAdUnit(JsonUtils.parseObject(ad));
        // Flags missing from the JSON become false. A missing or empty subtitle leaves the parsed
        // one in place.
        item.hidden = hidden;
        item.expanded = expanded;
        if (!TextUtils.isEmpty(subtitle)) {
            item.subtitle = subtitle;
        }
        return item;
    }
}
