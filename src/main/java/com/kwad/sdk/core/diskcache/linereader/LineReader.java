/*
 * Reads text lines from a byte stream through an 8192-byte buffer and accepts only US-ASCII as the
 * charset. readLine refills the buffer when it has been used up, then scans the unread window from
 * pos to end for a line feed. If the line feed is already buffered, it decodes that slice
 * directly; otherwise it copies buffered bytes into a growable byte stream and refills until a
 * line feed appears. readLine and close both lock on the underlying stream, and a null buffer
 * marks the reader as closed.
 */
package com.kwad.sdk.core.diskcache.linereader;

import com.x.q.NativeStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import app.util.crypto.Base64XorKt;

import com.kwad.sdk.crash.utils.CharsetConstants;
import com.kwad.sdk.crash.utils.IoUtils;

public final class LineReader implements Closeable {
   private final Charset charset;
   private byte[] buf;
   private int end;
   private final InputStream in;
   private int pos;

   public LineReader(InputStream stream, Charset charset) {
      this(stream, 8192, charset);
   }

   private LineReader(InputStream stream, int capacity, Charset charset) {
      if (stream == null || charset == null) {
         throw null;
      } else if (!charset.equals(CharsetConstants.US_ASCII)) {
         throw new IllegalArgumentException(Base64XorKt.decodeText(new byte[]{}, 18));
      } else {
         this.in = stream;
         this.charset = charset;
         this.buf = new byte[8192];
      }
   }

   /**
    * Overwrites the buffer from index 0, so callers must have consumed or copied the window first.
    * At end of stream it throws EOFException, so a final line with no line feed is thrown away
    * rather than returned.
    */
   private void fillBuffer() throws IOException {
      int read = this.in.read(this.buf, 0, this.buf.length);
      if (read != -1) {
         this.pos = 0;
         this.end = read;
      } else {
         throw new EOFException();
      }
   }

   /**
    * Static accessor that lets the anonymous output stream in readLine find the charset to decode
    * with.
    */
   public static Charset getCharset(LineReader reader) {
      return reader.charset;
   }

   @Override
   public final void close() {
      synchronized (this.in) {
         if (this.buf != null) {
            this.buf = null;
            IoUtils.closeQuietly(this.in);
         }
      }
   }

   public final String readLine() throws IOException {
      synchronized (this.in) {
         if (this.buf == null) {
            throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 154));
         }

         // An empty window (pos >= end) is filled before scanning, so the fast path always sees
         // fresh bytes.
         if (this.pos >= this.end) {
            this.fillBuffer();
         }

         // Fast path: the whole line is already in the buffer
         for (int i = this.pos; i != this.end; i++) {
            if (this.buf[i] == 10) {
               int lineEnd = i;
               // The i != pos test keeps the index from going below the window start. Example:
               // buffered "ab\r\n" at pos 0 finds '\n' at 3; buf[2] is 13, so lineEnd is 2, "ab"
               // is returned and pos becomes 4.
               if (i != this.pos && this.buf[i - 1] == 13) {
                  lineEnd = i - 1;
               }

               String line = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
               this.pos = i + 1;
               return line;
            }
         }

         // Slow path: collect the line across several buffer fills, dropping a trailing '\r'
         ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
            @Override
            public final String toString() {
               int length;
               // A '\r' that ended one buffer fill is collected without its '\n', so it is
               // stripped here instead.
               if (this.count > 0 && this.buf[this.count - 1] == 13) {
                  length = this.count - 1;
               } else {
                  length = this.count;
               }

               try {
                  return new String(this.buf, 0, length, LineReader.getCharset(LineReader.this).name());
               } catch (UnsupportedEncodingException e) {
                  throw new AssertionError(e);
               }
            }
         };

         while (true) {
            out.write(this.buf, this.pos, this.end - this.pos);
            // If fillBuffer throws, end stays -1, so pos >= end and the next readLine refills
            // before scanning.
            this.end = -1;
            this.fillBuffer();

            for (int i = this.pos; i != this.end; i++) {
               if (this.buf[i] == 10) {
                  // A '\n' at the very start of a fill adds nothing, which avoids writing an empty
                  // slice.
                  if (i != this.pos) {
                     out.write(this.buf, this.pos, i - this.pos);
                  }

                  this.pos = i + 1;
                  return out.toString();
               }
            }
         }
      }
   }
}
