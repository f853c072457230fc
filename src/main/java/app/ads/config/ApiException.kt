/*
 * An IllegalStateException that also carries a numeric code and a detail string; its message may
 * be null.
 */
package app.ads.config

class ApiException(msg: String?, val code: Int, val detail: String) : IllegalStateException(msg)
