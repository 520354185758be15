/*
 * Shows a fixed list of seven ShowData entries in a vertical RecyclerView and opens the tapped
 * entry's page through navigation. The list and its CommonAdapter are built once, when the
 * fragment object is constructed, so they outlive each view. Each onCreateView inflates a fresh
 * binding, attaches that same adapter and sets its click handler. A tap builds actionToHtmlDetail
 * from the entry's h5 and title and navigates with the controller that NavHelper resolves for
 * destinationId.
 */
package com.dorlaria.check.ui.tab2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fascispider.sm.R
import com.fascispider.sm.databinding.AFragmentTab2twoBinding
import com.fascispider.sm.common.ext.NavHelper
import com.dorlaria.check.PlanAFragmentDirections
import com.dorlaria.check.ui.adapter.CommonAdapter
import com.dorlaria.check.ui.data.ShowData

class ATab2TwoFragment : Fragment() {

    /**
     * Maps Int keys to Views. In this class the map is only emptied, in clearViewCache, when the
     * view is destroyed.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * A getter, so it is read afresh on each tap. It is handed to NavHelper.resolve together with
     * this fragment.
     */
    val destinationId
        get() = R.id.plan_detail

    /**
     * Appends seven ShowData entries, with ids 1 to 7, to the receiver and returns that same list.
     * Calling it a second time on one list would add all seven again, so it is run once, on a new
     * empty ArrayList.
     */
    private fun ArrayList<ShowData>.initDataList(): List<ShowData> {
        add(ShowData(
            1,
            "《双瞳》",
            "故事讲述了台湾警探与美国FBI专家联手追捕离奇连环杀人案幕后真凶的故事，融合了中国道教元素和五行元素",
            "https://img2.baidu.com/it/u=3894076415,784851302&fm=253&fmt=auto&app=120&f=JPEG?w=795&h=496",
            "file:android_asset/page_1_2_1.html"
        ))
        add(ShowData(
            2,
            "《杀人回忆》",
            "韩国影史最经典的犯罪悬疑片之一，改编自轰动韩国的真实案件。影片以一个小镇上的连环奸杀案为线索，揭示了案件背后的深层次秘密和无奈",
            "https://img0.baidu.com/it/u=3195511839,1025833221&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500",
            "file:android_asset/page_1_2_2.html"
        ))
        add(ShowData(
            3,
            "《唐人街探案》",
            "以王宝强和刘昊然主演的侦探搭档为主角，将喜剧元素与侦探故事相结合，通过一系列精彩的案件和幽默的对话吸引观众",
            "https://img2.baidu.com/it/u=1049226432,1199859587&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=706",
            "file:android_asset/page_1_2_3.html"
        ))
        add(
            ShowData(
                4,
                "《利刃出鞘》",
                "讲述了一名富有的小说家去世后，他的家人和佣人成为了嫌疑人，侦探布兰科介入调查的故事",
                "https://img1.baidu.com/it/u=699134878,436378100&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500",
                "file:android_asset/page_1_2_4.html"
            )
        )
        add(
            ShowData(
                5,
                "《马耳他之鹰》",
                "美国华纳兄弟影片公司出品的侦探片，荣获14届奥斯卡最佳影片奖提名，讲述了一尊失踪多年的镶满钻石的工艺品引发的故事。",
                "https://img2.baidu.com/it/u=668153940,2370115271&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=603",
                "file:android_asset/page_1_2_5.html"
            )
        )
        add(
            ShowData(
                6,
                "《大侦探福尔摩斯》",
                "由小罗伯特·唐尼和裘德·洛主演，以现代视角重新诠释福尔摩斯和华生的冒险。",
                "https://img1.baidu.com/it/u=4125420582,4091623288&fm=253&fmt=auto&app=138&f=JPEG?w=1015&h=500",
                "file:android_asset/page_1_2_6.html"
            )
        )
        add(
            ShowData(
                7,
                "《神探夏洛克》",
                "这部现代版的福尔摩斯剧集将故事背景设定在21世纪的伦敦，通过本尼迪克特·康伯巴奇的精彩演绎，将福尔摩斯的智慧、锐利和孤独感展现得深入人心",
                "https://img0.baidu.com/it/u=2952803018,813283795&fm=253&fmt=auto&app=138&f=JPEG?w=389&h=550",
                "file:android_asset/page_1_2_7.html"
            )
        )
        return this
    }


    /**
     * Filled once per fragment instance during construction. The adapter below is given this same
     * list.
     */
    private val items: List<ShowData> = ArrayList<ShowData>().initDataList()
    /**
     * Created with the fragment rather than with its view, so it survives onDestroyView and is
     * attached again to the RecyclerView of each new view.
     */
    private val adapter: CommonAdapter = CommonAdapter(items)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding: AFragmentTab2twoBinding =
            AFragmentTab2twoBinding.inflate(LayoutInflater.from(context))
        // Set again on every onCreateView. The lambda captures this fragment, and when resolve
        // returns null the tap does not navigate.
        adapter.setOnItemClick {
            val action =
                PlanAFragmentDirections.actionToHtmlDetail(it.h5, it.title)
            val navController =
                NavHelper.resolve(this, destinationId)
            navController?.navigate(action)
        }
        // LinearLayoutManager gives a single vertical column. Without a layout manager the
        // RecyclerView lays out no items.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        binding.recyclerView.setAdapter(adapter)
        return binding.root
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown, so viewCache entries do not outlive the destroyed view.
        clearViewCache()
    }
}
