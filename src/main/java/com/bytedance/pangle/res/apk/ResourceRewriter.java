/*
 * Rewrites resource IDs inside a zip archive in place, using a JSON mapping that is read from a
 * file next to the archive when isHost is set, and otherwise from an entry inside the archive.
 * rewrite() turns that mapping into a set of whitelisted entry names and an IdMapper, which
 * resolves each old ID to a resource name and then to the running app's ID. patchEntries
 * memory-maps the archive read-write and walks its central directory. For each whitelisted stored
 * entry, it copies the bytes out through readLocalEntry, hands them to a rewriter and writes the
 * same-length array back at the same offset. The updated ID mapping is then saved beside the
 * archive, and the return value is 100 on success, 200 without a mapping entry, or 300 on failure
 * with a reason appended to resultMsg.
 */
package com.bytedance.pangle.res.apk;

import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.CloseUtils;
import com.bytedance.pangle.util.FileUtils;
import com.bytedance.pangle.util.Pair;
import com.x.q.NativeStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResourceRewriter {
    /**
     * Changes only the bytes of whitelisted entries, and never changes their length, so every
     * offset in the archive stays valid.
     */
    private static void patchEntries(File source, HashSet<String> whiteList, IdMapper idMapper) throws Throwable {
        MappedByteBuffer byteBuffer = mapFile(source);
        // find central directory end
        int endOfCentralDir = -1;
        // The end-of-central-directory record is at least 22 bytes, so it is searched backwards
        // from length - 22; for a 1000-byte file with no comment, offset 978 is tried first.
        int length = byteBuffer.capacity();
        if (length >= 22) {
            int pos = length - 22;
            int maxSize = Math.min(pos, 65535);
            // the comment length stored in the record must match its distance from the minimal position
            for (int commentLength = 0; commentLength < maxSize; commentLength++) {
                int candidate = pos - commentLength;
                // 0x06054b50: end of central directory signature
                if (byteBuffer.getInt(candidate) == 0x06054b50 && byteBuffer.getShort(candidate + 4 + 16) == commentLength) {
                    endOfCentralDir = candidate;
                    break;
                }
            }
        }
        // No record found means the file is not a readable zip; the throw reaches rewrite's catch,
        // which returns 300.
        if (endOfCentralDir == -1) {
            throw new Throwable(Base64XorKt.decodeText(new byte[]{}, 133));
        }

        // central directory size is stored at +12, its start offset at +16
        int currentPos = (endOfCentralDir + 4 + 4 + 4);
        int offset = byteBuffer.getInt(currentPos + 4);
        int size = byteBuffer.getInt(currentPos);

        int pos = offset;
        int end = pos + size;

        // Each central header has 46 fixed bytes followed by the name and the extra field; the
        // loop fails fast on any other signature.
        while (pos < end) {
            // 0x02014b50: central directory file header signature
            if (byteBuffer.getInt(pos) != 0x02014b50) {
                throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 217) + byteBuffer.getInt(pos));
            }

            // Name length is at header offset 28 and extra-field length at offset 30; the name
            // bytes themselves start at offset 46.
            int nameLength = byteBuffer.getShort(pos + 4 + 24);
            int extraLength = byteBuffer.getShort(pos + 4 + 26);

            byte[] nameBytes = new byte[nameLength];
            for (int t = 0; t < nameBytes.length; t++) {
                nameBytes[t] = byteBuffer.get(pos + 46 + t);
            }

            // The name is decoded with the platform default charset before it is compared with the
            // whitelist.
            String name = new String(nameBytes);

            // Compressed and uncompressed sizes are at offsets 20 and 24; equal values are
            // required because the bytes are edited raw, with no inflation.
            int compressedSize = byteBuffer.getInt(pos + 4 + 16);
            int uncompressedSize = byteBuffer.getInt(pos + 4 + 20);
            if (whiteList.contains(name)) {
                // whitelisted entries must be stored uncompressed
                if (compressedSize != uncompressedSize) {
                    throw new Throwable(TextHelper.appendDecodedToString(new byte[]{}, 202, TextHelper.newBuilderWith(name)));
                }
                // read local file header
                Pair<Integer, byte[]> pair = readLocalEntry(byteBuffer, byteBuffer.getInt(pos + 42), name);
                try {
                    // Entries that are whitelisted but match no name test below are still copied
                    // and written back unchanged.
                    if (!TextUtils.isEmpty(name) && idMapper.shouldPatch(name)) {
                        if (name.equals(Base64XorKt.decodeText(new byte[]{}, 62))) {
                            BinaryXmlRewriter.rewrite(pair.second, idMapper);
                        } else if (name.endsWith(Base64XorKt.decodeText(new byte[]{}, 133)) && name.startsWith(Base64XorKt.decodeText(new byte[]{}, 2)) || TextUtils.equals(name, NativeStringDecoder.decodeString(new byte[]{}, 144))) {
                            BinaryXmlRewriter.rewrite(pair.second, idMapper);
                        } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 104))) {
                            new ResourceTableRewriter(pair.second, idMapper).rewrite();
                        }

                    }
                } catch (Throwable throwable) {
                    // Wrapping keeps the failure unchecked; the patching stops there, and
                    // rewrite's catch turns it into code 300.
                    throw new RuntimeException(throwable);
                }
                // The mapped buffer is READ_WRITE, so these absolute puts write the rewritten
                // bytes into the file at the entry's data offset.
                for (int i = 0; i < pair.second.length; i++) {
                    byteBuffer.put(pair.first + i, pair.second[i]);
                }
            }
            // Advances to the next central header by the fixed part plus the name and extra
            // lengths read above.
            pos += 4 + 42 + nameLength + extraLength;
        }
    }

    /**
     * Returns the absolute offset where the entry's data starts, together with a copy of those
     * stored bytes.
     */
    private static Pair<Integer, byte[]> readLocalEntry(MappedByteBuffer byteBuffer, int offset, String name) {
        // 0x04034b50: local file header signature
        if (byteBuffer.getInt(offset) != 0x04034b50) {
            throw new RuntimeException(TextHelper.appendDecodedTextReturn(new byte[]{}, 59, new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 114)).append(byteBuffer.getInt(offset)), name));
        }

        // Local header sizes are at offsets 18 and 22; they are checked again because the local
        // header can differ from the central one.
        int compressedSize = byteBuffer.getInt(offset + 4 + 14);
        int uncompressedSize = byteBuffer.getInt(offset + 4 + 18);
        if (compressedSize != uncompressedSize) {
            StringBuilder newBuilderWith = TextHelper.newBuilderWith(name);
            TextHelper.appendDecodedNumber(new byte[]{}, 213, newBuilderWith, compressedSize);
            throw new RuntimeException(TextHelper.appendDecodedIntToString(new byte[]{}, 27, newBuilderWith, uncompressedSize));
        }

        byte[] uncompressedData = new byte[uncompressedSize];
        // Data starts after the 30-byte local header plus the name length (offset 26) and extra
        // length (offset 28); with a 19-byte name and no extra field, that is offset + 49.
        int dataOffset = offset + 4 + 26 + byteBuffer.getShort(offset + 26) + byteBuffer.getShort(offset + 28);
        for (int i = 0; i < uncompressedData.length; i++) {
            uncompressedData[i] = byteBuffer.get(dataOffset + i);
        }

        return new Pair<>(dataOffset, uncompressedData);
    }

    /**
     * Maps the whole file, then reads it once in 4 MiB chunks so each page is loaded; a 10 MiB
     * file gives len = 2 and rem = 2 MiB.
     */
    private static MappedByteBuffer mapFile(File file) throws IOException {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, Base64XorKt.decodeText(new byte[]{71, 71, 56, 61, 10}, 109));
            FileChannel fc = randomAccessFile.getChannel();
            long size = fc.size();
            MappedByteBuffer byteBuffer = fc.map(FileChannel.MapMode.READ_WRITE, 0, size);
            // force load into memory
            // use 4M buffer
            byte[] buffer = new byte[4 * 1024 * 1024];
            int len = (int) (size / buffer.length);
            int rem = (int) (size % buffer.length);
            for (int i = 0; i < len; i++) {
                // These relative reads move the buffer's position to the end, but all later access
                // uses absolute indexes, so the position no longer matters.
                byteBuffer.get(buffer);
            }
            if (rem > 0) {
                byteBuffer.get(new byte[rem]);
            }

            // Zip fields are little-endian, while a new buffer is big-endian; without this, every
            // getInt and getShort would be byte-swapped.
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return byteBuffer;
        } finally {
            // Closing the file does not end the mapping, which stays usable for patchEntries.
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }
    }

    /**
     * Returns 100, 200 or 300, and appends a reason to resultMsg on most failures.
     */
    public final int rewrite(File sourceFile, boolean isHost, StringBuilder resultMsg) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceFile);
            ZipEntry mappingEntry = zipFile.getEntry(Base64XorKt.decodeText(new byte[]{}, 168));
            // The archive must hold the mapping entry even when isHost is set, although the host
            // path reads its mapping from a separate file.
            if (mappingEntry == null) {
                return 200;
            }

            String mappingTableString;
            if (isHost) {
                // read mapping from external file
                File mappingTableFile = new File(sourceFile.getParentFile(), NativeStringDecoder.decodeString(new byte[]{}, 174));
                if (!mappingTableFile.exists()) {
                    ZeusLogger.errReport(Base64XorKt.decodeText(new byte[]{}, 52), new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 30)).append(mappingTableFile.getAbsolutePath()).toString());
                    resultMsg.append(NativeStringDecoder.decodeString(new byte[]{}, 234)).append(mappingTableFile.getAbsolutePath());
                    return 300;
                }

                FileInputStream mappingTableInputStream = new FileInputStream(mappingTableFile);
                FileChannel mappingTableChannel = mappingTableInputStream.getChannel();
                ByteBuffer buffer = mappingTableChannel.map(FileChannel.MapMode.READ_ONLY, 0, mappingTableChannel.size());
                // The mapped file is decoded as text with the platform default charset.
                mappingTableString = Charset.defaultCharset().newDecoder().decode(buffer.asReadOnlyBuffer()).toString();
                mappingTableChannel.close();
                mappingTableInputStream.close();
            } else {
                ByteArrayOutputStream mappingBaos = new ByteArrayOutputStream();
                // use the mapping stored in the archive
                InputStream mappingInputStream = zipFile.getInputStream(mappingEntry);
                // A null stream leaves mappingBaos empty, and the emptiness check below then
                // returns 300.
                if (mappingInputStream != null) {
                    ReadableByteChannel mappingChannel = Channels.newChannel(mappingInputStream);
                    WritableByteChannel baosChannel = Channels.newChannel(mappingBaos);
                    FileUtils.copy(mappingChannel, baosChannel);
                    mappingChannel.close();
                    baosChannel.close();
                }
                mappingTableString = mappingBaos.toString();
            }
            if (TextUtils.isEmpty(mappingTableString)) {
                ZeusLogger.errReport(Base64XorKt.decodeText(new byte[]{}, 120), Base64XorKt.decodeText(new byte[]{}, 109) + isHost);
                resultMsg.append(Base64XorKt.decodeText(new byte[]{}, 49)).append(isHost);
                return 300;
            }

            // The JSON is parsed twice: lookups use mappingJson, while newMapping is edited by
            // mapId and saved, so those edits never change the lookups.
            JSONObject mappingJson = new JSONObject(mappingTableString);
            JSONObject newMapping = new JSONObject(mappingTableString);
            // A value of the wrong type throws ClassCastException, which the outer catch turns
            // into 300.
            JSONArray fileWhiteListJson = (JSONArray) mappingJson.get(NativeStringDecoder.decodeString(new byte[]{}, 253));
            final HashSet<String> whiteListedFiles = new HashSet<>();
            for (int i = 0; i < fileWhiteListJson.length(); i++) {
                whiteListedFiles.add((String) fileWhiteListJson.get(i));
            }

            final JSONObject idTypeMapping = (JSONObject) mappingJson.get(Base64XorKt.decodeText(new byte[]{}, 108));
            final JSONObject idResMapping = (JSONObject) newMapping.get(Base64XorKt.decodeText(new byte[]{}, 102));

            // A one-element array gives the anonymous mapper a counter it can increment, since a
            // captured local must be effectively final.
            final int[] replacedResID = new int[]{0};
            patchEntries(sourceFile, whiteListedFiles, new IdMapper() {
                @Override
                public final boolean shouldPatch(String fileName) {
                    // The same set is also passed to patchEntries, so every name that reaches this
                    // check passes it.
                    return whiteListedFiles.contains(fileName);
                }

                @Override
                public final int mapId(int id) {
                    // The key is a prefix plus unpadded lowercase hex, e.g. 0x7f010001 becomes
                    // "7f010001" after the prefix.
                    String idHex = Base64XorKt.decodeText(new byte[]{}, 32) + Integer.toHexString(id);
                    String resName = (String) idTypeMapping.opt(idHex);
                    // IDs missing from the mapping are kept as they are and are not counted.
                    if (resName == null) {
                        return id;
                    }
                    // The name is split around a separator: the part after it is the entry name,
                    // the part before it the type, and the lookup runs in the host app's package;
                    // a name without the separator throws ArrayIndexOutOfBoundsException here.
                    int newId = Zeus.getAppApplication().getResources().getIdentifier(resName.split(NativeStringDecoder.decodeString(new byte[]{}, 58))[1],
                            resName.split(NativeStringDecoder.decodeString(new byte[]{}, 53))[0], Zeus.getAppApplication().getPackageName());
                    // getIdentifier returns 0 when nothing matches, so one retry is made with a
                    // pattern replacement applied to the entry name.
                    if (newId == 0) {
                        // second lookup with the resource name rewritten
                        newId = Zeus.getAppApplication().getResources().getIdentifier(resName.split(Base64XorKt.decodeText(new byte[]{}, 146))[1].replaceAll(NativeStringDecoder.decodeString(new byte[]{}, 37), NativeStringDecoder.decodeString(new byte[]{}, 21)),
                                resName.split(Base64XorKt.decodeText(new byte[]{}, 231))[0], Zeus.getAppApplication().getPackageName());
                    }
                    if (newId == 0) {
                        ZeusLogger.w(Base64XorKt.decodeText(new byte[]{}, 119), Base64XorKt.decodeText(new byte[]{}, 242) + resName);
                        return id;
                    }
                    String newIdHex = Base64XorKt.decodeText(new byte[]{}, 181) + Integer.toHexString(newId);
                    // The old key is dropped only if it still maps to this name, and the new key
                    // is then added; when newId equals id, the same entry is put back.
                    if (TextUtils.equals(idResMapping.optString(idHex), resName)) {
                        idResMapping.remove(idHex);
                    }
                    try {
                        idResMapping.put(newIdHex, resName);
                    } catch (Throwable throwable) {
                        ZeusLogger.errReport(Base64XorKt.decodeText(new byte[]{}, 207), NativeStringDecoder.decodeString(new byte[]{}, 68), throwable);
                    }
                    // Only IDs that actually changed are counted, so the logged total leaves out
                    // identity mappings.
                    if (newId != id) {
                        ++replacedResID[0];
                    }
                    return newId;
                }
            });

            ZeusLogger.d(Base64XorKt.decodeText(new byte[]{}, 126), Base64XorKt.decodeText(new byte[]{}, 89) + replacedResID[0]);
            // FileUtils.writeText receives resultMsg too, so a write failure may already have
            // added text before the suffix below.
            boolean result = FileUtils.writeText(newMapping.toString(), new File(sourceFile.getParentFile(), NativeStringDecoder.decodeString(new byte[]{}, 161)), resultMsg);
            if (!result) {
                ZeusLogger.errReport(Base64XorKt.decodeText(new byte[]{}, 125), Base64XorKt.decodeText(new byte[]{}, 45) + resultMsg.toString());
                resultMsg.append(Base64XorKt.decodeText(new byte[]{}, 146));
                return 300;
            }
            return 100;
        } catch (Throwable throwable) {
            ZeusLogger.errReport(Base64XorKt.decodeText(new byte[]{}, 164), NativeStringDecoder.decodeString(new byte[]{}, 193) + throwable.getMessage(), throwable);
            resultMsg.append(Base64XorKt.decodeText(new byte[]{}, 177)).append(throwable.getMessage());
            return 300;
        } finally {
            // The ZipFile is closed on every return path.
            if (zipFile != null) {
                CloseUtils.close(zipFile);
            }
        }
    }
}
