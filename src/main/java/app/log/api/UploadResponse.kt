package app.log.api

/** The upload server's answer to an event batch: the HTTP status, and the code and message of its JSON body. */
class UploadResponse(var httpCode: Int = 0, var errorCode: Int = 0, var message: String = "") {
    override fun toString(): String = "UploadResponse(httpCode=$httpCode, errorCode=$errorCode, message=$message)"
}

typealias NetworkResponse = UploadResponse
