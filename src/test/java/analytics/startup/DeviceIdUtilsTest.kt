package analytics.startup

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The event SDK's value compare, which the uploader uses to tell a repeated event from a changed one.
@RunWith(RobolectricTestRunner::class)
class DeviceIdUtilsTest {

    @Test
    fun equalArraysOfObjectsAndArraysAreEqual() {
        assertTrue(DeviceIdUtils.jsonValuesEqual(JSONArray("[{\"a\":1},[2]]"), JSONArray("[[2],{\"a\":1}]"), null))
    }

    @Test
    fun objectsWithOtherKeysDiffer() {
        assertFalse(DeviceIdUtils.jsonObjectValuesEqual(JSONObject("{\"a\":1}"), JSONObject("{\"b\":1}"), null))
    }
}
