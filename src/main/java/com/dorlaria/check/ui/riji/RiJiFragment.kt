package com.dorlaria.check.ui.riji

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.android.base.util.ViewUtils
import com.android.base.view.RecyclerView
import com.fascispider.sm.R
import com.fascispider.sm.common.ext.ClickDebouncer.singleClick
import com.fascispider.sm.common.ext.NavHelper
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.databinding.AFragmentRijiBinding
import com.fascispider.sm.sys.channel.subscribeEvents
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.dorlaria.check.PlanAFragmentDirections
import com.dorlaria.check.room.riji.ADiaryData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows a calendar with the diary entries for the selected day. It keeps the chosen date in three
 * fields and pushes it into the view model, whose flows then supply that day's list and the
 * month's marked days.
 */
class RiJiFragment : BasePageFragment<AFragmentRijiBinding>(),
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnYearChangeListener {
    override fun getTitle(): String
        {
            return "记录"
        }

    override fun getSubtitle(): String
        {
            return "记录"
        }

    override fun getIconRes(): Int
        {
            return R.drawable.a_tab_riji
        }

    /**
     * Builds a calendar mark for one date. The given color and text become the cell's main scheme,
     * and three more schemes are attached: an empty one plus two labelled ones that share a fixed
     * color.
     */
    private fun createScheme(year: Int, month: Int, day: Int, color: Int, scheme: String): Calendar {
        return Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
            this.schemeColor = color
            this.scheme = scheme
            addScheme(Calendar.Scheme())
            addScheme(-0xff7800, "假")
            addScheme(-0xff7800, "节")
        }
    }

    /**
     * Reads curYear, curMonth and curDay from the calendar widget, so it needs the binding to
     * exist. That is why onViewMCreated calls it.
     */
    private fun initCalendar() {
        // A header tap works in two steps. A collapsed calendar layout is only expanded; once it
        // is already expanded, a tap opens the year picker at selectedYear and the header shows
        // just the year.
        binding.monthDayText.singleClick {
            if (!binding.calendarLayout.isExpand()) {
                binding.calendarLayout.expand()
            } else {
                binding.calendarView.showYearSelectLayout(selectedYear)
                ViewUtils.show(binding.lunarText, binding.yearText)
                binding.monthDayText.setText("$selectedYear")
            }
        }
        binding.currentDayLayout.singleClick {
            binding.calendarView.scrollToCurrent()
        }
        // Limits browsing to five years either side of today. A curYear of Y spans Y-5 to Y+5,
        // ending on today's month and day at both ends. Dates outside this range go to
        // onCalendarOutOfRange, which does nothing.
        binding.calendarView.setRange(
            binding.calendarView.curYear - 5, binding.calendarView.curMonth, binding.calendarView.curDay,
            binding.calendarView.curYear + 5, binding.calendarView.curMonth, binding.calendarView.curDay
        )
        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnYearChangeListener(this)
        binding.yearText.setText(binding.calendarView.curYear.toString())
        // Initialize with current date
        selectedYear = binding.calendarView.curYear
        selectedMonth = binding.calendarView.curMonth
        selectedDay = binding.calendarView.curDay
        binding.monthDayText.setText("${binding.calendarView.curMonth}月${binding.calendarView.curDay}日")
        binding.lunarText.setText("今日")
        binding.currentDayText.setText(binding.calendarView.curDay.toString())
        // Set initial selected month
        viewModel.selectedMonth.value = Pair(binding.calendarView.curYear, binding.calendarView.curMonth)
        binding.calendarView.scrollToCurrent()
    }

    override fun onViewMCreated(view: View, savedInstanceState: Bundle?) {
        initCalendar()
    }

    /**
     * Opens the editor with a new entry prefilled with the selected date. If NavHelper resolves no
     * controller for destinationId, the ?. means nothing happens.
     */
    fun addRiji() {
        val aDiaryData = ADiaryData().apply {
            diaryYear = selectedYear
            diaryMonth = selectedMonth
            diaryDay = selectedDay
        }
        val navDest = PlanAFragmentDirections.actionToInsertDiary(aDiaryData)
        Log.e(getFragmentTag(), "addRiji()")
        NavHelper.resolve(this, destinationId)?.navigate(
            navDest
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AFragmentRijiBinding {
        return AFragmentRijiBinding.inflate(
            inflater,
            container,
            false
        )
    }

    companion object {
        fun newInstance(): RiJiFragment {
            return RiJiFragment()
        }
    }

    /**
     * The selected date as the calendar widget reports it. These values feed both the view model's
     * keys and new diary entries.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0

    /**
     * In year-picker mode, the header shows only the year being viewed.
     */
    override fun onYearChange(year: Int) {
        binding.monthDayText.setText(java.lang.String.valueOf(year))
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    /**
     * Shows month and day in the header and hides the year and lunar text, though their text is
     * still updated for when they reappear. A null calendar reaches the !! and throws after the
     * header text is already set. The selection fields stay unchanged in that case.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        ViewUtils.hide(binding.lunarText, binding.yearText)
        binding.monthDayText.text = "${calendar?.month}月${calendar?.day}日"
        binding.yearText.text = "${calendar?.year}"
        binding.lunarText.setText(calendar?.lunar)
        selectedYear = calendar?.year!!
        selectedMonth = calendar.month
        selectedDay = calendar.day

        // Update selected date for the ViewModel flows
        viewModel.selectedDate.value = Triple(calendar.year, calendar.month, calendar.day)
        // Update selected month
        viewModel.selectedMonth.value = Pair(calendar.year, calendar.month)
    }

    /**
     * After the base back handling, pops the controller resolved for this destination. Nothing
     * happens if none is found.
     */
    override fun onBack() {
        super.onBack()
        NavHelper.resolve(this, destinationId)?.navigateUp()
    }

    /**
     * Destination id used by every NavHelper lookup in this fragment.
     */
    val destinationId: Int
        get() = R.id.a_fragment_riji
    private val viewModel: RiJiViewModel by viewModels()

    // Use a diary list for RecyclerView
    private val diaries = mutableListOf<ADiaryData>()

    /**
     * coroutineScope suspends until both collectors finish. collectLatest drops an unfinished
     * block when a newer list arrives.
     */
    override suspend fun initMFlow(){
        super.initMFlow()
        coroutineScope {
            // Observe diary data for the selected date
            launch {
                viewModel.diaryDataFlow.collectLatest { diaryList ->
                    // Update the diaries list
                    diaries.clear()
                    diaries.addAll(diaryList)

                    // Notify the adapter
                    binding.diaryList.adapter?.notifyDataSetChanged()
                }
            }
            launch {
                viewModel.diaryDataFlowMonth.collectLatest { diaryList ->
                    // Mark the days of the month that have diaries
                    val schemes = HashMap<String, Calendar>()
                    diaryList.forEach { data ->
                        val calendar = createScheme(
                            data.diaryYear,
                            data.diaryMonth,
                            data.diaryDay,
                            -2157738,
                            data.diaryTitle.first().toString()
                        )
                        // The mark text is the first character of the title. first() throws on an
                        // empty title, so every entry needs a non-empty title.
                        schemes[calendar.toString()] = createScheme(
                            data.diaryYear,
                            data.diaryMonth,
                            data.diaryDay,
                            -2157738,
                            data.diaryTitle.first().toString()
                        )
                    }
                    // Hands the calendar a full map built from the month's latest list.
                    binding.calendarView.setSchemeDate(schemes)
                }
            }
        }
    }

    override suspend fun initMView() {
        super.initMView()
        // Starts with an empty map, so no days are marked until the month flow delivers.
        val schemes = java.util.HashMap<String, Calendar>()
        binding.calendarView.setSchemeDate(schemes)
        binding.diaryList.setup()
        binding.diaryList.adapter =
            RecyclerView.Adapter<RiJiHolder>(diaries, object : RecyclerView.ViewHolderCreator {
                override fun create(parent: ViewGroup?, viewType: Int): RiJiHolder {
                    // Each holder gets its own callbacks. A click opens the editor with that
                    // entry, and a long press asks before deleting it.
                    val holder = RiJiHolder(
                        parent!!,
                        R.layout.a_holder_dirary
                    )

                    holder.clickCall = {
                        val navDest = PlanAFragmentDirections.actionToInsertDiary(it)
                        NavHelper.resolve(this@RiJiFragment, destinationId)?.navigate(navDest)
                    }
                    holder.longClickCall = {data->
                        AlertDialog.Builder(hostActivity())
                            .setTitle("提示")
                            .setMessage("是否删除该日记")
                            .setPositiveButton(
                                "确定"
                            ) { dialog, which ->
                                // Delete diary data
                                viewModel.deleteDiary(data){
                                    // Runs once the view model's delete callback fires. It writes
                                    // the current selection back, the same step used after a save
                                    // event.
                                    updateSelection()
                                }
                            }
                            .setNegativeButton(
                                "取消"
                            ) { dialog, which -> }
                            .show()
                    }
                    return holder
                }
            })

        // When the "AEVENT_SAVE" event arrives, the held selection is written back to the view
        // model.
        subscribeEvents("AEVENT_SAVE"){
            updateSelection()
        }
    }

    /**
     * Writes the held date to both view-model keys without touching the header text. It serves
     * delete and save, not calendar taps.
     */
    private fun updateSelection() {
        // Update selected date for the ViewModel flows
        viewModel.selectedDate.value = Triple(selectedYear, selectedMonth, selectedDay)
        // Update selected month
        viewModel.selectedMonth.value = Pair(selectedYear, selectedMonth)
    }

}
