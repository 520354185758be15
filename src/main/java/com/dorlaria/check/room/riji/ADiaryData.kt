package com.dorlaria.check.room.riji

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/** A diary: its day (month 1-12), title, body, save time and picked image (a URI string, or empty). */
@Entity(tableName = "a_diary_data")
data class ADiaryData(
    @PrimaryKey(autoGenerate = true)
    var diaryId: Long = 0,
    var diaryContent: String = "",
    var diaryTitle: String = "",
    var diaryYear: Int = 0,
    var diaryMonth: Int = 0,
    var diaryDay: Int = 0,
    var diaryTime: Long = 0,
    var diaryImage: String = "",
) : Serializable
