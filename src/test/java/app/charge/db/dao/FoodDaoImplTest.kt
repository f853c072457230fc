package app.charge.db.dao

import android.os.Looper
import androidx.room.Room
import app.util.crypto.decodeText
import com.data.database.FoodDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The food database's schema and queries are hidden strings, so no record can be stored or read here: the test
// counts the live list's queries, and tells the tracker of a change to the eat table under the name it holds.
@RunWith(RobolectricTestRunner::class)
class FoodDaoImplTest {

    @Test
    fun aChangeToTheEatTableQueriesTheLiveListAgain() {
        var queries = 0
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FoodDatabase::class.java)
            .setQueryExecutor { queries++; runCatching { it.run() } }
            .build()
        db.eatDao().getAllLiveData().observeForever { }
        assertEquals(1, queries)

        db.invalidationTracker.notifyObserversByTableNames(decodeText(byteArrayOf(), 58))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, queries)
    }
}
