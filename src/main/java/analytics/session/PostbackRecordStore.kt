package analytics.session

import app.storage.disk.DiskStore

/** Which postbacks were sent (a status for each strategy event and tag) and how many, kept on disk. */
object PostbackRecordStore {
    private const val PREFIX = "postback_record_"

    var sentCount: Int
        get() = DiskStore.get().getInt(PREFIX + "sent_count", 0)
        set(value) = DiskStore.get().putInt(PREFIX + "sent_count", value)

    fun getRecord(id: String, tag: String): Record = Record("$PREFIX$id:$tag")

    class Record(private val key: String) {
        var status: Int
            get() = DiskStore.get().getInt(key, 0)
            set(value) = DiskStore.get().putInt(key, value)
    }
}
