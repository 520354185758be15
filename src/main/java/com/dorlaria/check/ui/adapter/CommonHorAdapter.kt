/*
 * Lists ShowData items in ANormalHorHolder rows and passes each row tap to onClickData.
 */
package com.dorlaria.check.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlaria.check.ui.adapter.holder.ANormalHorHolder
import com.dorlaria.check.ui.data.ShowData

class CommonHorAdapter(private val temps:List<ShowData>) : RecyclerView.Adapter<ANormalHorHolder>() {

    /**
     * Set this before the first holder is created; each holder copies it then, so later
     * assignments miss existing rows.
     */
    lateinit var onClickData:(ShowData)->Unit

    override fun onBindViewHolder(holder: ANormalHorHolder, position: Int) {
        holder.bind(temps[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ANormalHorHolder {
        return ANormalHorHolder.create(parent).apply {
            callback = onClickData
        }
    }

    override fun getItemCount(): Int = temps.size
}
