package app.config3

import app.core.service.api.ContentPageRouter
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The content pages' router as the app's start leaves it: the start module hands it the content router.
@RunWith(RobolectricTestRunner::class)
class FragmentRouterTest {

    @Test
    fun aPageTheContentRouterCannotMakeComesBackAsNoFragment() {
        assertTrue(FragmentRouter.getInstance().peekValue() is ContentPageRouter)
        assertNull(FragmentRouter.getInstance().createFragment("page", ""))
    }
}
