/*
 * Turns the shared list of eat records into screen state: today's kilocalorie total, today's meal
 * sections and per-day groups for the current week, each published through its own LiveData.
 * Nothing is published until observe is called with a lifecycle owner. After that, every emission
 * of the shared record list rebuilds all of these from scratch. The goal comes from a stored
 * integer, or from the BMI entry delivered by config when that integer is zero, and publishSummary
 * pairs it with dailyTotal in one reused point.
 */
package app.charge.loader

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.charge.core.model.ValueKeyComparator
import app.charge.model.EatRecord
import app.charge.model.MealPlan
import app.charge.model.MealSlot
import app.charge.model.Point2
import app.charge.ui.DescendingComparator
import app.diet.repo.NutritionCalc
import app.widget.list.ChargeRecord
import app.charge.ui.base.BaseViewModel
import app.databinding.util.getCurrentWeekDates
import app.receiver.contract.StateSource
import app.db.bmi.BmiEntity
import app.net.logging.facade.LogFacade
import app.util.crypto.string.codec.decodeText
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class RecordViewModel : BaseViewModel() {
    val dateGroups = MutableLiveData<List<ChargeRecord>>()
    val records = MutableLiveData<List<EatRecord>>()
    val summaryLive = MutableLiveData<Point2>() //实际摄入和建议摄入卡路里

    /**
     * A single instance that publishSummary changes in place and posts again, so observers always
     * receive this same object.
     */
    val summary = Point2()
    var goal = 0
    var dailyTotal = 0
    /**
     * Resolved lazily on first access; if it is null, observe registers no goal observer.
     */
    val config by lazy {
        TextHelper.resolveByClass(
            byteArrayOf(),
            242,
            "",
            StateSource::class.java
        ).create() as StateSource?
    }

    val sectionsLive = MutableLiveData<List<MealPlan>>()
    /**
     * Four plans matched by mealsPerDay values 0 to 3; observe drops any eatType group that
     * matches none of them.
     */
    val sections = arrayListOf(
        MealPlan(0),
        MealPlan(1),
        MealPlan(2),
        MealPlan(3)
    )

    companion object {
        // A stored goal takes precedence; otherwise the value from the BMI entry is used
        @JvmStatic
        fun loadGoal(viewModel: RecordViewModel, bmi: BmiEntity?) {
            // The default of 0 makes zero mean "nothing stored": stored 0 with hotValue 1800 gives
            // goal 1800, stored 2000 gives 2000 whatever the BMI entry holds, and stored 0 with a
            // null entry gives 0.
            val state = NutritionCalc.mmkvLazy.value.decodeInt(decodeText(byteArrayOf(), 139), 0)
            val value = if (state == 0) bmi?.hotValue ?: 0 else state
            viewModel.goal = value
            // Republishes so the new goal reaches summaryLive together with the current
            // dailyTotal.
            viewModel.publishSummary()
        }
    }

    fun observe(owner: LifecycleOwner) {
        NutritionCalc.sharedState.getStateLiveData().observe(owner) { list ->
            records.value = list

            // Reset before summing so repeated emissions don't add onto the previous total.
            dailyTotal = 0
            val todayRecords = list.filter {
                // A record counts as today when its date and the current time format to the same
                // string under this pattern.
                val format = SimpleDateFormat(NativeStringDecoder.decodeString(byteArrayOf(), 239), Locale.getDefault())
                format.format(Date(it.date)) == format.format(Date())
            }

            if (todayRecords.isNotEmpty()) {
                for (item in todayRecords) {
                    // Rounding happens per record, so two values of 10.5 add 11 + 11 = 22 rather
                    // than 21.
                    dailyTotal += NutritionCalc.percentOf(item.kcal, item.totalKcal).roundToInt()
                }
            } else {
                dailyTotal = 0
            }

            viewModelScope.launch { }

            publishSummary()

            // The plans are reused across emissions, so their previous items must be cleared
            // before refilling.
            sections.forEach { it.items.clear() }
            if (list.isNotEmpty()) {
                val todayList = list.filter {
                    val format = SimpleDateFormat(NativeStringDecoder.decodeString(byteArrayOf(), 239), Locale.getDefault())
                    format.format(Date(it.date)) == format.format(Date())
                }

                val grouped = todayList.groupBy { it.eatType }
                LogFacade.errorFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 253), NativeStringDecoder.decodeString(byteArrayOf(), 50) + todayList)
                LogFacade.errorFormatted(decodeText(byteArrayOf(), 230), NativeStringDecoder.decodeString(byteArrayOf(), 174) + grouped)

                grouped.forEach { (eatType, items) ->
                    val sorted = items.sortedWith(ValueKeyComparator<EatRecord>())
                    val plan = sections.firstOrNull { it.mealsPerDay == eatType }
                    if (plan != null) {
                        val slot = plan.items
                        slot.clear()
                        if (sorted.isNotEmpty()) {
                            sorted.forEach { record ->
                                slot.add(MealSlot(1, record))
                            }
                            // A group of five or fewer records gets one trailing type-0 slot: 3
                            // records give 4 slots, 6 records give 6.
                            if (sorted.size <= 5) {
                                slot.add(MealSlot(0))
                            }
                        } else {
                            slot.add(MealSlot(0))
                        }
                    }
                }
            }
            // Any plan left empty, including one whose eatType had no records today, gets a lone
            // type-0 slot, so every section shows at least one entry.
            sections.forEach { section ->
                val slot = section.items
                if (slot.isEmpty()) {
                    slot.clear()
                    slot.add(MealSlot(0))
                }
            }
            sectionsLive.value = sections

            val weekFiltered = list.filter { rec ->
                val weekDates = getCurrentWeekDates()
                val startOfWeek = weekDates.first().time
                // Adds 86,400,000 ms, one day, to the last week date, so the half-open range still
                // includes records from that last day.
                val endOfWeek = weekDates.last().time + 24 * 60 * 60 * 1000
                rec.date in startOfWeek until endOfWeek
            }

            // groupBy keeps first-seen order, so this sort also fixes the order of the date groups
            // and of the records inside each group.
            val sortedByTime = weekFiltered.sortedWith(DescendingComparator<EatRecord>())
            val grouped = sortedByTime.groupBy {
                TextHelper.formatDate(
                    it.date,
                    SimpleDateFormat(decodeText(byteArrayOf(), 233), Locale.getDefault())
                )
            }
            val chargeRecords = grouped.map { (key, value) ->
                ChargeRecord(key, NutritionCalc.sumRoundedAmounts(value))
            }

            dateGroups.value = chargeRecords
        }
        // Each BMI emission recomputes the goal through loadGoal, which still prefers a nonzero
        // stored value.
        config?.stateLiveData?.observe(owner) { loadGoal(this, it) }
    }

    /**
     * Called after goal or dailyTotal changes; because the same point is posted each time, a later
     * call overwrites values an observer still holds.
     */
    fun publishSummary() {
        summary.apply { x = goal; y = dailyTotal }
        summaryLive.value = summary
    }
}
