/*
 * Shows a fixed list of nine book entries in a vertical RecyclerView and opens a detail
 * destination when one is tapped. The list and the CommonAdapter that wraps it are fields, so they
 * are built once per fragment instance and outlive any single view. onCreateView inflates a fresh
 * layout, attaches that adapter, and registers the tap handler. A tap turns the item's h5 and
 * title into a PlanAFragmentDirections action and navigates through the controller that
 * NavHelper.resolve finds for navId.
 */
package com.dorlaria.check.ui.tab2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fascispider.sm.R
import com.fascispider.sm.databinding.AFragmentTab2oneBinding
import com.dorlaria.check.PlanAFragmentDirections
import com.dorlaria.check.ui.adapter.CommonAdapter
import com.dorlaria.check.ui.data.ShowData
import com.fascispider.sm.common.ext.NavHelper

class ATab2OneFragment : Fragment() {

    /**
     * Entries are added in display order, with ids running 1 to 9. Each carries a title, a
     * description, a cover image URL and a local asset page path.
     */
    private val showList = mutableListOf<ShowData>().apply {
        add(ShowData(1,
            "《福尔摩斯探案集》",
            "由英国作家阿瑟·柯南·道尔创作，主角福尔摩斯是侦探小说史上最著名的角色之一。",
            "https://img2.baidu.com/it/u=3909135473,1092549209&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=723",
            "file:android_asset/page_1_1.html"))
        add(ShowData(2,
            "《无人生还》",
            "阿加莎·克里斯蒂的代表作，讲述了十个互不相识的人被邀请到一座孤岛上，随后接连发生的神秘死亡事件。小说以其独特的暴风雪山庄模式和紧张的情节吸引了大量读者",
            "https://img1.baidu.com/it/u=4067546767,1246080251&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=752",
            "file:android_asset/page_1_2.html"))
        add(ShowData(3,
            "《嫌疑人X的献身》",
            "日本作家东野圭吾的作品，讲述了一个天才数学家和他的邻居之间的故事。小说中充满了对数学和逻辑的探讨，同时也揭示了人性的复杂和深邃",
            "http://t13.baidu.com/it/u=1901482836,2195108311&fm=224&app=112&f=JPEG?w=348&h=500",
            "file:android_asset/page_1_3.html"))
        add(ShowData(4,
            "《东方快车谋杀案》",
            "讲述了发生在东方快车上的一起谋杀案。小说以其出色的情节设计和对人物心理的刻画，赢得了广泛赞誉",
            "http://t14.baidu.com/it/u=3044387045,101380420&fm=224&app=112&f=PNG?w=500&h=500",
            "file:android_asset/page_1_4.html"))
        add(ShowData(5,
            "《解忧杂货店》",
            "虽然不完全是传统的侦探小说，但其中也包含了许多解谜和推理的元素。小说通过一家神秘的杂货店，展现了人性的美好和温暖",
            "https://img1.baidu.com/it/u=674306536,2489601482&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1079",
            "file:android_asset/page_1_5.html"))
        add(ShowData(6,
            "《尼罗河上的惨案》",
            "故事讲述了行进在尼罗河上的一艘游轮上发生的三起杀人事件及比利时侦探赫尔克里·波洛对事件的调查，最终波洛将游客召集起来，揭示了三起案件的真相。",
            "https://img2.baidu.com/it/u=1338163375,34294831&fm=253&fmt=auto&app=138&f=JPEG?w=375&h=500",
            "file:android_asset/page_1_6.html"))
        add(ShowData(7,
            "《名侦探柯南》",
            "是青山刚昌创作的漫画作品，于1994年1月19日 [299]在《周刊少年星期天》1994年5号上开始连载",
            "https://img1.baidu.com/it/u=2791734030,576325911&fm=253&fmt=auto&app=138&f=JPEG?w=350&h=350",
            "file:android_asset/page_1_7.html"))
        add(ShowData(8,
            "《心理罪》",
            "《心理罪》以小说的形式，为犯罪心理画像技术的实践意义提供了有力佐证。\n",
            "https://img0.baidu.com/it/u=3035699411,1001841435&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500",
            "file:android_asset/page_1_8.html"))
        add(ShowData(9,
            "《十宗罪》",
            "根据真实案例改编而成，涉案地名人名均为化名本介绍十个恐怖凶杀案，就发生在我们身边，每一个都是曾被媒体严密封锁，当局讳莫如深的奇案大案。",
            "https://img0.baidu.com/it/u=3404361024,924543162&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=700",
            "file:android_asset/page_1_9.html"))
    }

    /**
     * Built from showList during field initialisation, so the same adapter instance is reattached
     * every time the view is recreated.
     */
    private val adapter = CommonAdapter(showList)
    /**
     * Holds Views keyed by Int and is emptied in onDestroyView, so it keeps no View from a layout
     * that has been torn down.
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
        // The binding is inflated from an inflater built from context with no parent, rather than
        // from the inflater and container passed in.
        val binding = AFragmentTab2oneBinding.inflate(LayoutInflater.from(context))
        // Registered again on each onCreateView call, so the handler always refers to this
        // fragment's current state.
        adapter.setOnItemClick {
            val action = PlanAFragmentDirections.actionToHtmlDetail(it.h5, it.title)
            // When NavHelper.resolve returns null for navId, the safe call skips navigate and the
            // tap does nothing.
            NavHelper.resolve(this, navId)?.navigate(action)
        }
        // A layout manager must be set before the RecyclerView can lay out any rows from the
        // adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs after the base teardown, which leaves the cache empty before any later
        // onCreateView.
        clearViewCache()
    }
}
