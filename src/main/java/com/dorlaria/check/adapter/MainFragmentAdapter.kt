package com.dorlaria.check.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fascispider.sm.bus.ui.base.BasePageFragment

/** The tab pages of a host page, in tab order. */
class MainFragmentAdapter(host: Fragment, private val fragments: List<BasePageFragment<*>>) :
    FragmentStateAdapter(host) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
