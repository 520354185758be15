/*
 * A grid cell that loads the mipmap named by its item string into its image view and passes that
 * same string to itemCall when tapped.
 */
package com.dorlaria.check.ui.imgs

import android.view.ViewGroup
import com.android.base.glide.ImageLoader
import com.android.base.view.RecyclerView
import com.fascispider.sm.databinding.AHolderImgBinding
import com.dorlaria.check.utils.ResourceHelper

class AImgHolder(parent: ViewGroup, res: Int) : RecyclerView.ViewHolder<String>(parent, res) {

    lateinit var bind: AHolderImgBinding

    /**
     * lateinit, so it must be assigned before the first tap or an
     * UninitializedPropertyAccessException is thrown. ImageFragment sets it right after creating
     * the holder.
     */
    lateinit var itemCall: ((String) -> Unit)

    override fun initBinding() {
        bind = AHolderImgBinding.bind(itemView)
    }

    override fun bindData(position: Int) {
        val url = getItem(position)
        ImageLoader.with(bind.root)
            .load(ResourceHelper.getMipmapId(url))
            .into(bind.ivImage)
        bind.root.setOnClickListener { itemCall(url) }
    }
}
