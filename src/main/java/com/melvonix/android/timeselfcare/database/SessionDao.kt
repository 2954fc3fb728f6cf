/*
 * Stores login sessions per user in the session table, with the login response kept as Gson JSON.
 * add inserts with replace keyed on sessionId, updateSessionTime refreshes a stored row's
 * timestamp, and getLastSession picks the row with the newest timestamp.
 */
package com.melvonix.android.timeselfcare.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melvonix.android.timeselfcare.data.utils.ResLogin
import com.google.gson.Gson

@Dao
abstract class SessionDao {
    companion object {
        private const val TAG = "SessionDao"
    }

    @Query("DELETE FROM session")
    abstract fun removeAllSession()

    @Query("DELETE FROM session WHERE username=:username")
    abstract fun removeSession(username: String)

    /**
     * Re-adding an existing sessionId overwrites that row, including its username.
     */
    fun add(username: String, sessionId: String, resp: ResLogin) {
        val rec = SessionRec()
        rec.timestamp = System.currentTimeMillis()
        rec.username = username
        rec.sessionId = sessionId

        val s = Gson().toJson(resp)
        rec.response = s

        insert(rec)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(rec: SessionRec)

    @Update
    abstract fun update(rec: SessionRec)

    @Query("SELECT * FROM session WHERE username=:username AND sessionId=:sessionId")
    abstract fun getSession(username: String, sessionId: String): SessionRec?

    @Query("SELECT * FROM session ORDER BY timestamp DESC LIMIT 1")
    abstract fun getLastSession():SessionRec?

    fun updateSessionTime(timestamp: Long, username: String, sessionId: String) {
        // Does nothing when no row matches both username and sessionId.
        val session = getSession(username, sessionId)
        if (session != null) {
            // A newer timestamp can make this row the one getLastSession returns.
            session.timestamp = timestamp
            update(session)
        }
    }
}
