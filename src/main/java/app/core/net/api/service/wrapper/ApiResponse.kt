/*
 * Holds a response envelope of code, message, status, payload and the mT field, mapped by Gson
 * serialized names. Companion factories build success replies with code 200 and error replies with
 * code -1 by default, and the check methods classify a parsed instance by its code or status.
 */
package app.core.net.api.service.wrapper

import app.util.crypto.strings.decoder.decodeText
import app.text.builder.TextHelper.toStringAfterDecoded
import com.x.q.NativeStringDecoder
import com.google.gson.annotations.SerializedName as oO00oOo0

/**
 * 标准响应数据结构
 * @param T 业务数据类型
 */
data class ApiResponse<T>(
    @oO00oOo0("code") var code: Int = 0

    , @oO00oOo0("message") var message: String? = ""

    , @oO00oOo0("status") var status: String = ""

    , @oO00oOo0("data") var data: T? = null

    , @oO00oOo0("mT") var mT: String = ""
             ){

    companion object {
        val successCode= 200
        val errorCode  =  -1
        
        /**
         * Data is the only value the caller supplies, and mT stays at its empty default.
         */
        fun <T> success(data: T) = ApiResponse(successCode, decodeText(byteArrayOf(), 74), NativeStringDecoder.decode(byteArrayOf(), 80), data)
        
        fun <T> error(code: Int= errorCode, message: String?= decodeText(byteArrayOf(), 118)) = ApiResponse<T>(code, message, decodeText(byteArrayOf(), 173))
    }

    /**
     * Code 1 also counts as success, so isSuccess and isError can both be false, for example for
     * code 500.
     */
    fun isSuccess(): Boolean = this.code == successCode || this.code == 1

    fun isError(): Boolean = this.code == errorCode

    fun hasExpectedStatus(): Boolean = this.status == decodeText(byteArrayOf(), 32)

    /** data 只输出是否为空 */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 169)).append(code)
            .append(decodeText(byteArrayOf(), 102)).append(message)
            .append(NativeStringDecoder.decode(byteArrayOf(), 57)).append(status)
            .append(NativeStringDecoder.decode(byteArrayOf(), 112)).append(data != null)
            .append(NativeStringDecoder.decode(byteArrayOf(), 43))
            .append(mT)
        return toStringAfterDecoded(byteArrayOf(), 63, builder)
    }

}
