/*
 * Lists local images in a three-column grid, each opening the gallery screen with the tapped
 * image's name. loadData fills the shared images list, which is also the data source handed to the
 * adapter in onViewMCreated. Each holder's itemCall turns a tap into a gallery navigation carrying
 * that name.
 */
package com.dorlaria.check.ui.imgs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.view.RecyclerView
import com.fascispider.sm.R
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.common.ext.NavHelper
import com.fascispider.sm.databinding.AFragmentImgBinding
import com.dorlaria.check.PlanAFragmentDirections

class ImageFragment: BasePageFragment<AFragmentImgBinding>() {

    companion object {
        fun newInstance(): ImageFragment {
            return ImageFragment()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AFragmentImgBinding {
        return AFragmentImgBinding.inflate(inflater, container, false)
    }

    /**
     * Filled only by loadData, which appends without clearing.
     */
    private val images = arrayListOf<String>()

    override suspend fun loadData() {
        // 1 until 73 covers 1 to 72, giving 72 names from a_img_1 to a_img_72. These must match
        // existing mipmap names for ResourceHelper to resolve them.
        for (i in 1 until 73) {
            images.add("a_img_$i")
        }
        // When no adapter is set yet, the call is skipped and no refresh happens.
        binding.rvImages.adapter?.notifyDataSetChanged()
    }

    override fun getDisplayName(): String {
        return "乐享"
    }

    override fun getIconRes(): Int {
        return R.drawable.icon_a_drawer_user_center
    }

    override fun onViewMCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            rvImages.gridLayout(3)
            rvImages.setAdapter(
                RecyclerView.Adapter<AImgHolder>(
                    images,
                    object : RecyclerView.ViewHolderCreator {
                        override fun create(parent: ViewGroup?, viewType: Int): AImgHolder {
                            // Throws if the adapter ever passes a null parent.
                            val holder = AImgHolder(parent!!, R.layout.a_holder_img)
                            // Assigned before the holder is returned, so it is set before any bind
                            // or click. The tapped name travels as the gallery's imgs argument,
                            // and navigation is skipped when no controller resolves.
                            holder.itemCall = {
                                val directions = PlanAFragmentDirections.actionToGallery(it)
                                NavHelper.resolve(this@ImageFragment, getNavId())
                                    ?.navigate(directions)
                            }
                            return holder
                        }
                    }
                )
            )
        }
    }

    override fun getTitle(): String = "风景乐享"

    fun getNavId() = R.id.aImgFragment
}
