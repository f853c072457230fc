package app.telemetry.model;

import java.util.HashMap;
import java.util.Map;

/** A report reason: its code, its text and the text in each language (keyed by language). */
public class IdLabel {
    public final int code;
    public final String message;
    public final Map<String, String> stringMap = new HashMap<>();

    public IdLabel(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
