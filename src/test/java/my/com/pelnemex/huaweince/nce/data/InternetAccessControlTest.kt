package my.com.pelnemex.huaweince.nce.data

import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment.DAY_OF_WEEK
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RepeatMode
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Parental-control access periods: chosen weekdays make the period weekly, whatever mode came
 * with them, and the days read in week order.
 */
class InternetAccessControlTest {

    @Test
    fun weekdaysForceWeeklyAndReadInWeekOrder() {
        val period = InternetAccessControl(true, "07:00", "21:30", RepeatMode.NO_REPEAT,
            mutableSetOf(DAY_OF_WEEK.DAY_OF_WEEK_5, DAY_OF_WEEK.DAY_OF_WEEK_1))
        assertEquals(RepeatMode.WEEKLY, period.repeatMode)
        assertEquals("Mon, Fri", period.toStringDayOfWeek())

        val segment = period.toControlSegment()
        assertEquals(RepeatMode.WEEKLY, segment.repeatMode)
        assertEquals(InternetAccessControl.from(segment), period)

        val once = InternetAccessControl(true, "07:00", "08:00", RepeatMode.NO_REPEAT)
        assertEquals(RepeatMode.NO_REPEAT, once.toControlSegment().repeatMode)
    }
}
