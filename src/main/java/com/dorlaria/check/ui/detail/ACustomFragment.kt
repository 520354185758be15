/*
 * Declares a page fragment whose view binding is AFragmentCustomBinding, overriding the
 * binding-creation and view-created hooks of BasePageFragment.
 */
package com.dorlaria.check.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.databinding.AFragmentCustomBinding

class ACustomFragment : BasePageFragment<AFragmentCustomBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AFragmentCustomBinding {
        TODO("Not yet implemented")
    }

    override fun onViewMCreated(v: View, savedInstanceState: Bundle?) {
        TODO("Not yet implemented")
    }
}
