/*
 * Declares the a_diary_data queries: two date-filtered reads that return rows newest diaryTime
 * first, an insert that overwrites a row with the same key, and a delete by diaryId.
 */
package com.dorlaria.check.room.riji;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * ADiaryDaoImpl implements this interface, and ADiaryDatabase_Impl hands out one shared instance
 * of it.
 */
@Dao
public interface ADiaryDao {

    // 根据年月获取日记
    @Query("SELECT * FROM a_diary_data WHERE diaryYear = :year AND diaryMonth = :month ORDER BY diaryTime DESC")
    List<ADiaryData> getEntriesByYearMonth(int year, int month);

    // 插入新的日记条目
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ADiaryData entry);

    // 根据 ID 删除日记条目
    @Query("DELETE FROM a_diary_data WHERE diaryId = :id")
    void deleteById(long id);

    // 根据特定日期获取日记条目
    @Query("SELECT * FROM a_diary_data WHERE diaryYear = :year AND diaryMonth = :month AND diaryDay = :day ORDER BY diaryTime DESC")
    List<ADiaryData> getEntriesByDate(int year, int month, int day);
}
