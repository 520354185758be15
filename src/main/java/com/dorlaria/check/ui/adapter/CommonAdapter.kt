package com.dorlaria.check.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlaria.check.ui.adapter.holder.ANormalHolder
import com.dorlaria.check.ui.data.ShowData

class CommonAdapter(private val temps:List<ShowData>) : RecyclerView.Adapter<ANormalHolder>() {

    /**
     * Must be set before the list first creates a holder; each holder keeps the callback it was
     * given then.
     */
    private lateinit var onItemClick:(ShowData)->Unit

    fun setOnItemClick(callback: (ShowData) -> Unit) {
        onItemClick = callback
    }

    override fun onBindViewHolder(holder: ANormalHolder, position: Int) {
        holder.bind(temps[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ANormalHolder {
        return ANormalHolder.create(parent).apply {
            callback = onItemClick
        }
    }

    override fun getItemCount(): Int = temps.size
}
