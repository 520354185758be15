/*
 * Checks the diary DAO on an in-memory Room database that allows main-thread queries. Entries for
 * a day or a month come back ordered by their last constructor value, highest first. An insert
 * with an existing id replaces that row, and deleteById removes one row.
 */
package com.dorlaria.check.room.riji

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ADiaryDaoTest {
    @Test
    fun dayAndMonthQueriesListNewestFirstAndInsertReplacesBySameId() {
        val dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ADiaryDatabase::class.java)
            .allowMainThreadQueries().build().getDiaryDao()
        dao.insert(ADiaryData(1, "早", "a", 2026, 12, 15, 100))
        dao.insert(ADiaryData(2, "晚", "b", 2026, 12, 15, 300))
        dao.insert(ADiaryData(3, "月初", "c", 2026, 12, 3, 200))
        dao.insert(ADiaryData(4, "上月", "d", 2026, 11, 15, 400))
        dao.insert(ADiaryData(0, "新", "e", 2025, 12, 15, 500))

        // Day 15 holds id 1 (100) and id 2 (300), so b comes before a.
        assertEquals(listOf("b", "a"), dao.getEntriesByDate(2026, 12, 15).map { it.diaryTitle })
        // The month adds id 3 (200), giving b, c, a. The other month and the other year are left
        // out.
        assertEquals(listOf("b", "c", "a"), dao.getEntriesByYearMonth(2026, 12).map { it.diaryTitle })
        // id 0 gets the next free id
        assertEquals(5L, dao.getEntriesByDate(2025, 12, 15).single().diaryId)

        // Id 1 again, now with 600, replaces its row: the day still holds two entries, and a2 now
        // comes first.
        dao.insert(ADiaryData(1, "改", "a2", 2026, 12, 15, 600))
        assertEquals(listOf("a2", "b"), dao.getEntriesByDate(2026, 12, 15).map { it.diaryTitle })
        dao.deleteById(2)
        // After deleting id 2, the month holds a2 (600) and c (200).
        assertEquals(listOf("a2", "c"), dao.getEntriesByYearMonth(2026, 12).map { it.diaryTitle })
    }
}
