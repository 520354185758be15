/*
 * Binds one diary entry into a list row, showing its title, content and formatted time. Taps and
 * long presses on the row pass the entry to callbacks that are supplied from outside.
 */
package com.dorlaria.check.ui.riji

import android.view.ViewGroup
import com.android.base.util.DateUtils
import com.android.base.view.RecyclerView
import com.fascispider.sm.common.ext.ClickDebouncer
import com.fascispider.sm.databinding.AHolderDiraryBinding
import com.dorlaria.check.room.riji.ADiaryData

class RiJiHolder(parent: ViewGroup, res: Int) :
    RecyclerView.ViewHolder<ADiaryData>(parent, res) {

    lateinit var bind: AHolderDiraryBinding
    /**
     * Both callbacks are lateinit and are read only when the row is tapped or long-pressed, so
     * they must be assigned before then or the read throws.
     */
    lateinit var clickCall: (ADiaryData) -> Unit
    lateinit var longClickCall: (ADiaryData) -> Unit

    override fun initBinding() {
        bind = AHolderDiraryBinding.bind(itemView)
    }

    override fun bindData(index: Int) {
        val item = getItem(index)
        bind.tvTitle.text = item.diaryTitle
        bind.tvContent.text = item.diaryContent
        bind.tvTime.text = DateUtils.formatTime(item.diaryTime)
        with(ClickDebouncer) {
            bind.root.singleClick { clickCall(item) }
        }
        bind.root.setOnLongClickListener {
            longClickCall(item)
            // Returning true consumes the long press, so a normal click does not also fire.
            true
        }
    }
}
