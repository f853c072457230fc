// Stand-in for the ad SDK's text reader (outside code): reads a stream or reader to its end as UTF-8 text.
package com.kwad.sdk.crash.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class StreamReader {
    private StreamReader() {
    }

    public static String readAll(InputStream stream) throws IOException {
        return readAll(new InputStreamReader(stream, StandardCharsets.UTF_8));
    }

    public static String readAll(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            text.append(buffer, 0, read);
        }
        return text.toString();
    }
}
