/*
 * A final codec exception built from a message alone, with no cause.
 */
package app.proto.codec.io;

/**
 * 简易的消息。
 */
public final class SimpleMessage
        extends CodecException {
    public SimpleMessage(String message) {
        super(message);
    }
}
