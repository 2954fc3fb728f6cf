/*
 * Room database over the session and repo_cache tables, built once on first use and then shared,
 * handing out the two DAOs; queries may run on the main thread, and a version change drops all
 * stored data instead of migrating it.
 */
package com.melvonix.android.timeselfcare.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.melvonix.android.timeselfcare.AppContext

@Database(entities = [SessionRec::class, RepoCacheRec::class], exportSchema = false, version = 4)
abstract class MyDb : RoomDatabase() {
    companion object {
        private const val TAG = "MyDb"

        private var sInstance: MyDb? = null

        /**
         * Later calls return the instance built by the first call.
         */
        fun singleton() : MyDb {
            if (sInstance == null) {
                sInstance = Room.databaseBuilder(
                        AppContext.instance,
                        MyDb::class.java,
                        "SelfcareDb"
                ).allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
            }
            return sInstance!!
        }
    }

    abstract fun SessionDao(): SessionDao
    abstract fun RepoCacheDao(): RepoCacheDao
}
