package app.proto.codec.io;

import app.proto.codec.io.error.MessageSink;
import app.proto.codec.output.bytes.ByteOutput;

public final class VarintWriter {

    /**
     * Writes a header byte (the prefix with the byte count minus one in bits 5-7),
     * then the value's significant bytes, low-order first.
     */
    public static void writeVarint64(MessageSink log, int prefix, long value) {
        int bitCount = 64 - Long.numberOfLeadingZeros(value);
        bitCount = bitCount == 0 ? 1 : bitCount;
        int byteCount = (bitCount + 7) >> 3;
        prefix |= ((byteCount - 1) & 0x7) << 5;

        ByteOutput write = (ByteOutput) log;
        write.writeByte(prefix);
        for (int i = 0; i < byteCount; i++) {
            write.writeByte((byte) ((value >> i * 8) & 0xFF));
        }
    }

    /**
     * Like {@link #writeVarint64}, but drops trailing zero bits and writes
     * only the value's significant high-order bytes.
     */
    public static void writeVarint64Tail(MessageSink log, int prefix, long value) {
        int bitCount = 64 - Long.numberOfTrailingZeros(value);
        bitCount = bitCount == 0 ? 1 : bitCount;
        int byteCount = (bitCount + 7) >> 3;
        value >>= Long.SIZE - (8 * byteCount);
        prefix |= ((byteCount - 1) & 0x7) << 5;

        ByteOutput write = (ByteOutput) log;
        write.writeByte(prefix);
        for (int i = 0; i < byteCount; i++) {
            write.writeByte(((byte) (value >> i * 8)));
        }
    }
}
