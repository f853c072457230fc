/*
 * Static logging front end that routes calls through one shared TagLogger delegate, created lazily
 * by getDelegate through ensureDelegate, and hands out per-tag TagLoggers cached in a map keyed by
 * trimmed tag. Most static tag-and-message methods pass a decoded format string plus tag and
 * message to a delegate *Formatted method. Where a throwable is given, its toString is appended
 * after a newline. These methods return 0. Every TagLogger method ends in exactly one call on its
 * platformLogger, and the five *Formatted(String, Object...) methods all end at logRaw, which logs
 * at verbose with an empty tag. Writes to delegate happen under the class lock, while getDelegate
 * reads it without the lock.
 */
package app.net.logging.facade;

import android.text.TextUtils;

import app.log.format.JsonLogger;
import app.log.format.PrefixedLogTree;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

public class LogFacade {
    private LogFacade() {
    }

    /**
     * A null argument is ignored and the current delegate stays. A non-null logger replaces it
     * whatever its tag, and getDelegate returns it from then on.
     */
    public static synchronized void setDelegate(TagLogger tagLogger) {
        if (tagLogger != null) {
            delegate = tagLogger;
        }
    }

    @Deprecated
    public static int warnTagged(String tag, String message) {
        // The decoded string is the format and tag and message are its arguments. The delegate's
        // debugFormatted formats them and logs through logRaw at verbose level.
        getDelegate().debugFormatted(Base64XorKt.decodeText(new byte[] {}, 185), tag, message);
        return 0;
    }

    @Deprecated
    public static int debugFormatted(String tag, String message)
    {
        getDelegate().traceFormatted(NativeStringDecoder.decodeString(new byte[] {}, 229), tag, message);
        return 0;
    }
    public static void logRaw(String message)
    {
        getDelegate().logRaw(message);
    }

    public static int infoTaggedThrowable(String tag, String message, Throwable throwable)
    {
        // The throwable contributes only its toString, not its stack trace. Pass
        // stackTraceToString(throwable) in the message to get the full trace.
        getDelegate().logFormatted(Base64XorKt.decodeText(new byte[] {}, 56), tag, message+"\n"+throwable);
        return 0;
    }
    @Deprecated
    public static int errorFormatted(String tag, String message)
    {
        getDelegate().errorFormatted(NativeStringDecoder.decodeString(new byte[] {}, 58), tag, message);
        return 0;
    }
    public static int logThrowable(String tag, String message, Throwable throwable)
    {
        getDelegate().logFormatted(NativeStringDecoder.decodeString(new byte[] {}, 232), tag, message+"\n"+throwable);
        return 0;
    }
    public static int errorThrowable(String tag, String message, Throwable throwable) {
        getDelegate().errorFormatted(Base64XorKt.decodeText(new byte[] {}, 196), tag, message+"\n"+throwable);
        return 0;
    }
    public static TagLogger getDelegate()
    {
        // The null check runs without the lock, and ensureDelegate re-checks under the class lock.
        // With the same decoded tag, two racing first callers therefore keep a single delegate.
        if (delegate == null)
        {
            ensureDelegate(Base64XorKt.decodeText(new byte[] {}, 250));
        }
        return delegate;
    }

    public static int warnThrowable(String tag, Throwable throwable)
    {
        // Unlike the other methods here, this passes the decoded string as the platform tag and
        // the caller's tag as the message, and the throwable goes to the platform warn call.
        getDelegate().warnTaggedThrowable(Base64XorKt.decodeText(new byte[] {}, 109), tag, throwable);
        return 0;
    }

    public static int logFormattedThrowable(String tag, String message, Throwable throwable)
    {
        getDelegate().logFormatted(Base64XorKt.decodeText(new byte[] {}, 204), tag, message+"\n"+throwable);
        return 0;
    }

    public static int errorTaggedThrowable(String tag, String message, Throwable throwable)
    {
        getDelegate().debugFormatted(Base64XorKt.decodeText(new byte[] {}, 251), tag, message+"\n"+throwable);
        return 0;
    }

    public static int traceThrowable(String tag, String message, Throwable throwable)
    {
        getDelegate().traceFormatted(Base64XorKt.decodeText(new byte[] {}, 143), tag, message+"\n"+throwable);
        return 0;
    }

    @Deprecated
    public static int infoFormatted(String tag, String message)
    {
        getDelegate().infoFormatted(Base64XorKt.decodeText(new byte[] {}, 230), tag, message);
        return 0;
    }

    public static synchronized void ensureDelegate(String tag) {
        // By precedence this reads delegate == null || (tag differs && tag non-empty), so an empty
        // tag never replaces an existing delegate but still creates one when none exists. Example:
        // with the delegate tagged "net", ensureDelegate(" db ") normalizes to "db" and replaces
        // it, while ensureDelegate("net ") keeps it.
        tag = normalizeTag(tag);
        if (delegate == null || !TagLogger.getTag(delegate).equals(tag) && !TextUtils.isEmpty(tag))
            delegate = new TagLogger(tag);
    }

    @Deprecated
    public static int logFormatted(String tag, String message) {
        getDelegate().logFormatted(Base64XorKt.decodeText(new byte[] {}, 209), tag, message);
        return 0;
    }
    public static int logInfo(String tag, String message)
    {
        getDelegate().infoFormatted(NativeStringDecoder.decodeString(new byte[] {}, 181), tag, message);
        return 0;
    }

    public static TagLogger getLogger(String tag) {
        // Keys are normalized, so " db" and "db" share one logger and a null tag maps to the ""
        // key.
        tag = normalizeTag(tag);
        // The first lookup takes no lock. On a miss the lookup is repeated under the map's lock
        // before inserting, so racing first calls for one tag get the same stored instance.
        // Entries are only ever added.
        final TagLogger tagLogger = LogFacade.loggers.get(tag);
        if (tagLogger != null) {
            return tagLogger;
        }
        synchronized (LogFacade.loggers) {
            TagLogger secondCheckTagLogger = loggers.get(tag);
            if (secondCheckTagLogger != null) {
                return secondCheckTagLogger;
            }
            secondCheckTagLogger = new TagLogger(tag);
            loggers.put(tag, secondCheckTagLogger);
            return secondCheckTagLogger;
        }
    }

    public static void debug(String message)
    {
        getDelegate().debug(message);
    }

    public static void info(String message)
    {
        getDelegate().info(message);
    }

    public static String stackTraceToString(Throwable throwable) {
        // Null yields "". The loop then walks the whole cause chain, and if the throwable or any
        // cause is an UnknownHostException it also returns "" instead of a trace.
        if (throwable == null) {
            return "";
        }
        Throwable cause = throwable;
        while (cause != null) {
            if (cause instanceof UnknownHostException)
                return "";
            cause = cause.getCause();
        }
        StringWriter errorsWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(errorsWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return errorsWriter.toString();
    }

    public static int logAtLevel(int d, int level, String tag, String message)
    {
        return 0;
    }
    public static int logAt(int i, String tag, String message) { //level, tag , msg
        return logAtLevel(0, i, tag, message);
    }

    public static boolean isLoggable(String tag,int level) {
        return true;
    }

    public static void warn(String message) {
        getDelegate().warn(message);
    }

    public static void error(String message) {
        getDelegate().error(message);
    }
    public static void errorWithThrowableFormatted(Throwable throwable, String message, Object...args)
    {
        getDelegate().errorWithThrowableFormatted(throwable, message, args);
    }

    public static TagLogger getTaggedLogger(String tag) {
        return getLogger(tag);
    }

    /**
     * Per-tag logger cache filled only by getLogger and guarded by its own lock for inserts.
     */
    private static final HashMap<String, TagLogger> loggers = new HashMap<>(32);
    /**
     * Maps a raw tag to its trimmed form, written by normalizeTag under this map's lock.
     */
    private static final HashMap<String, String> tagCache = new HashMap<String, String>(32);
    /**
     * Shared logger behind the static methods. It is set by setDelegate or ensureDelegate and read
     * by getDelegate.
     */
    private static TagLogger delegate;

    private static String normalizeTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        // An empty cached value counts as a miss. A tag of only spaces, for example, trims to ""
        // and is re-trimmed and re-stored on every call.
        String cachedTag = tagCache.get(tag);
        if (TextUtils.isEmpty(cachedTag)) {
            synchronized (tagCache) {
                cachedTag = tag.trim();
                tagCache.put(tag, cachedTag);
            }
        }
        return cachedTag;
    }

    /**
     * Logger bound to a tag that forwards to the platform logger.
     */
    public static class TagLogger {

        /**
         * Created once per TagLogger from PrefixedLogTree for this logger's tag.
         */
        private final JsonLogger platformLogger;

        /**
         * Private, so instances come only from getLogger and ensureDelegate in the enclosing
         * class.
         */
        private TagLogger(String tag) {
            this.tag = tag;
            this.platformLogger = PrefixedLogTree.getInstance().createMessage(tag);
        }


        /**
         * Platform level used by each method: traceTagged and warn use warn, infoTagged and info
         * use error, warnTagged and error use info, debug and debugTagged use debug, and logRaw
         * and the *Formatted methods use verbose.
         */
        public void traceTagged(String tag, String message) {
            warnTaggedThrowable(tag, message, null);
        }

        public void warnTaggedThrowable(String tag, String message, Throwable throwable)
        {
            platformLogger.warn(tag, message, throwable);
        }

        public void infoTagged(String tag, String message) {
            infoTaggedThrowable(tag, message, null);
        }

        public void warnTagged(String tag, String message) {
            errorTaggedThrowable(tag, message, null);
        }

        /**
         * The untagged variants pass an empty tag to the platform logger.
         */
        public void warn(String message) {
            traceTagged("", message);
        }

        public void debug(String message) {
            debugTagged("", message);
        }

        public void error(String message)
        {
            warnTagged("",message);
        }

        public void info(String message) {
            infoTagged("", message);
        }


        public void debugTagged(String tag, String message) {
            debugTaggedThrowable(tag, message, null);
        }

        /**
         * String.format throws IllegalFormatException when args don't fit message, before anything
         * is logged. The result and throwable go to platform error with an empty tag.
         */
        public void errorWithThrowableFormatted(Throwable throwable, String message, Object...args)
        {
            final String format = String.format(message, args);
            platformLogger.error("", format, throwable);
        }

        /**
         * Formats first, then logs through logRaw at verbose, as all the *Formatted methods do.
         */
        public void errorFormatted(String message, Object... args) {
            logRaw(String.format(message, args));
        }

        public void logFormatted(String message, Object... args)
        {
            logRaw(String.format(message, args));
        }

        public void logRaw(String message)
        {
            traceTaggedNoThrowable("",message);
        }

        public void infoFormatted(String message, Object... args) {
            logRaw(String.format(message, args));
        }

        public void traceFormatted(String message, Object... args)
        {
            logRaw(String.format(message, args));
        }

        public void debugFormatted(String message, Object... args)
        {
            logRaw(String.format(message, args));
        }

        public void infoTaggedThrowable(String tag, String message, Throwable throwable)
        {
            platformLogger.error(tag, message, throwable);
        }

        public void traceTaggedNoThrowable(String tag,String msg)
        {
            traceTaggedThrowable(tag,msg,null);
        }

        public void traceTaggedThrowable(String tag, String message, Throwable throwable)
        {
            platformLogger.verbose(tag,message,throwable);
        }

        public void errorTaggedThrowable(String tag, String message, Throwable throwable)
        {
            platformLogger.info(tag,message,throwable);
        }

        public void debugTaggedThrowable(String tag, String message, Throwable throwable)
        {
            platformLogger.debug(tag,message,throwable);
        }

        private final String tag;

        /**
         * Static accessor that ensureDelegate uses to compare the current delegate's tag with a
         * new one.
         */
        public static String getTag(TagLogger tagLogger) {
            return tagLogger.tag;
        }
    }
}
