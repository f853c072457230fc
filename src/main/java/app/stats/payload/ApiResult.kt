package app.stats.payload

/** A server answer as the report calls read it: its code, message and data; [failure] is one made on this side. */
class ApiResult<T>(val code: Int = 0, val message: String? = null, val data: T? = null) {
    companion object {
        fun <T> failure(code: Int, message: String?): ApiResult<T> = ApiResult(code, message)
    }
}
