package app.ads.core

class RequestTimings {

    // Main start time of the whole request lifecycle.
    var requestStart = 0L

    // Moment the request is about to connect.
    var connectStart = 0L

    // Moment data sending begins.
    var sendStart = 0L

    // Moment response headers begin processing.
    var headersStart = 0L

    // Moment body stream starts reading.
    var bodyStart = 0L

    // Moment the server response begins.
    var responseStart = 0L

    // Moment the processing dispatch step begins.
    var dispatchStart = 0L

    var responseCode = 0

    // Base timestamp used as a relative reference for other durations.
    var baseTime = 0L

    // Reference point used to compute relative offsets.
    var referenceTime = 0L

    // Moment the request has fully finished.
    var requestEnd = 0L

    // Moment sending ends.
    var sendEnd = 0L

    // Moment receiving begins.
    var receiveStart = 0L

    // Moment the response is fully processed and complete.
    var completeTime = 0L

    // Moment the body stream ends.
    var bodyEnd = 0L

    var attemptCount = -1

    var url: String = ""

    @Suppress("PropertyName")
    var `protocol`: String = ""

    var errorCode = -1

    var errorMessage: String = ""

    // Time difference: request start vs base time.
    val requestStartOffset: Long
        get() = (requestStart - baseTime).coerceAtLeast(0L)

    // Elapsed time since referenceTime till now.
    val elapsedSinceReference: Long
        get() = (currentTime - referenceTime).coerceAtLeast(0L)

    // Time difference: connect start vs reference point.
    val sendStartOffset: Long
        get() = (connectStart - referenceTime).coerceAtLeast(0L)

    // Time difference: body end vs base time.
    val bodyEndOffset: Long
        get() = (bodyEnd - baseTime).coerceAtLeast(0L)

    // Time between request end and start of connection.
    val requestEndDuration: Long
        get() = (requestEnd - connectStart).coerceAtLeast(0L)

    // Time difference between receiving start and reference time.
    val receiveStartOffset: Long
        get() = (receiveStart - referenceTime).coerceAtLeast(0L)

    // Time difference between response start and base time.
    val responseStartOffset: Long
        get() = (responseStart - baseTime).coerceAtLeast(0L)

    // Time taken from dispatch to actual connection start.
    val connectDelay: Long
        get() = (connectStart - dispatchStart).coerceAtLeast(0L)

    // Time difference: base time vs connect start.
    val baseOffset: Long
        get() = (baseTime - connectStart).coerceAtLeast(0L)

    // Duration from connect start to send start.
    val sendDelay: Long
        get() = (sendStart - connectStart).coerceAtLeast(0L)

    // Time difference: end of sending vs base time.
    val sendEndOffset: Long
        get() = (sendEnd - baseTime).coerceAtLeast(0L)

    // Current system time in milliseconds.
    val currentTime: Long
        get() = System.currentTimeMillis()
}
