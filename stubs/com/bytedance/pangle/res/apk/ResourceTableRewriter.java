// Stand-in for the Pangle plugin framework (Zeus): rewrites the resource ids that a compiled resource table's
// entries refer to (values, bag parents and bag keys), in place.
package com.bytedance.pangle.res.apk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ResourceTableRewriter {
  private final ByteBuffer b;
  private final IdMapper mapper;

  public ResourceTableRewriter(byte[] data, IdMapper mapper) {
    this.b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    this.mapper = mapper;
  }

  public void rewrite() {
    walk(b.getShort(2) & 0xffff, b.capacity());
  }

  private void walk(int pos, int end) {
    while (pos + 8 <= end) {
      int type = b.getShort(pos) & 0xffff;
      int headerSize = b.getShort(pos + 2) & 0xffff;
      int size = b.getInt(pos + 4);
      if (size <= 0) break;
      if (type == 0x0200) walk(pos + headerSize, pos + size); // package
      else if (type == 0x0201 && (b.get(pos + 9) & 0x01) == 0) rewriteType(pos, headerSize);
      pos += size;
    }
  }

  private void rewriteType(int chunk, int headerSize) {
    int count = b.getInt(chunk + 12);
    int entriesStart = chunk + b.getInt(chunk + 16);
    for (int i = 0; i < count; i++) {
      int offset = b.getInt(chunk + headerSize + i * 4);
      if (offset == -1) continue;
      int entry = entriesStart + offset;
      int entrySize = b.getShort(entry) & 0xffff;
      if ((b.getShort(entry + 2) & 0x0001) == 0) {
        mapValue(b, entry + entrySize, mapper);
        continue;
      }
      b.putInt(entry + 8, mapper.mapId(b.getInt(entry + 8))); // parent
      int maps = b.getInt(entry + 12);
      for (int m = 0, p = entry + entrySize; m < maps; m++, p += 12) {
        b.putInt(p, mapper.mapId(b.getInt(p))); // key (an attribute id)
        mapValue(b, p + 4, mapper);
      }
    }
  }

  /** Maps a typed value's data when the value is a reference or an attribute. */
  static void mapValue(ByteBuffer b, int value, IdMapper mapper) {
    int dataType = b.get(value + 3) & 0xff;
    if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
      b.putInt(value + 4, mapper.mapId(b.getInt(value + 4)));
    }
  }
}
