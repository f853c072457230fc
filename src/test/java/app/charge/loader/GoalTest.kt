package app.charge.loader

import app.db.bmi.BmiEntity
import app.diet.repo.NutritionCalc
import app.util.crypto.string.codec.decodeText
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The intake goal of the food records: a stored goal wins over the one from the BMI entry.
@RunWith(RobolectricTestRunner::class)
class GoalTest {

    private val goalKey = decodeText(byteArrayOf(), 139)

    @Before
    fun start() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun clear() {
        NutritionCalc.mmkvLazy.value.remove(goalKey)
    }

    private fun bmiWithIntake(kcal: Int) = BmiEntity().apply { hotValue = kcal }

    @Test
    fun withoutAStoredGoalTheBmiIntakeIsTheGoal() {
        val viewModel = RecordViewModel()
        RecordViewModel.loadGoal(viewModel, bmiWithIntake(1800))
        assertEquals(1800, viewModel.goal)
        assertEquals(1800, viewModel.summaryLive.value!!.x)

        RecordViewModel.loadGoal(viewModel, null)
        assertEquals(0, viewModel.goal)
    }

    @Test
    fun aStoredGoalWinsOverTheBmiIntake() {
        NutritionCalc.mmkvLazy.value.encode(goalKey, 2000)
        val viewModel = RecordViewModel()
        RecordViewModel.loadGoal(viewModel, bmiWithIntake(1800))
        assertEquals(2000, viewModel.goal)
    }
}
