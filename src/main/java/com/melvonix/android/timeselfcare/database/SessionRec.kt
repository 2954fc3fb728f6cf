/*
 * Row of the session table, keyed by sessionId, holding the owner's username, the login response
 * JSON and a millisecond timestamp.
 */
package com.melvonix.android.timeselfcare.database

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "session")
class SessionRec() {
    @PrimaryKey
    @NonNull
    lateinit var sessionId: String

    @NonNull
    lateinit var username: String

    @NonNull
    lateinit var response: String

    @NonNull
    var timestamp: Long = 0L
}
