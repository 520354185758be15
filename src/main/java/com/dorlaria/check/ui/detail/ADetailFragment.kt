/*
 * Shows one LocalDataBean passed in through navigation arguments. Its title goes into
 * tvResourceName, and dvDetail's right action is shown only when scenicSpot is non-empty.
 * dvDetail's back button calls onBack, which navigates up through the controller resolved for
 * navId. initMView copies the item's detail entries into a local list.
 */
package com.dorlaria.check.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.fascispider.sm.R
import com.fascispider.sm.common.ext.NavHelper
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.databinding.AFragmentDetailBinding
import com.dorlaria.check.mvvz.LocalDataBean

class ADetailFragment : BasePageFragment<AFragmentDetailBinding>() {
    /**
     * Delegated lazily, so the arguments are read on first access, not when the fragment is
     * constructed.
     */
    val args by navArgs<ADetailFragmentArgs>()

    val navId: Int get() = R.id.a_blank_detail

    private val details = mutableListOf<LocalDataBean.Detail>()

    override fun getFragmentTag(): String {
        return ""
    }

    override fun onViewMCreated(v: View, savedInstanceState: Bundle?) {
        binding.run {
            val data = args.data

            tvResourceName.text = data.title
            dvDetail.run {
                setRightVisible(data.scenicSpot.isNotEmpty())
            }

            dvDetail.setOnRightClick {
            }


            dvDetail.setOnBackClick {
                onBack()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AFragmentDetailBinding {
        return AFragmentDetailBinding.inflate(inflater, container, false)
    }

    override fun onBack() {
        super.onBack()
        // If NavHelper.resolve returns null, no navigation happens.
        NavHelper.resolve(this, navId)?.navigateUp()
    }

    override suspend fun initMView() {
        super.initMView()
        // Appends rather than replaces, so calling initMView a second time would add the entries
        // twice.
        details.addAll(args.data.detail)
    }
}
