package app.databinding.util

import app.text.builder.TextHelper
import com.x.q.ksPA
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun getWeekdayName(time: Long): String {
    val weekdays = listOf(
        "일",
        "월",
        "화",
        "수",
        "목",
        "금",
        "토"
    )
    return weekdays.getOrElse(
        Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.DAY_OF_WEEK) - 1
    ) {
        weekdays[0]
    }
}

/** Calendar 에서 get(Calendar.DAY_OF_WEEK) 의 값은 다음과 같습니다.
 *
일 - 1
월 - 2
화 - 3
수 - 4
목 - 5
금 - 6
토 - 7
 * @see java.util.Calendar.SUNDAY, Calendar.SATURDAY
 * **/

/**
 * 이번 주 월요일부터 일요일까지의 날짜 목록을 반환함.
 */
fun getCurrentWeekDates(): List<Date> {
    val calendar = Calendar.getInstance()
    calendar.set(calendar[Calendar.YEAR],
        calendar[Calendar.MONTH],
        calendar[Calendar.DAY_OF_MONTH], 0, 0, 0)
    calendar.firstDayOfWeek = Calendar.MONDAY
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    val finalDay = if(dayOfWeek == Calendar.SUNDAY) 8 else dayOfWeek
    calendar.add(Calendar.DATE, calendar.firstDayOfWeek - finalDay)
    val startDate = calendar.time
    calendar.add(Calendar.DATE, calendar.firstDayOfWeek + 4)
    val endDate = calendar.time
    val dateRanges: MutableList<Date> = ArrayList()
    dateRanges.add(startDate)
    val mCal = Calendar.getInstance()
    mCal.time = startDate
    val endCal = Calendar.getInstance()
    endCal.time = endDate
    while (endCal.time.after(mCal.time)) {
        mCal.add(Calendar.DAY_OF_MONTH, 1)
        dateRanges.add(mCal.time)
    }
    return dateRanges
}

/**
 * 입력받은 Date 값이, 오늘 날짜와 일치하는지 알려주는 함수입니다.
 * @param date 체크를 할 Date 값
 * @return 오늘 날짜이면 True, 아닐시 False를 반환합니다.
 */
fun isToday(date: Date) : Boolean {
    val today = Calendar.getInstance().time
    //SimpleDateFormat 을 이용해서, 날짜 포맷을 설정하고 String 형식으로 바꿔주면 됩니다.
    val sdFormat = SimpleDateFormat(ksPA.ooOoOooo(byteArrayOf(), 239), Locale.getDefault())
    val _today = sdFormat.format(today)
    val _day = sdFormat.format(date)
    return _day.equals(_today)
}

/**
 * 입력 받은 시간을 Date 포맷 형식에 맞춰서 문자열로 리턴합니다.
 * */
fun formatDate(time: Long, pattern: String): String {
    return TextHelper.formatTimestamp(time, SimpleDateFormat(pattern, Locale.getDefault()))
}
