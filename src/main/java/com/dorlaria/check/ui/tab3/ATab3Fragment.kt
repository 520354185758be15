/*
 * Gives BasePageFragment a tab whose title and subtitle are both 记录 and whose icon is
 * smt_tab_ic_habit. The tab's content is inflated from AFragmentTabThreeBinding, and its
 * view-created hook adds nothing.
 */
package com.dorlaria.check.ui.tab3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fascispider.sm.R
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.databinding.AFragmentTabThreeBinding

class ATab3Fragment : BasePageFragment<AFragmentTabThreeBinding>() {

    val viewCache = mutableMapOf<Int, View>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AFragmentTabThreeBinding {
        // Passing attachToRoot false leaves adding the view to the caller. The container is still
        // used for the layout params.
        return AFragmentTabThreeBinding.inflate(inflater, container, false)
    }

    override fun onViewMCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun getTitle(): String {
        return "记录"
    }

    override fun getIconRes(): Int {
        return R.drawable.smt_tab_ic_habit
    }

    override fun getSubtitle(): String {
        return "记录"
    }


    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties viewCache once the base class has torn down the view.
        clearViewCache()
    }
}
