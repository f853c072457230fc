/*
 * Snapshot of an endpoint description, copied field by field from a Builder whose public fields
 * callers fill first. The static block runs eight decoder calls once, at class load, and keeps
 * none of their results.
 */
package app.sdk.api;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public class RemoteConfig {

    public static final int DEFAULT_TYPE=0;
    public final String host;
    public final String path;
    /**
     * The references are final, but the arrays' elements can still be changed.
     */
    public final String[] headers;
    public final String[] params;

    public final String agent;


    public final String region;
    public final String mode;

    public final String scheme;
    public final String version;

    static {
        // results are discarded; only the decoding calls remain
        NativeStringDecoder.decodeString(new byte[]{}, 44);
        NativeStringDecoder.decodeString(new byte[]{}, 183);
        Base64XorKt.decodeText(new byte[]{}, 249);
        Base64XorKt.decodeText(new byte[]{}, 231);
        NativeStringDecoder.decodeString(new byte[]{}, 231);
        NativeStringDecoder.decodeString(new byte[]{}, 121);
        NativeStringDecoder.decodeString(new byte[]{}, 225);
        NativeStringDecoder.decodeString(new byte[]{}, 193);
    }

    /**
     * References are copied, not arrays, so headers and params share the builder's arrays and
     * later edits to them show through here. scheme is taken from the builder's token field, and
     * the builder's label is not copied.
     */
    public RemoteConfig(Builder builder) {
        this.host = builder.host;
        this.path = builder.path;
        this.headers = builder.headers;
        this.params = builder.params;
        this.agent = builder. agent;
        this.region = builder.region;
        this.mode = builder.mode;
        this.scheme = builder.token;
        this.version = builder.version;
    }
    /**
     * Plain holder with no checks; any field left unset reaches RemoteConfig as null.
     */
    public static class Builder {
        public String host;
        public String token;
        public String mode;
        public String region;
        public String version;
        public String agent;
        public String path;
        public String label;
        public String[] params;
        public String[] headers;
    }
}
