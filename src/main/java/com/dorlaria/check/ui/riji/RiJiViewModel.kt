/*
 * Drives diary lookups from two nullable request flows. Setting a date triple on selectedDate, or
 * a pair on selectedMonth, runs one DAO query, and its result is emitted to collectors of the
 * matching data flow. After each result the request is cleared back to null. Deletes and inserts
 * use the same database singleton on a background dispatcher and report back through a callback on
 * the main thread.
 */
package com.dorlaria.check.ui.riji

import androidx.lifecycle.viewModelScope
import com.fascispider.sm.sys.net.BaseMViewModel
import com.dorlaria.check.room.riji.ADiaryData
import com.dorlaria.check.room.riji.ADiaryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class RiJiViewModel : BaseMViewModel() {
    //选择日期
    val selectedDate = MutableStateFlow<Triple<Int, Int, Int>?>(null)

    /**
     * flatMapLatest cancels a query still running when a newer date arrives, so only the newest
     * selection's result is emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val diaryDataFlow = selectedDate.filterNotNull()
        .flatMapLatest {
            flow {
                val diaryData = ADiaryDatabase.getDatabase().getDiaryDao().getEntriesByDate(
                    it.first,
                    it.second,
                    it.third
                )
                emit(diaryData)
            }
        }.onEach {
            // A StateFlow ignores a value equal to its current one, so Triple(1, 2, 3) set twice
            // in a row would query once; resetting to null makes the second set query again.
            selectedDate.value = null
        }.flowOn(Dispatchers.IO)
            .flowOn(Dispatchers.Main)


    //选择月份
    val selectedMonth = MutableStateFlow<Pair<Int, Int>?>(null)

    /**
     * Same pattern as the date flow, keyed by the pair passed to getEntriesByYearMonth.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val diaryDataFlowMonth = selectedMonth.filterNotNull()
        .flatMapLatest {
            flow {
                val diaryData = ADiaryDatabase.getDatabase().getDiaryDao().getEntriesByYearMonth(
                    it.first,
                    it.second
                )
                emit(diaryData)
            }
        }.onEach {
            selectedMonth.value = null
        }.flowOn(Dispatchers.IO)
            .flowOn(Dispatchers.Main)


    fun deleteDiary(it: ADiaryData, callBack: () -> Unit) {
        // If deleteById throws or viewModelScope is cancelled first, callBack is never invoked.
        viewModelScope.launch(Dispatchers.Default) {
            ADiaryDatabase.getDatabase().getDiaryDao().deleteById(it.diaryId)
            // The callback runs on the main thread, so it can touch UI state.
            withContext(Dispatchers.Main) {
                callBack.invoke()
            }
        }
    }

    fun insertDiary(aDiaryData: ADiaryData, callBack: () -> Unit) {
        // Same sequence as deleteDiary: write off the main thread, then call back on Main only if
        // the insert completes.
        viewModelScope.launch(Dispatchers.Default) {
            ADiaryDatabase.getDatabase().getDiaryDao().insert(aDiaryData)
            withContext(Dispatchers.Main) {
                callBack.invoke()
            }
        }
    }
}
