// Stand-in for the Pangle plugin framework (Zeus): rewrites the resource ids in a compiled (binary) XML file in
// place: its resource map and the reference values of its attributes.
package com.bytedance.pangle.res.apk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BinaryXmlRewriter {
  public static void rewrite(byte[] data, IdMapper mapper) {
    ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    int pos = b.getShort(2) & 0xffff;
    while (pos + 8 <= data.length) {
      int type = b.getShort(pos) & 0xffff;
      int headerSize = b.getShort(pos + 2) & 0xffff;
      int size = b.getInt(pos + 4);
      if (size <= 0) break;
      if (type == 0x0180) { // resource map: one attribute id per string
        for (int p = pos + headerSize; p + 4 <= pos + size; p += 4) b.putInt(p, mapper.mapId(b.getInt(p)));
      } else if (type == 0x0102) { // start element: its attributes' typed values
        int ext = pos + headerSize;
        int start = b.getShort(ext + 8) & 0xffff;
        int attrSize = b.getShort(ext + 10) & 0xffff;
        int count = b.getShort(ext + 12) & 0xffff;
        for (int i = 0; i < count; i++) ResourceTableRewriter.mapValue(b, ext + start + i * attrSize + 12, mapper);
      }
      pos += size;
    }
  }
}
