/*
 * Builds analytics events from CacheKey objects and writes a trace line for each one. Every report
 * method reads the page, source and name from the key through getPage, getSource and getName,
 * which return "" for a null key. It creates an EventBuilder with its own action label and the
 * key's extras, adds its method-specific fields, calls report(), and then logs through Logger2.
 * All report methods except reportExtras return early when AdUtils.hasKnownSdk() is false. Callers
 * share one instance from getInstance, so the firstCall state is common to all of them.
 */
package ad.cache;

import com.x.q.NativeStringDecoder;

import java.util.Map;

import app.analytics.event2.EventBuilder;
import app.cache.util.Logger2;
import app.telemetry.model.ListingItem;
import app.util.crypto.Base64XorKt;

public class EventReporter {

    /**
     * Volatile, so a thread that sees a non-null value in getInstance's unlocked check also sees a
     * fully constructed object.
     */
    public static volatile EventReporter instance;
    /**
     * Starts true and is cleared by the first reportFirstOpen on this instance. Only that first
     * event carries 1 in its flag field.
     */
    public boolean firstCall = true ;

    /**
     * Double-checked locking. The outer null check skips the lock once the instance exists. The
     * inner check, made under the class lock, stops two threads that both saw null on the first
     * call from creating two instances.
     */
    public static EventReporter getInstance() {
        if(instance == null){
            // 加锁
            synchronized (EventReporter.class){
                if(instance == null){
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    public void reportTap(CacheKey object){
        // Without a recognised SDK nothing is built, reported or traced, so the call has no
        // effect.
        if(!AdUtils.hasKnownSdk())
            return;
        String page = getPage(object);
        String action = Base64XorKt.decodeText(new byte[]{} , 140);
        String source = getSource(object);
        // A null key gives null extras, which are passed to EventBuilder unchanged. A non-null key
        // passes its own map.
        Map extras = object == null ? null : object.extras;
        EventBuilder event = new EventBuilder(page , action , source , extras);
        // Attaches the key's name under a separate field, because the constructor only takes page,
        // action, source and extras.
        event.putString(NativeStringDecoder.decodeString(new byte[]{} , 121) , getName(object));
        event.report();
        Logger2.trace(Base64XorKt.decodeText(new byte[]{} , 177) + getName(object));
    }

    public void reportLaunch(CacheKey object){
        if(!AdUtils.hasKnownSdk())
            return;
        String page = getPage(object);
        String action = NativeStringDecoder.decodeString(new byte[]{} , 49);
        String source = getSource(object);
        Map extras = object == null ? null : object.extras;
        EventBuilder event = new EventBuilder(page , action , source , extras);
        event.putString(NativeStringDecoder.decodeString(new byte[]{} , 37) , getName(object));
        event.report();
        Logger2.trace(Base64XorKt.decodeText(new byte[]{} , 137) + getName(object));
    }

    public void reportResume(CacheKey object){
        if(!AdUtils.hasKnownSdk())
            return;
        String page = getPage(object);
        String action = Base64XorKt.decodeText(new byte[]{} , 44);
        String source = getSource(object);
        Map extras = object == null ? null : object.extras;
        EventBuilder event = new EventBuilder(page , action , source , extras);
        event.putString(NativeStringDecoder.decodeString(new byte[]{} , 123) , getName(object));
        event.report();
        Logger2.trace(Base64XorKt.decodeText(new byte[]{} , 218) + getName(object));
    }

    /**
     * A null CacheKey returns "" so callers can concatenate and put the result without a null
     * check. A non-null key returns its key field as is, and that field may itself be null.
     */
    public final String getName(CacheKey object){
        if(object == null)
            return "";
        return object.key;
    }

    public void reportFirstOpen(CacheKey object){
        if(!AdUtils.hasKnownSdk())
            return;
        String page = getPage(object);
        String action = NativeStringDecoder.decodeString(new byte[]{} , 33);
        String source = getSource(object);
        Map extras = object == null ? null : object.extras;
        EventBuilder event = new EventBuilder(page , action , source , extras);
        event.putString(NativeStringDecoder.decodeString(new byte[]{} , 173) , getName(object));
        // Puts 1 while firstCall is still true and 0 afterwards. Example: the first call reports 1
        // and clears the flag, and a second call reports 0.
        event.putInt(Base64XorKt.decodeText(new byte[]{} , 217) , firstCall ? 1 : 0);
        event.report();
        // The flag is cleared only after report(), so the value sent reflects the state before
        // this call.
        if(firstCall)
            firstCall = false;
        // This trace carries both the page and the name, unlike the single-field traces of the
        // simpler report methods.
        Logger2.trace(Base64XorKt.decodeText(new byte[]{} , 64) + getPage(object) + Base64XorKt.decodeText(new byte[]{} , 224) + getName(object));
    }

    /**
     * The page comes from the key's extra field. A null key maps to "", the same as for name and
     * source.
     */
    public final String getPage(CacheKey object){
        if(object == null)
            return "";
        return object.extra;
    }

    /**
     * Adds the caller's int value as its own field next to the name.
     */
    public void reportValue(CacheKey object , int value){
        if(!AdUtils.hasKnownSdk())
            return;
        String page = getPage(object);
        String action = NativeStringDecoder.decodeString(new byte[]{} , 130);
        String source = getSource(object);
        Map extras = object == null ? null : object.extras;
        EventBuilder event = new EventBuilder(page , action , source , extras);
        event.putString(Base64XorKt.decodeText(new byte[]{} , 123) , getName(object));
        event.putInt(NativeStringDecoder.decodeString(new byte[]{} , 119) , value);
        event.report();
        Logger2.trace(NativeStringDecoder.decodeString(new byte[]{} , 83) + getPage(object) + NativeStringDecoder.decodeString(new byte[]{} , 215) + getName(object));
    }

    public void reportPause(CacheKey object){
        if(!AdUtils.hasKnownSdk())
            return;
        String page = getPage(object);
        String action = Base64XorKt.decodeText(new byte[]{} , 48);
        String source = getSource(object);
        Map extras = object == null ? null : object.extras;
        EventBuilder event = new EventBuilder(page , action , source , extras);
        event.putString(Base64XorKt.decodeText(new byte[]{} , 140) , getName(object));
        event.report();
        Logger2.trace(NativeStringDecoder.decodeString(new byte[]{} , 59) + getName(object));
    }

    /**
     * Reports four separate int fields in the order x1, y1, x2, y2. The values are not checked, so
     * x2 smaller than x1 is sent as given.
     */
    public void reportBounds(CacheKey object , int x1 , int y1 , int x2 , int y2){
        if(!AdUtils.hasKnownSdk())
            return;
        String page = getPage(object);
        String action = NativeStringDecoder.decodeString(new byte[]{} , 160);
        String source = getSource(object);
        Map extras = object == null ? null : object.extras;
        EventBuilder event = new EventBuilder(page , action , source , extras);
        event.putString(NativeStringDecoder.decodeString(new byte[]{} , 221) , getName(object));
        event.putInt(Base64XorKt.decodeText(new byte[]{} , 90) , x1);
        event.putInt(NativeStringDecoder.decodeString(new byte[]{} , 160) , y1);
        event.putInt(Base64XorKt.decodeText(new byte[]{} , 62) , x2);
        event.putInt(NativeStringDecoder.decodeString(new byte[]{} , 16) , y2);
        event.report();
        Logger2.trace(NativeStringDecoder.decodeString(new byte[]{} , 189) + getPage(object) + Base64XorKt.decodeText(new byte[]{} , 181) + getName(object));
    }

    /**
     * No AdUtils.hasKnownSdk() check here, so this event is reported whether or not a known SDK is
     * present.
     */
    public void reportExtras(CacheKey object , ListingItem item){
        String page = getPage(object);
        String action = NativeStringDecoder.decodeString(new byte[]{} , 242);
        String source = getSource(object);
        Map extras = object == null ? null : object.extras;
        EventBuilder event = new EventBuilder(page , action , source , extras);
        event.putString(Base64XorKt.decodeText(new byte[]{} , 98) , getName(object));
        // A null item puts "" for each of author, name and url, so all three fields are present
        // either way. A non-null item passes its fields through, and those may be null.
        event.putString(NativeStringDecoder.decodeString(new byte[]{} , 131) , item != null ? item.author : "");
        event.putString(Base64XorKt.decodeText(new byte[]{} , 1) , item != null ? item.name : "");
        event.putString(NativeStringDecoder.decodeString(new byte[]{} , 203) , item != null ? item.url : "");
        event.report();
        Logger2.trace(NativeStringDecoder.decodeString(new byte[]{} , 53) + getName(object));
    }

    public void reportClose(CacheKey object){
        if(!AdUtils.hasKnownSdk())
            return;
        String page = getPage(object);
        String action = Base64XorKt.decodeText(new byte[]{} , 49);
        String source = getSource(object);
        Map extras = object == null ? null : object.extras;
        EventBuilder event = new EventBuilder(page , action , source , extras);
        event.putString(Base64XorKt.decodeText(new byte[]{} , 169) , getName(object));
        event.report();
        Logger2.trace(Base64XorKt.decodeText(new byte[]{} , 253) + getName(object));
    }

    /**
     * The int code is widened to long by putLong. desc is put without a null check.
     */
    public void reportCode(CacheKey object , int code , String desc){
        if(!AdUtils.hasKnownSdk())
            return;
        String page = getPage(object);
        String action = Base64XorKt.decodeText(new byte[]{} , 83);
        String source = getSource(object);
        Map extras = object == null ? null : object.extras;
        EventBuilder event = new EventBuilder(page , action , source , extras);
        event.putString(NativeStringDecoder.decodeString(new byte[]{} , 90) , getName(object));
        event.putLong(NativeStringDecoder.decodeString(new byte[]{} , 167) , code);
        event.putString(NativeStringDecoder.decodeString(new byte[]{} , 97) , desc);
        event.report();
        Logger2.trace(Base64XorKt.decodeText(new byte[]{} , 76) + getPage(object) + NativeStringDecoder.decodeString(new byte[]{} , 100) + getName(object));
    }

    /**
     * The source comes from the key's value field. A null key yields "".
     */
    public final String getSource(CacheKey object){
        if(object == null)
            return "";
        return object.value;
    }

    /**
     * Same flow as reportTap, with only the action label and trace prefix changed.
     */
    public void reportDetail(CacheKey object){
        if(!AdUtils.hasKnownSdk())
            return;
        String page = getPage(object);
        String action = Base64XorKt.decodeText(new byte[]{} , 58);
        String source = getSource(object);
        Map extras = object == null ? null : object.extras;
        EventBuilder event = new EventBuilder(page , action , source , extras);
        event.putString(NativeStringDecoder.decodeString(new byte[]{} , 236) , getName(object));
        event.report();
        Logger2.trace(Base64XorKt.decodeText(new byte[]{} , 244) + getName(object));
    }
}
