package app.storage

class GetCachedUrl(private val url: String) {
    suspend operator fun invoke(): String =
        KvStore.instance.dao.findByKey(url)?.text.orEmpty()
}
