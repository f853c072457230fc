/*
 * Builds and reports one analytics event for a content component position, using two static
 * methods that follow the same steps with their own decoded constants. Each method first turns the
 * caller's event string into a reported name through a hash switch. It then creates an
 * EventBuilder with the ad process and adds the name, two fixed fields, the position string and,
 * when a ListingItem is given, its end time. Finally it calls report. The methods share no state,
 * so either can be called alone and in any order.
 */
package app.dp.report;

import app.analytics.event2.EventBuilder;
import app.telemetry.model.ListingItem;
import app.util.crypto.Base64XorKt;
import com.bytedance.sdk.dp.DPComponentPosition;
import com.x.q.NativeStringDecoder;

import java.util.Map;

/**
 * Holds no fields and is never instantiated here; callers use the two static methods directly.
 */
public class PositionReporter {

    /**
     * Requires non-null event and position, because event.hashCode() and position.getPosition()
     * are called without checks and would throw NullPointerException; holder may be null.
     */
    public static void reportEvent(String event, DPComponentPosition position, String adProcess, ListingItem holder, Map<String, Object> extraParams) {
        String eventName = null;
        // Map the incoming event to the name that is reported; unknown events are reported with a null name
        switch (event.hashCode()) {
            // The case is picked by hash and equals then confirms the exact text, so a different
            // string that shares the hash, say another one whose hashCode is -942493981, falls
            // through with eventName still null.
            case -942493981:
                if (event.equals(Base64XorKt.decodeText(new byte[]{}, 69))) {
                    eventName = Base64XorKt.decodeText(new byte[]{}, 117);
                }
                break;
            case -499681424:
                if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 163))) {
                    eventName = NativeStringDecoder.decodeString(new byte[]{}, 178);
                }
                break;
            case -481579824:
                if (event.equals(Base64XorKt.decodeText(new byte[]{}, 59))) {
                    eventName = Base64XorKt.decodeText(new byte[]{}, 0);
                }
                break;
            case -259402329:
                if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 188))) {
                    eventName = NativeStringDecoder.decodeString(new byte[]{}, 226);
                }
                break;
            case -166536575:
                if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 130))) {
                    eventName = NativeStringDecoder.decodeString(new byte[]{}, 6);
                }
                break;
            case 482562871:
                if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 24))) {
                    eventName = Base64XorKt.decodeText(new byte[]{}, 253);
                }
                break;
            case 1096507251:
                if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 34))) {
                    eventName = Base64XorKt.decodeText(new byte[]{}, 22);
                }
                break;
            case 1333280909:
                if (event.equals(Base64XorKt.decodeText(new byte[]{}, 237))) {
                    eventName = NativeStringDecoder.decodeString(new byte[]{}, 21);
                }
                break;
        }
        // Created only after the switch, so the resolved name, possibly null, is ready to add;
        // adProcess is passed straight through and the last constructor argument is null.
        EventBuilder builder = new EventBuilder(NativeStringDecoder.decodeString(new byte[]{}, 32), Base64XorKt.decodeText(new byte[]{}, 51), adProcess, null);
        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 94), eventName);
        builder.putString(Base64XorKt.decodeText(new byte[]{}, 100), NativeStringDecoder.decodeString(new byte[]{}, 83));
        builder.putString(Base64XorKt.decodeText(new byte[]{}, 13), Base64XorKt.decodeText(new byte[]{}, 221));
        // Only the string from getPosition is reported, not the position object itself.
        builder.putString(Base64XorKt.decodeText(new byte[]{}, 76), position.getPosition());
        // Without a holder the end-time field is left out entirely rather than sent as zero.
        if (holder != null) {
            builder.putLong(Base64XorKt.decodeText(new byte[]{}, 137), holder.endTime);
        }
        // Called after every field is put, so all values above are in the builder before
        // reporting.
        builder.report();
    }

    /**
     * Same steps and preconditions as reportEvent, but every key, value and comparison string
     * comes from its own decoder call, so changing one method's constants leaves the other's
     * untouched.
     */
    public static void reportPositionEvent(String event, DPComponentPosition position, String adProcess, ListingItem holder, Map<String, Object> extraParams) {
        String eventName = null;
        // Map the incoming event to the name that is reported; unknown events are reported with a null name
        switch (event.hashCode()) {
            // Uses the same eight hash values as reportEvent; an event that matches a hash but not
            // the decoded text keeps a null name.
            case -942493981:
                if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 135))) {
                    eventName = Base64XorKt.decodeText(new byte[]{}, 182);
                }
                break;
            case -499681424:
                if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 237))) {
                    eventName = NativeStringDecoder.decodeString(new byte[]{}, 216);
                }
                break;
            case -481579824:
                if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 49))) {
                    eventName = Base64XorKt.decodeText(new byte[]{}, 176);
                }
                break;
            case -259402329:
                if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 63))) {
                    eventName = NativeStringDecoder.decodeString(new byte[]{}, 250);
                }
                break;
            case -166536575:
                if (event.equals(Base64XorKt.decodeText(new byte[]{}, 8))) {
                    eventName = NativeStringDecoder.decodeString(new byte[]{}, 101);
                }
                break;
            case 482562871:
                if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 72))) {
                    eventName = NativeStringDecoder.decodeString(new byte[]{}, 194);
                }
                break;
            case 1096507251:
                if (event.equals(Base64XorKt.decodeText(new byte[]{}, 252))) {
                    eventName = NativeStringDecoder.decodeString(new byte[]{}, 96);
                }
                break;
            case 1333280909:
                if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 80))) {
                    eventName = NativeStringDecoder.decodeString(new byte[]{}, 109);
                }
                break;
        }
        EventBuilder builder = new EventBuilder(Base64XorKt.decodeText(new byte[]{}, 84), NativeStringDecoder.decodeString(new byte[]{}, 164), adProcess, null);
        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 229), eventName);
        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 245), NativeStringDecoder.decodeString(new byte[]{}, 53));
        builder.putString(Base64XorKt.decodeText(new byte[]{}, 74), NativeStringDecoder.decodeString(new byte[]{}, 222));
        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 146), position.getPosition());
        // As in reportEvent, a null holder only drops the end-time field and the event is still
        // reported.
        if (holder != null) {
            builder.putLong(Base64XorKt.decodeText(new byte[]{}, 158), holder.endTime);
        }
        // report runs last, after the optional end time has been added.
        builder.report();
    }
}
