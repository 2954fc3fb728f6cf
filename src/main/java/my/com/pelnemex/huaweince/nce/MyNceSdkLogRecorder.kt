/*
 * Receives SDK log calls through Logger.ISdkRecorder and forwards each one to AppLog. It also
 * keeps each entry in memory as a timestamped LogItem, tagged with a one-letter level code.
 * LogItem.toStr turns a stored entry into one line of text.
 */
package my.com.pelnemex.huaweince.nce

import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.common.util.Logger

class MyNceSdkLogRecorder: Logger.ISdkRecorder {
    /**
     * Entries are appended in call order, and this class never removes them.
     */
    val logItems : MutableList<LogItem> = arrayListOf()
    override fun verbose(tag: String?, detail: String?) {
        // Verbose goes to AppLog's debug level, so the "[verbose]" prefix keeps it apart from real
        // debug lines.
        AppLog.d("${TAG}-${tag}", "[verbose] ${detail}")
        logItems.add(LogItem(System.currentTimeMillis(), "v", tag, detail))
    }

    override fun debug(tag: String?, detail: String?) {
        AppLog.d("${TAG}-${tag}", "${detail}")
        logItems.add(LogItem(System.currentTimeMillis(), "d", tag, detail))
    }

    override fun info(tag: String?, detail: String?) {
        AppLog.i("${TAG}-${tag}", "${detail}")
        logItems.add(LogItem(System.currentTimeMillis(), "i", tag, detail))
    }

    override fun warn(tag: String?, detail: String?) {
        AppLog.w("${TAG}-${tag}", "${detail}")
        logItems.add(LogItem(System.currentTimeMillis(), "w", tag, detail))
    }

    override fun error(tag: String?, detail: String?) {
        AppLog.e("${TAG}-${tag}", "${detail}")
        logItems.add(LogItem(System.currentTimeMillis(), "e", tag, detail))
    }

    data class LogItem(val timestamp: Long, val type: String, val tag: String?, val detail: String?){
        /**
         * A null tag or detail prints as "null", as in "<time>:w/null :null".
         */
        fun toStr(): String{
            return "${Util.toTimestamp(timestamp)}:${type}/${tag} :${detail}"
        }
    }

    companion object {
        private const val TAG = "MyNceSdkLogRecorder"
    }
}
