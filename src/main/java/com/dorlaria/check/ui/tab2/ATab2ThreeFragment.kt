/*
 * Lists seven entries in a vertical RecyclerView and navigates to a detail destination when one is
 * tapped. The entry list and its CommonAdapter are created with the fragment instance and reused
 * across view recreations. onCreateView binds a new layout to them and sets the tap handler, which
 * builds a PlanAFragmentDirections action from the item's h5 and title. onDestroyView clears
 * viewCache.
 */
package com.dorlaria.check.ui.tab2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fascispider.sm.R
import com.fascispider.sm.databinding.AFragmentTab2threeBinding
import com.dorlaria.check.PlanAFragmentDirections
import com.dorlaria.check.ui.adapter.CommonAdapter
import com.dorlaria.check.ui.data.ShowData
import com.fascispider.sm.common.ext.NavHelper

class ATab2ThreeFragment : Fragment() {

    /**
     * Seven entries with ids 1 to 7, shown in the order they are added. Each carries a local asset
     * page path as its last argument.
     */
    private val showList = mutableListOf<ShowData>().apply {
        add(ShowData(1,
            "《名侦探柯南》",
            "改编自日本漫画家青山刚昌创作的同名侦探漫画，讲述了高中生侦探工藤新一因被黑衣组织灌下毒药而身体缩小，化名为江户川柯南，解决各种案件的故事。",
            "https://img2.baidu.com/it/u=3402302437,2471363610&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=707",
            "file:android_asset/page_1_3_1.html"))
        add(ShowData(2,
            "《金田一少年事件簿》",
            "讲述了高中生金田一耕助和他的朋友们一起解决各种神秘事件的故事。作品中充满了紧张的推理和刺激的情节",
            "https://img2.baidu.com/it/u=1350703249,2663358188&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500",
            "file:android_asset/page_1_3_2.html"))
        add(ShowData(3,
            "《魔角侦探》",
            "这部动漫以科幻、悬疑、搞笑和冒险为主题，讲述了少年侦探齐乐天和朋友们一同破案，对抗邪恶势力的故事",
            "https://img1.baidu.com/it/u=4026117215,698202781&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500",
            "file:android_asset/page_1_3_3.html"))
        add(ShowData(4,
            "《神探奇点》",
            "这部动漫以复杂的案件和人物关系为线索，揭示了人性中的善恶和复杂情感",
            "https://img2.baidu.com/it/u=195467139,522984288&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500",
            "file:android_asset/page_1_3_4.html"))
        add(ShowData(5,
            "《大理寺日志》",
            "以古代大理寺为背景，讲述了大理寺众人为了维护正义而办案的故事，融合了搞笑、古装、悬疑和历史等元素",
            "https://img0.baidu.com/it/u=2884887281,3676030463&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=731",
            "file:android_asset/page_1_3_5.html"))
        add(ShowData(6,
            "《黑猫警长》",
            "这部经典的国产动画以悬疑、搞笑和热血为主题，讲述了黑猫警长带领警员们与各种罪犯斗智斗勇的故事",
            "https://img0.baidu.com/it/u=2899565979,3005322947&fm=253&fmt=auto&app=138&f=JPG?w=886&h=500",
            "file:android_asset/page_1_3_6.html"))
        add(ShowData(7,
            "《小青天司徒公》",
            "《小青天司徒公》是一部以古代县令司徒公为主角的侦探动漫，通过解决各种案件展现了其智慧和勇气",
            "https://img2.baidu.com/it/u=1562736856,1779600893&fm=253&fmt=auto&app=120&f=JPEG?w=793&h=496",
            "file:android_asset/page_1_3_7.html"))
    }

    /**
     * A single adapter per fragment instance. It is not recreated with the view, so the list
     * contents persist across view recreations.
     */
    private val adapter = CommonAdapter(showList)
    /**
     * Keyed by Int and cleared whenever the view is destroyed.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    // View id used to look up the NavController for this fragment
    val navId: Int
        get() = R.id.a_nav_host_fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No parent container is passed to inflate, so the root is inflated on its own.
        val binding = AFragmentTab2threeBinding.inflate(LayoutInflater.from(context))
        // Set on every view creation. Navigation uses the tapped item's h5 as the page and its
        // title as the second action argument.
        adapter.setOnItemClick {
            val action = PlanAFragmentDirections.actionToHtmlDetail(it.h5, it.title)
            // A null result from NavHelper.resolve makes the safe call skip navigation, so the tap
            // is ignored.
            NavHelper.resolve(this, navId)?.navigate(action)
        }
        // Rows are stacked vertically using the hosting activity as the context.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared only after super.onDestroyView has run.
        clearViewCache()
    }
}
