/*
 * One row of repo_cache holds one serialized response, and act is the sole primary key, so the
 * table keeps at most one row per action.
 */
package com.melvonix.android.timeselfcare.database

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "repo_cache")
class RepoCacheRec {
    @PrimaryKey
    @NonNull
    lateinit var act: String

    @NonNull
    lateinit var user: String

    @NonNull
    var accNo: String = ""

    @NonNull
    var serviceId: String = ""

    @NonNull
    lateinit var response: String

    @NonNull
    var timestamp: Long = 0
}
