package app.net.json;

/**
 * Response marker; sets the envelope flag in {@link EnvelopeConverterFactory#resolveFlags}.
 */
public @interface Envelope {
}
