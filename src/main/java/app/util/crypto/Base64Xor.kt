/*
 * Base64-decodes a byte array with a lookup table and passes the raw bytes, with the key, to
 * NativeStringDecoder.decodeString, returning its string. A fast path handles clean four-character
 * groups. A per-character state machine handles skipped characters, padding and a trailing partial
 * group, and throws IllegalArgumentException on malformed input. Every other entry point forwards
 * to decodeText.
 */
package app.util.crypto

import app.util.crypto.text.base64.tables.DecodeTable
import com.x.q.NativeStringDecoder

object Base64Xor {
    @JvmStatic
    fun decode(src: ByteArray, key: Int): String = decodeText(src, key)

    /** Base64-decodes [src] and decrypts the resulting bytes with [key]. */
    @JvmStatic
    fun decodeText(src: ByteArray, key: Int): String {
        val alphabet = DecodeTable.table

        val srcEnd = (src.size + 0)

        // This is an upper bound on output size. For example, 8 input chars give 6, which is
        // trimmed at the end to 4 if the last group is two chars plus two pads.
        var dst = ByteArray(src.size * 3 / 4)

        var op = 0
        var sp = 0
        var bits = 0
        // Counts the sextets held in bits for the current group, from 0 to 3. A value of 4 means
        // one pad followed two sextets and a second pad is required. A value of 5 means padding is
        // done and only skipped characters may follow.
        var shiftPattern = 0

        while (sp < srcEnd) {
            var b = 0
            // Fast path: decode whole 4-char groups while no partial group is pending
            if (shiftPattern == 0) {
                // A negative table entry keeps the combined int negative after shifting and OR, so
                // the loop stops at the first group that contains a skip or a pad. For example,
                // entries 19, 22, 5 and 46 give 0x4D616E, which is written as 0x4D, 0x61 and 0x6E.
                while (sp + 4 <= srcEnd
                        && (alphabet[src[sp].toInt() and 0xff] shl 18
                        or (
                        alphabet[src[sp + 1].toInt() and 0xff] shl 12
                        )
                        or (alphabet[src[sp + 2].toInt() and 0xff] shl 6)
                        or
                        alphabet[src[sp + 3].toInt() and 0xff]).also { bits = it } >= 0
                ) {
                    dst[op + 2] = bits.toByte()
                    dst[op + 1] = (bits shr 8).toByte()
                    dst[op] = (bits shr 16).toByte()
                    op += 3
                    sp += 4
                }
            }

            if (sp >= srcEnd) break
            b = alphabet[src[sp++].toInt() and 0xff]
            // -1 marks skipped characters, -2 marks padding
            when (shiftPattern) {
                0 -> if (b >= 0) {
                    bits = b
                    shiftPattern++
                } else if (b != -1) {
                    throw IllegalArgumentException("")
                }

                1 -> if (b >= 0) {
                    bits = bits shl 6
                    bits = bits or b
                    shiftPattern++
                } else if (b != -1) {
                    throw IllegalArgumentException("")
                }

                2 -> if (b >= 0) {
                    bits = bits shl 6
                    bits = bits or b
                    shiftPattern++
                } else if (b == -2) {
                    // Two sextets hold 12 bits; the top 8 form the one output byte.
                    dst[op++] = (bits shr 4).toByte()
                    shiftPattern = 4
                } else if (b != -1) {
                    throw IllegalArgumentException("")
                }

                3 -> if (b >= 0) {
                    bits = bits shl 6
                    bits = bits or b
                    dst[op + 2] = bits.toByte()
                    dst[op + 1] = (bits shr 8).toByte()
                    dst[op] = (bits shr 16).toByte()
                    op += 3
                    shiftPattern = 0
                } else if (b == -2) {
                    // Three sextets hold 18 bits; shifts of 10 and 2 yield the top two bytes and
                    // drop the last 2 bits.
                    dst[op + 1] = (bits shr 2).toByte()
                    dst[op] = (bits shr 10).toByte()
                    op += 2
                    shiftPattern = 5
                } else if (b != -1) {
                    throw IllegalArgumentException("")
                }

                4 -> if (b == -2) {
                    shiftPattern++
                } else if (b != -1) {
                    throw IllegalArgumentException("")
                }

                5 -> if (b != -1) {
                    throw IllegalArgumentException("")
                }
            }
        }

        // A lone sextet cannot form a byte, and state 4 lacks its second pad. Unpadded endings of
        // two or three sextets still yield one or two bytes.
        when (shiftPattern) {
            1 -> throw IllegalArgumentException("")
            2 -> dst[op++] = (bits shr 4).toByte()
            3 -> {
                dst[op++] = (bits shr 10).toByte()
                dst[op++] = (bits shr 2).toByte()
            }

            4 -> throw IllegalArgumentException("")
        }

        if (op != dst.size) {
            val buf = ByteArray(op)
            System.arraycopy(dst, 0, buf, 0, op)
            dst = buf
        }

        return NativeStringDecoder.decodeString(dst, key)
    }
}

// The forms that callers use: Java through the file facade Base64XorKt, Kotlin as top-level functions.
fun decodeText(src: ByteArray, key: Int): String = Base64Xor.decodeText(src, key)
/**
 * Each alias behaves exactly like decodeText, including its exceptions.
 */
fun decode(src: ByteArray, key: Int): String = Base64Xor.decodeText(src, key)
fun decodeString(src: ByteArray, key: Int): String = Base64Xor.decodeText(src, key)
fun decrypt(src: ByteArray, key: Int): String = Base64Xor.decodeText(src, key)
fun xorDecode(src: ByteArray, key: Int): String = Base64Xor.decodeText(src, key)
