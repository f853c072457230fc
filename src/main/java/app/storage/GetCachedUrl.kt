/*
 * Looks up the text stored under the URL key, returning an empty string when no record exists.
 */
package app.storage

class GetCachedUrl(private val url: String) {
    suspend operator fun invoke(): String =
        KvStore.getDao().findByKey(url)?.text.orEmpty()
}
