package app.proto.codec.io.error;

/**
 * 信息池。
 *
 * <p>Output interface used during encoding.
 */
public interface MessageSink {

}
