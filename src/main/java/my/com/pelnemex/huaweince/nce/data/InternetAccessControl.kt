/*
 * Wraps an SDK ControlSegment as an editable time window with a repeat mode and weekday set,
 * converting both ways through from and toControlSegment; in both directions a non-empty weekday
 * set forces WEEKLY.
 */
package my.com.pelnemex.huaweince.nce.data

import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment.DAY_OF_WEEK
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RepeatMode

data class InternetAccessControl(
    var enabled: Boolean = false,
    var startTime : String,
    var endTime : String,
    var repeatMode: RepeatMode = RepeatMode.WEEKLY,
    val dayOfWeek: MutableSet<DAY_OF_WEEK> = mutableSetOf()) {

    /**
     * A non-empty weekday set overrides any repeatMode passed in, including one read by from.
     */
    init {
        if (dayOfWeek.size > 0)
            this.repeatMode = RepeatMode.WEEKLY
    }

    companion object {
        fun from(cs: ControlSegment): InternetAccessControl {
            return InternetAccessControl(cs.isEnable, cs.startTime, cs.endTime, cs.repeatMode, cs.dayOfWeeks)
        }
    }

    fun toControlSegment(): ControlSegment {
        val cs = ControlSegment()
        cs.isEnable = enabled
        cs.startTime = startTime
        cs.endTime = endTime
        cs.repeatMode = repeatMode
        cs.dayOfWeeks = dayOfWeek
        // Days can be added to the set after construction, so the WEEKLY rule is applied again
        // here, updating this object as well as the segment.
        if (dayOfWeek.size > 0)
        {
            this.repeatMode = RepeatMode.WEEKLY
            cs.repeatMode = repeatMode
        }
        return cs
    }

    fun toStringDayOfWeek() : String {
        val s = mutableListOf<String>()
        if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_0)) s.add("Sun")
        if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_1)) s.add("Mon")
        if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_2)) s.add("Tue")
        if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_3)) s.add("Wed")
        if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_4)) s.add("Thu")
        if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_5)) s.add("Fri")
        if (dayOfWeek.contains(DAY_OF_WEEK.DAY_OF_WEEK_6)) s.add("Sat")
        // Days come out in Sunday-to-Saturday order with the default comma-and-space separator,
        // e.g. DAY_OF_WEEK_3 and DAY_OF_WEEK_1 give "Mon, Wed".
        return s.joinToString()
    }
}
