/*
 * Builds a home tab page with two parts: an image carousel that advances itself on a main-thread
 * timer, and a vertical list of ten fixed activity entries. Both parts open the same HTML detail
 * screen through a navigation action resolved with NavHelper. The carousel always opens one fixed
 * page and title, while the list passes the tapped entry's h5 path and title. onViewMCreated sets
 * up the carousel and posts the first scroll step, and autoScroll then reposts itself until
 * onDestroyView removes it. initMView wires the list adapter's click callback, then attaches the
 * adapter to the RecyclerView.
 */
package com.dorlaria.check.ui.tab1

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fascispider.sm.R
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.common.ext.NavHelper
import com.fascispider.sm.databinding.AFragmentHomeBinding
import com.dorlaria.check.PlanAFragmentDirections
import com.dorlaria.check.ui.adapter.CommonHorAdapter
import com.dorlaria.check.ui.data.ShowData

class AHomeFragment : BasePageFragment<AFragmentHomeBinding>() {

    /**
     * Static content for the list; each entry's h5 is passed unchanged as the detail screen's html
     * argument, and its title becomes that screen's title.
     */
    private val showList: List<ShowData> = listOf(
        ShowData(
            id = 1,
            title = "瑜伽",
            desc = "通过各种体式的伸展、扭转和平衡，不仅能够增强身体的柔韧性和力量，还能帮助放松身心，减轻压力",
            imgUrl = "https://img2.baidu.com/it/u=46004210,2853725368&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500",
            h5 = "file:android_asset/page_2_1.html",
        ),
        ShowData(
            id = 2,
            title = " 游泳",
            desc = "这是一种全身性的锻炼方式，对关节的压力较小。",
            imgUrl = "https://img0.baidu.com/it/u=1879880938,487338456&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=500",
            h5 = "file:android_asset/page_2_2.html",
        ),

        ShowData(
            id = 3,
            title = "散步",
            desc = "简单而有效的方式，呼吸新鲜空气，欣赏美景，让身心得到愉悦。",
            imgUrl = "https://img2.baidu.com/it/u=3489867596,4007012127&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500",
            h5 = "file:///android_asset/page_2_3.html",
        ),
        ShowData(
            id = 4,
            title = "骑行",
            desc = "既能锻炼身体，又能享受户外风景。长途骑行可以挑战自我，而城市骑行则能感受市井生活的魅力",
            imgUrl = "https://img0.baidu.com/it/u=1616911643,1996659994&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500",
            h5 = "file:android_asset/page_2_4.html",
        ),
        ShowData(
            id = 5,
            title = "按摩",
            desc = "促进血液循环，缓解肌肉紧张和疲劳。给予有效的放松。",
            imgUrl = "https://img1.baidu.com/it/u=1487478021,4189395521&fm=253&fmt=auto&app=138&f=JPEG?w=321&h=300",
            h5 = "file:android_asset/page_2_5.html",
        ),
        ShowData(
            id = 6,
            title = "跳舞",
            desc = "和好友相聚，分享彼此的生活故事，开怀大笑。良好的社交互动能带来快乐和支持，减轻心理负担。",
            imgUrl = "https://img2.baidu.com/it/u=970472702,35820136&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500",
            h5 = "file:android_asset/page_2_6.html",
        ),
        ShowData(
            id = 7,
            title = "冥想",
            desc = "通过专注呼吸和放松身体，达到内心的平静和安宁，从而减轻焦虑和压力，提升精神状态。",
            imgUrl = "https://img0.baidu.com/it/u=3703400261,2188145325&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1062",
            h5 = "file:android_asset/page_2_7.html",
        ),
        ShowData(
            id = 8,
            title = "睡眠",
            desc = "充足高质量的睡眠让身体得到充分的休息和恢复，有助于维持身体的正常功能和健康。",
            imgUrl = "https://img0.baidu.com/it/u=2106071442,1840721800&fm=253&fmt=auto&app=138&f=JPEG?w=533&h=400",
            h5 = "file:android_asset/page_2_8.html",
        ),

        ShowData(
            id = 9,
            title = "温泉浴",
            desc = "温暖的泉水能够舒缓肌肉，放松神经，对身体有很好的保健作用。",
            imgUrl = "https://img2.baidu.com/it/u=2010057210,1240880693&fm=253&fmt=auto&app=120&f=JPEG?w=749&h=500",
            h5 = "file:android_asset/page_2_9.html",
        ),
        ShowData(
            id = 10,
            title = "登山",
            desc = "在攀登的过程中，锻炼腿部力量和心肺功能，同时到达山顶时的成就感和美丽的风景能让人身心愉悦",
            imgUrl = "https://img0.baidu.com/it/u=3306590923,1589782829&fm=253&fmt=auto&app=138&f=JPEG?w=509&h=500",
            h5 = "file:android_asset/page_2_10.html",
        ),
    )

    /**
     * Held as a fragment property built once from showList, so the same adapter instance is what
     * initMView attaches to the RecyclerView.
     */
    private val horAdapter = CommonHorAdapter(showList)

    // 创建 Handler 用于自动滚动
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Each call builds a new CarouselAdapter for the current binding, so the carousel's adapter
     * and click callback belong to this view only.
     */
    override fun onViewMCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // 准备轮播图片资源
        val imageIds = listOf(
            R.drawable.index_show_1,
            R.drawable.index_show_2,
            R.drawable.index_show_3,
            R.drawable.index_show_4
        )

        // 设置适配器
        val adapter = CarouselAdapter(imageIds)
        binding.viewPager.adapter = adapter

        // 启动自动滚动
        handler.post(autoScroll)

        // The position argument is ignored, so every carousel image opens the same page. itemClick
        // is read only inside a click listener, so setting it after the adapter is assigned still
        // comes before any tap, because taps arrive on the main thread after this method returns.
        adapter.itemClick = { pos: Int ->
            val action =
                PlanAFragmentDirections.actionToHtmlDetail(
                    html = "file:android_asset/page_1_title.html", title = "身体乐享的重要"
                )
            NavHelper.resolve(this, navDestinationId)?.navigate(action)
        }
    }

    /**
     * Moves the carousel forward one page and reposts itself. With 4 images, currentItem 3 gives
     * (3 + 1) % 4 = 0, which wraps back to the first image. If no adapter is set, the divisor
     * falls back to 1, so the target is 0 and the modulo never divides by zero.
     */
    private val autoScroll = object : Runnable {
        override fun run() {
            binding.viewPager.setCurrentItem(
                (binding.viewPager.currentItem + 1) % (binding.viewPager.adapter?.itemCount ?: 1)
            )
            handler.postDelayed(this, 1500) // 每 1.5 秒滚动一次
        }
    }

    // A view made anew starts its own loop in onViewMCreated.
    override fun onDestroyView() {
        super.onDestroyView()
        // removeCallbacks matches by Runnable instance, which is why autoScroll is one stored
        // object rather than a new lambda per post. Removing it stops the loop from touching the
        // binding of a destroyed view.
        handler.removeCallbacks(autoScroll)
    }


    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): AFragmentHomeBinding {
        return AFragmentHomeBinding.inflate(inflater, container, false)
    }

    override suspend fun loadData() {
        showList.fold(10) { acc, data -> acc + data.id }
    }

    /**
     * 初始化列表及点击跳转
     */
    override suspend fun initMView() {
        // Navigates with the tapped item's own h5 and title, unlike the carousel, which always
        // uses its fixed page.
        horAdapter.onClickData = {
            val action =
                PlanAFragmentDirections.actionToHtmlDetail(it.h5, it.title)
            NavHelper.resolve(this, navDestinationId)?.navigate(action)
        }
        binding.recyclerView.apply {
            // A LinearLayoutManager built from a context alone is vertical, so the entries stack
            // top to bottom. hostActivity() supplies that context.
            layoutManager = LinearLayoutManager(hostActivity())
            adapter = horAdapter
        }
    }


    override fun getTitle(): String
        = "乐享"
    override fun getIconRes(): Int
        = R.drawable.icon_a
    override fun getSubtitle(): String
        = "乐享"

    /**
     * Both click handlers pass this id to NavHelper.resolve before they navigate.
     */
    val navDestinationId: Int
        get() = R.id.action_main_fragment_to_html_fragment

    // 自定义适配器
    inner class CarouselAdapter(private val imageIds: List<Int>) :
        RecyclerView.Adapter<CarouselAdapter.ViewHolder>() {

        /**
         * Set by onViewMCreated after the adapter is built. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var itemClick: (Int) -> Unit

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.index_swiper, parent, false)
            return ViewHolder(view)
        }

        /**
         * The listener is set again on every bind, so a recycled holder reports the position it is
         * now bound to and not an earlier one.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.imageView.setImageResource(imageIds[position])
            holder.imageView.setOnClickListener {
                itemClick(position)
            }
        }

        /**
         * This count is also the divisor in autoScroll, so the carousel cycles through exactly
         * these images.
         */
        override fun getItemCount(): Int = imageIds.size

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imageView: ImageView = view.findViewById(com.heytap.msp.mobad.api.R.id.imageView)

        }
    }
}
