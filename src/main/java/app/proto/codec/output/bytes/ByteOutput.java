package app.proto.codec.output.bytes;

/** A byte sink that a {@link app.proto.codec.io.error.MessageSink} is written through (see VarintWriter). */
public interface ByteOutput {

    /** Writes the low eight bits of {@code b}. */
    void writeByte(int b);
}
