package com.dorlaria.check.room.riji

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.android.base.application.BaseApplication

/** The diary database; Room finds its generated ADiaryDatabase_Impl. */
@Database(entities = [ADiaryData::class], version = 1)
abstract class ADiaryDatabase : RoomDatabase() {

    abstract fun getDiaryDao(): ADiaryDao

    companion object {
        @Volatile
        private var instance: ADiaryDatabase? = null

        fun getDatabase(): ADiaryDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(BaseApplication.getInstance(), ADiaryDatabase::class.java, "a_diary.db")
                .build().also { instance = it }
        }
    }
}
