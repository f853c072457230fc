package app.net.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Response marker; sets the envelope flag in {@link EnvelopeConverterFactory#resolveFlags}.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Envelope {
}
