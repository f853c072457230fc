// Stand-in for the Pangle plugin framework (Zeus): little-endian reads and writes of ZIP fields.
package com.bytedance.pangle.util.zip2;

import java.io.DataInput;
import java.io.IOException;
import java.io.OutputStream;

public class LittleEndianWriter {
  public final byte[] buffer = new byte[2];

  public static void putShort(byte[] buf, int value) {
    buf[0] = (byte) value;
    buf[1] = (byte) (value >>> 8);
  }

  public long readUInt(DataInput in) throws IOException {
    long b0 = in.readUnsignedByte();
    long b1 = in.readUnsignedByte();
    long b2 = in.readUnsignedByte();
    long b3 = in.readUnsignedByte();
    return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
  }

  public int readUShort(DataInput in) throws IOException {
    int b0 = in.readUnsignedByte();
    return b0 | (in.readUnsignedByte() << 8);
  }

  public void writeInt(OutputStream out, int value) throws IOException {
    writeShort(out, value);
    writeShort(out, value >>> 16);
  }

  public void writeShort(OutputStream out, int value) throws IOException {
    out.write(value & 0xff);
    out.write((value >>> 8) & 0xff);
  }
}
