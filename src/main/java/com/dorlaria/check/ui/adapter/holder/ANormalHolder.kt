/*
 * Fills one list row from a ShowData: title, a picture from imgUrl, an optional description and a
 * random background color behind the picture. create inflates and wraps the row, the adapter then
 * sets callback, and bind runs each time the row shows an item.
 */
package com.dorlaria.check.ui.adapter.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.glide.ImageLoader
import com.android.base.util.ViewUtils
import com.fascispider.sm.common.ext.ClickDebouncer.singleClick
import com.fascispider.sm.databinding.ListItemPlantBinding
import com.dorlaria.check.ui.data.ShowData
import java.util.Random

class ANormalHolder(private val bind: ListItemPlantBinding) : RecyclerView.ViewHolder(bind.root) {

    /**
     * Only read when the row is tapped, so a missing value fails then, not during bind.
     */
    lateinit var callback:(ShowData)->Unit
    fun bind(data: ShowData){

        bind.tvTitle.text = data.title.toString()
        if (data.imgUrl.isNullOrEmpty().not()){
            ImageLoader.with(bind.root.context).load(data.imgUrl).centerCrop().into(bind.ivImage)
        } else {
            // A reused row drops the last item's picture and any load still on its way.
            ImageLoader.with(bind.root.context).clear(bind.ivImage)
        }
        if(data.desc.isNullOrEmpty().not()) {
            bind.tvDesc.text = data.desc
            ViewUtils.visible(bind.tvDesc)
        } else {
            ViewUtils.gone(bind.tvDesc)
        }
        // Drawn anew on every bind, so an item scrolled away and back usually shows a different
        // color.
        bind.ivImage.setBackgroundColor(randomColor(255))
        bind.root.singleClick(flag = false) {
            callback.invoke(data)
        }
    }

    /**
     * bind passes 255, which the clamp keeps, so the color is opaque; 0 would become 1.
     */
    fun randomColor(a: Int): Int {
        val random = Random()
        // 生成 0-255 之间的随机数作为 RGB 通道的值
        val red = random.nextInt(256)
        val green = random.nextInt(256)
        val blue = random.nextInt(256)
        // 将 Alpha 值限制在 1-255 之间
        val alpha = Math.min(Math.max(1, a), 255)
        // 拼接成一个 ARGB 颜色值
        return Color.argb(alpha, red, green, blue)
    }

    companion object {
        fun create(parent: ViewGroup): ANormalHolder{
            val binding = ListItemPlantBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
            return ANormalHolder(binding)
        }
    }
}
