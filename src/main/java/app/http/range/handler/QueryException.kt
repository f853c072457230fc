/*
 * Exception type carrying an optional message and an optional cause, null by default.
 */
package app.http.range.handler

class QueryException(message: String?, cause: Throwable? = null) : Exception(message, cause)
