/*
 * Formats log messages and passes them to LogFacade at info level. Each of the three overloads
 * decodes its own tag when it is called. Every overload builds its text through buildMessage,
 * which places the caller's text and detail between decoded fragments.
 */
package com.kwad.library.solder.lib;

import com.x.q.NativeStringDecoder;

import app.net.logging.facade.LogFacade;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class SolderLogger {
    private static String buildMessage(String str, String info) {
        StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 196));
        builder.append(str);
        TextHelper.appendDecodedString(new byte[0], 30, builder, info);
        builder.append(Base64XorKt.decodeText(new byte[0], 94));
        builder.append(emptyString());
        return builder.toString();
    }

    public static void e(String str, String str2) {
        LogFacade.infoFormatted(NativeStringDecoder.decodeString(new byte[0], 19), buildMessage(str, str2));
    }

    public static void e(String str, Throwable th) {
        // This overload passes an empty detail, so the message keeps the same surrounding
        // fragments with nothing in the detail slot.
        LogFacade.infoTaggedThrowable(NativeStringDecoder.decodeString(new byte[0], 156), buildMessage(str, ""), th);
    }

    public static void e(String str, String str2, Throwable th) {
        LogFacade.infoTaggedThrowable(NativeStringDecoder.decodeString(new byte[0], 10), buildMessage(str, str2), th);
    }

    private static String emptyString() {
        return "";
    }
}
