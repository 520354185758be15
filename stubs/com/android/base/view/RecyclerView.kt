// Replacement for the base library's list view (the library is not served): androidx's
// RecyclerView with layout shortcuts and an adapter over a plain list of items, whose holders
// inflate their own layout.
package com.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

class RecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.recyclerview.widget.RecyclerView(context, attrs) {

    /** A vertical list. */
    fun setup() {
        layoutManager = LinearLayoutManager(context)
    }

    fun gridLayout(spanCount: Int) {
        layoutManager = GridLayoutManager(context, spanCount)
    }

    abstract class ViewHolder<T>(parent: ViewGroup, layoutRes: Int) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        ) {
        internal var items: List<*> = emptyList<Any>()

        init {
            @Suppress("LeakingThis")
            initBinding()
        }

        @Suppress("UNCHECKED_CAST")
        fun getItem(index: Int): T = items[index] as T

        abstract fun initBinding()

        abstract fun bindData(index: Int)
    }

    interface ViewHolderCreator {
        fun create(parent: ViewGroup?, viewType: Int): ViewHolder<*>
    }

    class Adapter<VH : ViewHolder<*>>(private val items: List<*>, private val creator: ViewHolderCreator) :
        androidx.recyclerview.widget.RecyclerView.Adapter<VH>() {

        @Suppress("UNCHECKED_CAST")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = creator.create(parent, viewType) as VH

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.items = items
            holder.bindData(position)
        }

        override fun getItemCount(): Int = items.size
    }
}
