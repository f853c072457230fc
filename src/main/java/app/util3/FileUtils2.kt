/*
 * Stateless helpers for files and path strings: existence checks, recursive size and delete, file
 * copy, a hex digest, case-insensitive matching of names against decoded strings, and directory
 * paths built under external storage. String entry points go through toFile, so a null or empty
 * path becomes null and the File overloads then return false or 0. The directory helpers chain:
 * getExternalStorageRoot feeds getAppRootDir, which feeds getAppSubDir and getExternalFilePath.
 * Each returns an empty string when the one before it did.
 */
package app.util3

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtils2 {
    // On Android 10 and later, checks whether the path can be opened as a content URI
    private fun canOpenUri(context: Context, path: String): Boolean {
        // Only API level Q and later try the content resolver. Older devices always get false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // Opens the parsed path as an asset file descriptor with a decoded mode string. A
                // null descriptor means it cannot be opened, so the method returns false.
                val value = Uri.parse(path).let { context.contentResolver.openAssetFileDescriptor(it, NativeStringDecoder.decodeString(byteArrayOf(), 23)) }
                value ?: return false
                try {
                    // The descriptor is needed only to prove the path opens. It is closed at once,
                    // and a failed close still counts as success.
                    value.close()
                } catch (unused: IOException) {
                }
                return true
            } catch (unused: FileNotFoundException) {
                return false
            }
        }
        return false
    }

    fun isExistingFile(file: File?): Boolean {
        // A null file fails the safe call, so the result is false. A directory also gives false.
        return file?.exists() == true && file.isFile
    }

    fun isExistingDirectory(file: File?): Boolean {
        return file?.exists() == true && file.isDirectory
    }

    fun delete(file: File?): Boolean {
        file ?: return false
        // A directory is removed recursively. Anything else goes to deleteFile, which treats a
        // missing path as already deleted.
        return if (file.isDirectory) deleteDirectory(
            file
        ) else deleteFile(
            file
        )
    }

    fun deletePath(str: String): Boolean {
        return delete(
            toFile(
                str
            )
        )
    }

    private fun toFile(str: String?): File? {
        // A null or empty path gives null, so deletePath("") returns false and getPathSize("")
        // returns 0.
        return if (str != null && str.isNotEmpty()) File(str) else null
    }

    fun getSize(file: File?): Long {
        return if (file == null) {
            0L
        } else {
            // A directory reports the summed length of all files below it. Anything else reports
            // its own length, or 0 if it is not an existing file.
            if (file.isDirectory) sizeOfDirectory(file) else sizeOfFile(file)
        }
    }

    fun getPathSize(str: String): Long {
        return getSize(
            toFile(
                str
            )
        )
    }

    fun pathExists(context: Context, str: String): Boolean {
        val file = toFile(str) ?: return false
        // If File does not see the path, it is tried as a content URI. That check can only succeed
        // on API Q and later.
        return if (file.exists()) true else canOpenUri(context, str)
    }

    fun isVideoName(fileName: String): Boolean {
        // The whole argument must equal one of nine decoded names, ignoring case. Callers
        // therefore pass only the part to compare, not a full path.
        return fileName.equals(
            decodeText(
                byteArrayOf(),
                229
            ),
            true
        ) || fileName.equals(
            decodeText(
                byteArrayOf(),
                202
            ),
            true
        ) || fileName.equals(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                130
            ),
            true
        ) || fileName.equals(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                124
            ),
            true
        ) || fileName.equals(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                248
            ),
            true
        ) || fileName.equals(decodeText(byteArrayOf(),
            157
        ), true) || fileName.equals(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                162
            ),
            true
        ) || fileName.equals(
            decodeText(
                byteArrayOf(),
                101
            ),
            true
        ) || fileName.equals(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                43
            ),
            true
        )
    }

    fun isImageName(fileName: String): Boolean {
        return fileName.equals(decodeText(byteArrayOf(), 158), true)
    }

    fun isApkName(fileName: String): Boolean {
        return fileName.equals(NativeStringDecoder.decodeString(byteArrayOf(), 112), true)
    }

    fun isDocumentName(fileName: String): Boolean {
        return fileName.equals(NativeStringDecoder.decodeString(byteArrayOf(), 209),
            true
        ) || fileName.equals(NativeStringDecoder.decodeString(byteArrayOf(), 18),
            true
        ) || fileName.equals(NativeStringDecoder.decodeString(byteArrayOf(), 233),
            true
        ) || fileName.equals(NativeStringDecoder.decodeString(byteArrayOf(), 41),
            true
        )
    }

    fun isArchiveName(fileName: String): Boolean {
        return fileName.equals(NativeStringDecoder.decodeString(byteArrayOf(), 33),
            true
        ) || fileName.equals(NativeStringDecoder.decodeString(byteArrayOf(), 31),
            true
        ) || fileName.equals(NativeStringDecoder.decodeString(byteArrayOf(), 91),
            true
        ) || fileName.equals(decodeText(byteArrayOf(), 123),
            true
        )
    }

    fun isMediaFileName(fileName: String): Boolean {
        // Tests archive, document, APK and image names, but not video names.
        return isArchiveName(
            fileName
        ) || isDocumentName(
            fileName
        ) || isApkName(
            fileName
        ) || isImageName(
            fileName
        )
    }

    fun isFilePath(str: String): Boolean {
        return isExistingFile(
            toFile(
                str
            )
        )
    }

    fun getExternalStorageRoot(): String {
        // Returns the external storage directory only when the storage state equals a decoded
        // value. Otherwise it returns an empty string, which every path builder below passes on.
        return if (Environment.getExternalStorageState() == (NativeStringDecoder.decodeString(
                byteArrayOf(),
                148
            ))
        ) Environment.getExternalStorageDirectory().absolutePath else ""
    }

    fun getAppRootDir(): String {
        val externalStorageRoot = getExternalStorageRoot()
        return if (externalStorageRoot.isNotEmpty()) {
            // Produces root, separator, decoded folder name, separator.
            // TextHelper.toStringAfterDecoded then turns the builder into the returned string.
            val builder = TextHelper.newBuilderWith(
                externalStorageRoot
            ).append(File.separatorChar).append(
                decodeText(byteArrayOf(), 155)
            ).append(
                File.separatorChar
            )
            TextHelper.toStringAfterDecoded(byteArrayOf(), 71, builder)
        } else ""
    }

    fun getAppSubDir(name: String): String {
        val appRootDir = getAppRootDir()
        // An empty root means no storage, so the subdirectory path is empty too.
        return if (appRootDir.isNotEmpty()) {
            val builder = TextHelper.newBuilderWith(
                appRootDir
            ).append(File.separatorChar).append(name).append(
                File.separatorChar
            )
            TextHelper.toStringAfterDecoded(byteArrayOf(), 59, builder)
        } else ""
    }

    fun getExternalFilePath(relativePath: String): String {
        val appRootDir = getAppRootDir()
        // Unlike getAppSubDir, no trailing separator is appended after relativePath.
        return if (appRootDir.isNotEmpty()) TextHelper.newBuilderWith(
            appRootDir
        ).append(File.separatorChar).append(relativePath).toString() else ""
    }

    fun getAndroidDataPath(dirName: String): String {
        // Unlike the helpers above, this never checks storage state. It always builds a path from
        // two decoded segments and dirName.
        val builder = StringBuilder().append(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                120
            )
        ).append(
            File.separatorChar
        ).append(
            decodeText(byteArrayOf(), 188)
        ).append(File.separatorChar).append(dirName).append(
            File.separatorChar
        )
        return TextHelper.toStringWithDecoded(byteArrayOf(), 191, builder)
    }

    private fun sizeOfDirectory(directory: File): Long {
        // A missing path or a plain file counts as size 0.
        if (!isExistingDirectory(
                directory
            )
        ) {
            return 0
        }

        var size: Long = 0

        // listFiles returns null when the directory cannot be read, and that also counts as 0.
        val files = directory.listFiles() ?: return 0

        for (file in files) {
            // Recurses into subdirectories, so the total covers the whole tree. Example: files of
            // 100 and 50 bytes plus a subdirectory holding 25 bytes give 175.
            size += if (file.isDirectory) {
                sizeOfDirectory(
                    file
                )
            } else {
                file.length()
            }
        }

        return size
    }

    private fun deleteDirectory(directory: File): Boolean {
        // A directory that is already gone counts as deleted.
        if (!directory.exists()) {
            return true
        }
        if (!directory.isDirectory) {
            return false
        }
        val files = directory.listFiles()
        if (files != null && files.isNotEmpty()) {
            // Stops at the first child that cannot be deleted and returns false, leaving any
            // children already removed deleted.
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory && !deleteDirectory(
                        file
                    )
                ) {
                    return false
                }
            }
        }
        // File.delete cannot remove a directory that still has entries, so the directory is
        // deleted last, after its children.
        return directory.delete()
    }

    private fun deleteFile(file: File): Boolean {
        // A missing path returns true. An existing path that is not a regular file returns false
        // without being touched.
        return !file.exists() || (file.isFile && file.delete())
    }

    /**
     * Any caught exception is printed, and the method returns the builder as it stands. Digits are
     * appended only after the whole stream is read, so an error gives an empty string.
     */
    fun getFileMd5(str: String): String {
        val stringBuilder = StringBuilder()
        try {
            val fileInputStream = FileInputStream(File(str))
            // The digest algorithm is named by a decoded string. An unknown name raises
            // NoSuchAlgorithmException, which is caught below.
            val instance = MessageDigest.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 8))
            // Reads in 10240-byte chunks until read returns -1, feeding each chunk into the
            // digest.
            val bArr = ByteArray(10240)
            while (true) {
                val read = fileInputStream.read(bArr)
                if (read != -1) {
                    instance.update(bArr, 0, read)
                } else {
                    val digest = instance.digest()
                    digest.forEach {
                        // Masking with 0xFF makes the signed byte unsigned. Example: byte -1
                        // becomes 255 and prints "ff", while byte 10 prints "a".
                        val hexString = Integer.toHexString(it.toInt() and 0xFF)
                        // A one-digit hex value gets a decoded prefix, so every byte is padded the
                        // same way.
                        val str2 = if (hexString.length == 1) NativeStringDecoder.decodeString(byteArrayOf(), 22) + hexString else hexString
                        stringBuilder.append(str2)
                    }
                    break
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e2: NoSuchAlgorithmException) {
            e2.printStackTrace()
        } catch (e3: IOException) {
            e3.printStackTrace()
        }
        return stringBuilder.toString()
    }

    fun fileExists(context: Context, file: File): Boolean {
        // A direct File check comes first. The absolute path then gets the content-URI fallback
        // from pathExists.
        return file.exists() || pathExists(
            context,
            file.absolutePath
        )
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     * @return boolean
     */
    fun copyFile(oldPath: String, newPath: String): Boolean {
        // Any exception, including one from opening newPath, yields false.
        return try {
            val file = File(oldPath)
            // The source must exist, be a regular file and be readable, or nothing is copied.
            if (file.exists() && file.isFile && file.canRead()) {
                // 如果文件存在且可读
                val fileInputStream = FileInputStream(oldPath) // 读入原文件
                // FileOutputStream in default mode truncates an existing destination, so its old
                // contents are replaced.
                val fileOutputStream = FileOutputStream(newPath)
                val buffer = ByteArray(1024)
                var byteRead: Int
                // also stores the read count in byteRead. The loop then writes exactly that many
                // bytes until read returns -1.
                while (-1 != fileInputStream.read(buffer).also { byteRead = it }) {
                    fileOutputStream.write(buffer, 0, byteRead)
                }
                fileInputStream.close()
                fileOutputStream.flush()
                fileOutputStream.close()
                true
            } else {// 如果文件不存在，或者文件不可读
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun sizeOfFile(file: File?): Long {
        return if (file == null) {
            0L
        } else {
            // A null, missing or non-regular file reports 0 instead of File.length.
            if (isExistingFile(
                    file
                )
            ) file.length() else 0L
        }
    }
}
