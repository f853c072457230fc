package app.net.json;

/**
 * Marks a response that is not unwrapped by {@link EnvelopeConverter};
 * the delegate {@link retrofit2.Converter.Factory} handles it instead.
 */
public @interface SkipEnvelope {
}
