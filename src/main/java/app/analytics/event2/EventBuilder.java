/*
 * Builds the parameters for one analytics event and sends them through AppLog.onEventV3. Callers
 * fill params through the chainable put methods, may register EventItem processors with addItems,
 * and then call report(). report() writes fixed fields first: the action, a label taken from the
 * caller or chosen from the action, a marker for whether a label was given, and an id from extras
 * or a default. Only when category is non-empty does it add account and version fields, run each
 * processor over the JSON and send the event. Each put method swallows any Throwable, so one bad
 * field does not break a call chain.
 */
package app.analytics.event2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;

import com.x.q.NativeStringDecoder;

import app.analytics.processor.EventItem;
import app.util.crypto.Base64XorKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.cleanup.FeatureFlags;
import app.cleanup.SettingsManager;
import app.cleanup.SdkState;
import app.cache.util.Logger2;
import app.cache.util.JsonUtils;

import org.json.JSONObject;

public final class EventBuilder {

    public final String            action;
    public final String            category;
    public final String            label;
    @Nullable
    public final Map<String, Object> extras;

    /**
     * Shared by the put methods and report(); it is public and non-final, so report() replaces a
     * null value with a fresh object before adding the settings fields.
     */
    public JSONObject params          = new JSONObject();
    @Nullable
    public List<EventItem> processors;

    public EventBuilder(String action, String category, String label, @Nullable Map<String, Object> extras) {
        this.action = action;
        this.category = category;
        this.label = label;
        this.extras = extras;
    }

    /**
     * The fixed fields are written into params before any processor runs, so each processor sees
     * them and may overwrite them.
     */
    public void report() {
        putString(NativeStringDecoder.decodeString(new byte[]{}, 149), Base64XorKt.decodeText(new byte[]{}, 14));
        putString(NativeStringDecoder.decodeString(new byte[]{}, 27), this.action);

        String label = Base64XorKt.decodeText(new byte[]{}, 163);
        String action = this.action;
        String label2 = this.label;
        // 未指定 label 时按 action 取默认值
        String feedEvent = label2;
        // TextUtils.isEmpty treats null and "" alike. When no label is given, an action equal to
        // any of the first five constants gets the value at 71. Otherwise an action equal to
        // either constant in the second test, or starting with its prefix, gets the value at 68,
        // and any other action gets the value at 66.
        if (TextUtils.isEmpty(label2)) {
            if (!NativeStringDecoder.decodeString(new byte[]{}, 176).equals(action)
                    && !NativeStringDecoder.decodeString(new byte[]{}, 4).equals(action)
                    && !NativeStringDecoder.decodeString(new byte[]{}, 240).equals(action)
                    && !Base64XorKt.decodeText(new byte[]{}, 229).equals(action)
                    && !Base64XorKt.decodeText(new byte[]{}, 153).equals(action)) {
                if (!Base64XorKt.decodeText(new byte[]{}, 197).equals(action)
                        && !action.startsWith(Base64XorKt.decodeText(new byte[]{}, 179))
                        && !NativeStringDecoder.decodeString(new byte[]{}, 45).equals(action)) {
                    feedEvent = Base64XorKt.decodeText(new byte[]{}, 118);
                } else {
                    feedEvent = NativeStringDecoder.decodeString(new byte[]{}, 32);
                }
            } else {
                feedEvent = NativeStringDecoder.decodeString(new byte[]{}, 194);
            }
        }
        putString(label, feedEvent);
        // This reads this.label rather than feedEvent, so it records whether the caller supplied a
        // label, not whether a default was chosen.
        putString(NativeStringDecoder.decodeString(new byte[]{}, 40), TextUtils.isEmpty(this.label) ? Base64XorKt.decodeText(new byte[]{}, 149) : Base64XorKt.decodeText(new byte[]{}, 107));

        String value = Base64XorKt.decodeText(new byte[]{}, 20);
        Map<String, Object> extras = this.extras;
        String id = Base64XorKt.decodeText(new byte[]{}, 90);
        // A default is used unless extras holds a non-null value under the id key; String.valueOf
        // turns that value, of any type, into text.
        Object feedId = Base64XorKt.decodeText(new byte[]{}, 71);
        if (extras != null) {
            Object value2 = extras.get(id);
            if (value2 != null) {
                feedId = value2;
            }
        }
        putString(value, String.valueOf(feedId));

        String build = this.category;
        String actionName = this.action;
        JSONObject jsonObject = this.params;
        List<EventItem> itemCount = this.processors;
        // With an empty or null category, report() only fills params and sends nothing.
        if (!TextUtils.isEmpty(build)) {
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            // A failure inside this try leaves the fields already written in place, and the event
            // is still sent.
            try {
                String key = SettingsManager.getInstance().accountKey;
                int version = SettingsManager.getInstance().version;
                // The format arguments are the int version, then the account key, formatted with
                // the device's default locale.
                String s6 = String.format(Locale.getDefault(), Base64XorKt.decodeText(new byte[]{}, 93), version, key);
                JsonUtils.putObject(jsonObject, Base64XorKt.decodeText(new byte[]{}, 211), Base64XorKt.decodeText(new byte[]{}, 173));
                JsonUtils.putObject(jsonObject, Base64XorKt.decodeText(new byte[]{}, 168), Base64XorKt.decodeText(new byte[]{}, 92));
                JsonUtils.putObject(jsonObject, Base64XorKt.decodeText(new byte[]{}, 98), key);
                JsonUtils.putInt(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 164), version);
                JsonUtils.putObject(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 214), s6);
                JsonUtils.putObject(jsonObject, Base64XorKt.decodeText(new byte[]{}, 238), SdkState.region);
            } catch (Throwable ignore) {

            }

            if (itemCount != null && !itemCount.isEmpty()) {

                for (EventItem eventItem : itemCount) {
                    if (eventItem != null) {
                        // Each processor's return value replaces jsonObject, so the next processor
                        // and the final send get whatever object the previous processor returned.
                        jsonObject = eventItem.enrich(jsonObject);
                    }
                }

            }

            // The event name is a constant prefix joined to the category.
            AppLog.onEventV3(Base64XorKt.decodeText(new byte[]{}, 244) + build, jsonObject);

            try {
                // Debug logging runs only while the flag is on, and its errors are ignored so that
                // logging cannot affect a send that has already happened.
                if (FeatureFlags.SwitchCheck.isEnabled()) {
                    Logger2.error(Base64XorKt.decodeText(new byte[]{}, 106), build + NativeStringDecoder.decodeString(new byte[]{}, 76) + actionName + Base64XorKt.decodeText(new byte[]{}, 16) + jsonObject, null);

                }
            } catch (Throwable ignore) {

            }
        }
    }

    /**
     * An empty key is skipped. The method returns this so calls can be chained.
     */
    public EventBuilder putLong(String str, long j) {
        try {
            if (!TextUtils.isEmpty(str)) {
                JsonUtils.putLong(this.params, str, j);
            }
        } catch (Throwable unused) {
        }
        return this;
    }

    public EventBuilder putObject(String str, Object obj) {
        try {
            if (!TextUtils.isEmpty(str)) {
                JsonUtils.putObject(this.params, str, obj);
            }
        } catch (Throwable unused) {
        }
        return this;
    }

    /**
     * Unlike putObject, this also skips an empty value, so an empty string never overwrites an
     * existing field.
     */
    public EventBuilder putString(String str, String str2) {
        try {
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
                JsonUtils.putObject(this.params, str, str2);
            }
        } catch (Throwable unused) {
        }
        return this;
    }

    /**
     * An empty array does nothing. Items are appended without checking for duplicates, so an item
     * added twice runs twice in report().
     */
    public EventBuilder addItems(EventItem... eventItemArr) {
        try {
            if (eventItemArr.length > 0) {
                if (this.processors == null) {
                    this.processors = new ArrayList<>();
                }
                Collections.addAll(this.processors, eventItemArr);
            }
        } catch (Throwable unused) {
        }
        return this;
    }

    public EventBuilder putInt(String str, int i) {
        try {
            if (!TextUtils.isEmpty(str)) {
                JsonUtils.putInt(this.params, str, i);
            }
        } catch (Throwable unused) {
        }
        return this;
    }
}
