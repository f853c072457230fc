package app.proto.codec.io;

/**
 * Counts the 7-bit groups needed to hold a value.
 */
public final class VarintSizer {

    public static int varintSize(int length) {
        int size = 0;
        length >>>= 7;
        while (length != 0) {
            size++;
            length >>>= 7;
        }
        return size + 1;
    }
}
