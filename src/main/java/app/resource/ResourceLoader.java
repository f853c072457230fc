/*
 * Reads two length-prefixed byte blocks from a bundled resource into a shared singleton, and
 * offers a static binary search over a buffer of sorted, newline-separated entries. loadResources
 * sets indexBytes and dataBytes under the instance lock and only then releases readyLatch, so code
 * that awaits the latch sees both arrays set. search looks up the key made by joining byte labels
 * with '.', comparing it byte by byte with the entry found at each probe.
 */
package app.resource;

import com.x.q.NativeStringDecoder;

import app.net.util2.IoUtils;
import app.util.crypto.Base64XorKt;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.io.JsonFacade;
import app.io.DataReader;
import app.io.JsonOptions;
import app.io.InputWrapper;

public final class ResourceLoader {
    public static final byte[] SEPARATOR_BYTES = "*".getBytes();
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final String[] DEFAULT_NAMES = {NativeStringDecoder.decodeString(new byte[]{-16}, 213)};

    public static final ResourceLoader INSTANCE;

    static {
        INSTANCE = new ResourceLoader();
    }

    /**
     * Counted down only after both arrays are published; loadResources returns without releasing
     * it when the resource is absent.
     */
    public final CountDownLatch readyLatch;
    public final AtomicBoolean loaded;

    public byte[] indexBytes;
    public byte[] dataBytes;

    public ResourceLoader() {
        this.loaded = new AtomicBoolean(false);
        this.readyLatch = new CountDownLatch(1);
    }

    /**
     * Binary search over sorted, newline-separated entries in {@code bytes} for the labels
     * of {@code grid} starting at {@code index}, joined with '.'.
     */
    public static String search(byte[] bytes, byte[][] grid, int index) {
        // end and largeEnd bound the byte range still searched. bytes must end with '\n' and hold
        // no empty line, because the forward scan starts one past lineStart and stops only at a
        // newline.
        int end = 0;
        int largeEnd = bytes.length;
        while (end < largeEnd) {
            int i = (end + largeEnd) / 2;
            // Walks back from the midpoint to the previous newline, or to -1 for the first line,
            // so each probe compares against a whole entry.
            while (i > -1 && bytes[i] != '\n') {
                --i;
            }
            int lineStart = i + 1;
            int lineEnd = lineStart + 1;
            while (bytes[lineEnd] != '\n') {
                lineEnd++;
            }
            byte v = 0;
            int patch = index;
            int offset = 0;

            int g;
            int c;
            int line = 0;
            // v marks that the next key byte is the '.' between two labels; offset is set to -1 so
            // it reaches 0 after that dot. For grid {"a","b"} the key bytes are a, '.', b, which
            // match entry "a.b".
            while (true) {
                if (v != 0) {
                    g = '.';
                    v = 0;
                } else {
                    g = grid[patch][offset] & 255;
                }

                c = g - (bytes[lineStart + line] & 255);
                if (c != 0) {
                    break;
                }

                ++line;
                ++offset;

                if (line == lineEnd - lineStart) {
                    break;
                }

                if (grid[patch].length == offset) {
                    if (patch == grid.length - 1) {
                        break;
                    }
                    ++patch;
                    offset = -1;
                    v = 1;
                }
            }

            // A negative c means the key sorts before this entry, so only bytes before it stay in
            // range; a positive c keeps only bytes after it.
            if (c < 0) {
                largeEnd = lineStart - 1;
            } else if (c > 0) {
                end = lineEnd + 1;
            } else {
                // On an equal prefix, one side ran out: nextLen is what is left of the entry and
                // gridLeft is what is left of the key labels. Only both being zero is a match; a
                // longer key moves right and a longer entry moves left. Tracing {"a","b"} against
                // "a.b" ends with both at zero.
                int nextLen = (lineEnd - lineStart) - line;
                int gridLeft = grid[patch].length - offset;
                int g2 = patch;
                while (true) {
                    ++g2;
                    if (g2 >= grid.length) {
                        break;
                    }
                    gridLeft += grid[g2].length;
                }
                if (gridLeft >= nextLen) {
                    if (gridLeft <= nextLen) {
                        return new String(bytes, lineStart, lineEnd - lineStart, IoUtils.CHARSET);
                    }
                    end = lineEnd + 1;
                } else {
                    largeEnd = lineStart - 1;
                }
            }
        }
        return null;
    }

    public final void loadResources() throws IOException {
        InputStream src = ResourceLoader.class.getResourceAsStream(Base64XorKt.decodeText(new byte[]{}, 57));
        if (src == null) {
            return;
        }

        // DataReader then reads two blocks, each an int length followed by that many bytes: first
        // the index, then the data.
        final InputWrapper in = new InputWrapper(JsonFacade.fromStream(src, new JsonOptions()));

        final DataReader dr = new DataReader(in);
        byte[] indexBytes;
        byte[] dataBytes;
        try {
            indexBytes = new byte[dr.readInt()];
            dr.readFully(indexBytes);
            dataBytes = new byte[dr.readInt()];
            dr.readFully(dataBytes);
        } finally {
            // Closed even when a read fails; the fields then keep their old values and the latch
            // is not released.
            IoUtils.closeQuietly(dr);
        }

        // Assigning under the lock before countDown lets threads waiting on readyLatch see both
        // arrays.
        synchronized (this) {
            this.indexBytes = indexBytes;
            this.dataBytes = dataBytes;
        }

        this.readyLatch.countDown();
    }
}
