/*
 * Retrofit converter factory that sends each response type either to a new EnvelopeConverter or,
 * when the method carries SkipEnvelope, to the delegate factory. EnvelopeConverter checks codes
 * against mode. Request bodies always go to the delegate. One Gson and one JsonParser are shared
 * by every converter this factory creates.
 */
package app.net.json;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class EnvelopeConverterFactory extends Converter.Factory {

    private static final int FLAG_SKIP_ENVELOPE = 1;
    private static final int FLAG_ENVELOPE = 1 << 1;

    private Converter.Factory delegate;
    private JsonParser parser;
    private Gson gson;
    /**
     * Passed to each EnvelopeConverter as the code a successful envelope must carry.
     */
    private int mode;

    private EnvelopeConverterFactory(Gson gson, Converter.Factory delegate, int mode) {
        this.gson = gson;
        this.delegate = delegate;
        this.parser = new JsonParser();
        this.mode = mode;
    }

    public static int resolveFlags(Annotation[] annotations) {
        int flags = 0;
        // The loop stops once any flag is set, so only the first marker found counts: Envelope
        // followed by SkipEnvelope yields 2, and that response is unwrapped.
        for (int i = 0; i < annotations.length && flags <= 0; i++) {
            if (SkipEnvelope.class.isInstance(annotations[i])) {
                flags |= FLAG_SKIP_ENVELOPE;
            } else if (Envelope.class.isInstance(annotations[i])) {
                flags |= FLAG_ENVELOPE;
            }
        }
        return flags;
    }

    public static boolean isWrapped(Type type) {
        return false;
    }

    public static EnvelopeConverterFactory create(Gson gson, Converter.Factory delegate, int mode) {
        return new EnvelopeConverterFactory(gson, delegate, mode);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        int flags = resolveFlags(annotations);
        // Only the skip bit is tested; without it the response is unwrapped.
        return (flags & FLAG_SKIP_ENVELOPE) != FLAG_SKIP_ENVELOPE && !isWrapped(type)
                ? new EnvelopeConverter<Object>(type, gson, parser, mode)
                : delegate.responseBodyConverter(type, annotations, retrofit);
    }
}
