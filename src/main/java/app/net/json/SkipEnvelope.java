package app.net.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a response that is not unwrapped by {@link EnvelopeConverter};
 * the delegate {@link retrofit2.Converter.Factory} handles it instead.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SkipEnvelope {
}
