/*
 * Carries an integer code and detail; the message reads detail[code], e.g. timeout[3].
 */
package ad.space

class AdException(val code: Int, val detail: String): Exception("$detail[$code]")
