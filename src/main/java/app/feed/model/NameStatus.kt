package app.feed.model

import app.text.builder.TextHelper
import app.util.crypto.Base64XorKt
import com.x.q.NativeStringDecoder
import java.io.Serializable
import com.google.gson.annotations.SerializedName as oO00oOo0

/**
 * Representa nome, código e status de um item.
 */
class NameStatus : Serializable {
    @oO00oOo0("name")
    private val name: String = ""

    @oO00oOo0("c")
    private val code: String = ""

    @oO00oOo0("status")
    private val status: String = ""


    /**
     * Getter para o código
     */
    fun getCode(): String = code

    fun getName(): String = name

    /**
     * Getter para o status
     */
    fun getStatus(): String = status

    /**
     * Verifica se o status é igual ao valor esperado
     */
    fun isStatusMatched(): Boolean {
        val r = NativeStringDecoder.decodeString(byteArrayOf(), 48);
        return status == r
    }

    override fun toString(): String {
        val r1 = Base64XorKt.decodeText(byteArrayOf(), 0x97);
        val r2 = NativeStringDecoder.decodeString(byteArrayOf(), 0x0d);
        val r5 = Base64XorKt.decodeText(byteArrayOf(), 0x6f);
        return TextHelper.toStringAfterDecoded(
            byteArrayOf(),
            0xba,
            StringBuilder().append(r1).append(name).append(r2)
                .append(code).append(r5).append(status)
        );

    }
}
