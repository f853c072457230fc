/*
 * LogSink that writes through a facade TagLogger tagged with a decoded prefix plus the given tag.
 * Level 4 goes to error, and every other level goes to warn.
 */
package app.net.logging.sink;

import app.net.logging.facade.LogFacade;
import app.net.logging.facade.LogFacade.TagLogger;
import com.x.q.NativeStringDecoder;

public class BaseNativeAd implements LogSink {
    @Override
    public void log(int level, String tag, String message) {
        final TagLogger taggedLogger = LogFacade.getTaggedLogger(
            NativeStringDecoder.decodeString(new byte[]{}, 69) + tag);
        if (level != 4) {
            taggedLogger.warn(message);
        }
        else {
            taggedLogger.error(message);
        }
    }
}
