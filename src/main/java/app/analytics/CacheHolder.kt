package app.analytics

import app.data.local.AppDatabaseProvider
import app.data.room.dao.StaticProps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The session's static properties (install and attribution ids, device ids, the IP's place) as the event
 * database keeps them: the number of their rows, which each stored event names as its static-props id,
 * and their row, read once and kept until the session is reset.
 */
class CacheHolder {
    @Volatile
    private var count = 0

    @Volatile
    private var props: StaticProps? = null

    fun warmUp() {
        val dao = AppDatabaseProvider.staticPropsDao
        count = dao.countRows()
        props = dao.findFirstRow()
    }

    fun getCount(): Int = count

    /** The stored row, read from the database when none is kept yet or when [reload] is asked. */
    fun observe(reload: Boolean): Flow<StaticProps?> = flow {
        if (reload || props == null) warmUp()
        emit(props)
    }

    fun clear() {
        count = 0
        props = null
    }
}
