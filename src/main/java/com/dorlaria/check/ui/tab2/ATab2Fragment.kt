/*
 * Builds a home tab page with two lists of fixed topic cards, an animated header image and four
 * shortcut tiles. Any tap on a card or tile opens an HTML detail screen. Both lists are hardcoded
 * ShowData entries, handed to their adapters when the fragment is constructed. initMView then sets
 * each adapter's onClickData callback and layout manager and attaches it to its RecyclerView.
 * Every tap builds the same actionToHtmlDetail action from a page path and a title, and navigates
 * the controller that NavHelper resolves for getNavHostId(); the safe call skips navigation when
 * the resolver returns null.
 */
package com.dorlaria.check.ui.tab2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.fascispider.sm.R
import com.fascispider.sm.common.ext.NavHelper
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.databinding.AFragmentTwoBinding
import com.dorlaria.check.PlanAFragmentDirections
import com.dorlaria.check.ui.adapter.CommonHorAdapter
import com.dorlaria.check.ui.adapter.CommonRightAdapter
import com.dorlaria.check.ui.data.ShowData

class ATab2Fragment : BasePageFragment<AFragmentTwoBinding>() {
    /**
     * Keyed by Int. It is emptied in onDestroyView, so no View from a destroyed view hierarchy is
     * held after that point.
     */
    var viewCache = mutableMapOf<Int, View>()

    /**
     * Entries for the list bound to rvRight, with ids 1 to 7 in list order. The click handler
     * reads only each entry's h5 and title, so those two values decide where a tap leads and what
     * heading it shows.
     */
    private val rvRightArray = mutableListOf<ShowData>(
        ShowData(1,"流行音乐","结构短小、内容通俗、形式活泼、情感真挚，并被广大群众所喜爱和广泛传唱。","https://img1.baidu.com/it/u=2295279605,4109210212&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1202",
            "file:android_asset/page_1_1.html"),
        ShowData(2, "摇滚音乐", "通常由显著的人声伴以吉他、鼓和贝斯演出，也可能使用其他乐器。","https://img1.baidu.com/it/u=1211136483,2503646124&fm=253&fmt=auto&app=138&f=JPEG?w=346&h=500","file:android_asset/page_1_2.html"),
        ShowData(3, "民谣音乐", "民间流行的、富有民族色彩的歌曲，能体现一个民族的感情与习尚，具有独特的音阶与情调风格","https://img2.baidu.com/it/u=1790346580,3587992743&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=682","file:android_asset/page_1_3.html"),
        ShowData(4, "电子音乐", "电子音乐（Electronic Music）是使用电子乐器、计算机软件和数字技术创作的音乐形式","https://img2.baidu.com/it/u=311239003,2270159385&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=680","file:android_asset/page_1_4.html"),
        ShowData(5, "爵士音乐", "融合了非洲和欧洲的音乐传统，具有浓厚的节奏感和即兴性","https://img1.baidu.com/it/u=2653408450,1106127828&fm=253&fmt=auto&app=138&f=JPEG?w=392&h=427","file:android_asset/page_1_5.html"),
        ShowData(6, "轻音乐", "轻音乐，又称为“情调音乐”（Mood Music），是一种介于古典音乐和流行音乐之间的通俗音乐形式12。它以通俗方式诠释乐曲","https://img0.baidu.com/it/u=1723334866,1771323609&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=645","file:android_asset/page_1_6.html"),
        ShowData(7, "说唱音乐", "以说唱为主要表现形式的音乐","https://img2.baidu.com/it/u=1156157147,3522443771&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500","file:android_asset/page_1_7.html"),
    )

    /**
     * Built once, when the fragment is constructed, around the list above. The same adapter
     * instance is attached again each time initMView runs.
     */
    private val rightAdapter = CommonRightAdapter(rvRightArray)

    /**
     * Ten entries for the list bound to rvHor, with ids 1 to 10 in list order. As with
     * rvRightArray, only h5 and title reach the detail screen.
     */
    private val rvHorArray = mutableListOf<ShowData>(
        ShowData(1, "瑜伽", "通过各种体式的伸展、扭转和平衡，不仅能够增强身体的柔韧性和力量，还能帮助放松身心，减轻压力","https://img2.baidu.com/it/u=46004210,2853725368&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500", "file:android_asset/page_2_1.html"),
        ShowData(2, " 游泳", "这是一种全身性的锻炼方式，对关节的压力较小。","https://img0.baidu.com/it/u=1879880938,487338456&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=500","file:android_asset/page_2_2.html"),
        ShowData(3, "散步", "简单而有效的方式，呼吸新鲜空气，欣赏美景，让身心得到愉悦。", "https://img2.baidu.com/it/u=3489867596,4007012127&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500","file:///android_asset/page_2_3.html"),
        ShowData(4, "骑行", "既能锻炼身体，又能享受户外风景。长途骑行可以挑战自我，而城市骑行则能感受市井生活的魅力","https://img0.baidu.com/it/u=1616911643,1996659994&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500","file:android_asset/page_2_4.html"),
        ShowData(5, "按摩", "促进血液循环，缓解肌肉紧张和疲劳。给予有效的放松。", "https://img1.baidu.com/it/u=1487478021,4189395521&fm=253&fmt=auto&app=138&f=JPEG?w=321&h=300", "file:android_asset/page_2_5.html"),
        ShowData(6, "跳舞", "和好友相聚，分享彼此的生活故事，开怀大笑。良好的社交互动能带来快乐和支持，减轻心理负担。", "https://img2.baidu.com/it/u=970472702,35820136&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "file:android_asset/page_2_6.html"),
        ShowData(7, "冥想", "通过专注呼吸和放松身体，达到内心的平静和安宁，从而减轻焦虑和压力，提升精神状态。", "https://img0.baidu.com/it/u=3703400261,2188145325&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1062", "file:android_asset/page_2_7.html"),
        ShowData(8, "睡眠", "充足高质量的睡眠让身体得到充分的休息和恢复，有助于维持身体的正常功能和健康。", "https://img0.baidu.com/it/u=2106071442,1840721800&fm=253&fmt=auto&app=138&f=JPEG?w=533&h=400", "file:android_asset/page_2_8.html"),
        ShowData(9, "温泉浴", "温暖的泉水能够舒缓肌肉，放松神经，对身体有很好的保健作用。", "https://img2.baidu.com/it/u=2010057210,1240880693&fm=253&fmt=auto&app=120&f=JPEG?w=749&h=500", "file:android_asset/page_2_9.html"),
        ShowData(10, "登山", "在攀登的过程中，锻炼腿部力量和心肺功能，同时到达山顶时的成就感和美丽的风景能让人身心愉悦", "https://img0.baidu.com/it/u=3306590923,1589782829&fm=253&fmt=auto&app=138&f=JPEG?w=509&h=500", "file:android_asset/page_2_10.html"),
    )

    private val horizontalAdapter = CommonHorAdapter(rvHorArray)

    /**
     * getTitle and getDisplayName return the same literal, so both must be edited to keep the two
     * labels matched.
     */
    override fun getTitle(): String {
        return "首页"
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_tab1
    }

    override fun getDisplayName(): String {
        return "首页"
    }

    /**
     * Every navigation in this fragment resolves its controller through this id, so list taps and
     * tile taps all land in the same host.
     */
    fun getNavHostId(): Int = R.id.nav_host_two

    fun clearViews() {
        viewCache.clear()
    }


    /**
     * Clearing after super drops the cached views once the fragment's view hierarchy is being torn
     * down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AFragmentTwoBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself; attaching it here as well would add it twice.
        return  AFragmentTwoBinding.inflate(inflater,container,false)
    }


    override suspend fun loadData() {

    }

    override suspend fun initMView() {
        // The lambda receives the tapped ShowData. Its h5 becomes the page to load and its title
        // becomes the heading passed to the detail screen.
        rightAdapter.onClickData = {
            val action= PlanAFragmentDirections.actionToHtmlDetail(it.h5,it.title)
            NavHelper.resolve(this@ATab2Fragment,navHostId=getNavHostId())?.navigate(action)
        }
        // hostActivity() supplies the Context, and this LinearLayoutManager constructor uses its
        // default vertical orientation.
        binding.rvRight.layoutManager = LinearLayoutManager(hostActivity())
        binding.rvRight.adapter = rightAdapter

        // Same handler as the rvRight list, so a tap in either list behaves the same way apart
        // from which entry is passed in.
        horizontalAdapter.onClickData = {
            val action= PlanAFragmentDirections.actionToHtmlDetail(it.h5,it.title)
            NavHelper.resolve(this@ATab2Fragment,navHostId=getNavHostId())?.navigate(action)
        }
        binding.rvHor.layoutManager = LinearLayoutManager(hostActivity())
        binding.rvHor.adapter = horizontalAdapter


        // Glide.with(this) binds the request to the fragment's lifecycle, so the load is paused
        // and cleared along with it. asGif decodes the bundled asset as an animated GIF rather
        // than a still frame.
        Glide.with(this)
            .asGif()
            .load("file:///android_asset/a_two_head.gif")
            .into(binding.ivHead)

        // Each tile calls one of the open helpers below, and each helper opens one fixed asset
        // page with one fixed title.
        binding.itemLiterature.setOnClickListener {
            openLiterature(it)
        }
        binding.itemNovel.setOnClickListener {
            openNovel(it)
        }
        binding.itemShortStory.setOnClickListener {
            openShortStory(it)
        }
        binding.itemStudy.setOnClickListener {
            openStudy(it)
        }
    }

    override fun onViewMCreated(view: View, savedInstanceState: Bundle?) {
    }

    inner class ViewPagerAdapter protected constructor() : FragmentStateAdapter(this@ATab2Fragment) {

        private lateinit var fragments: List<Fragment>

        override fun createFragment(position: Int) = fragments[position]

        override fun getItemCount() = fragments.size
    }

    /**
     * Takes the same navigation path as the list taps, but the page path and title are constants
     * instead of values taken from a ShowData.
     */
    private fun openLiterature(it: View) {
        val action= PlanAFragmentDirections.actionToHtmlDetail("file:android_asset/page_title_wenxue.html","文学阅读")
        NavHelper.resolve(this, navHostId=getNavHostId())?.navigate(action)
    }

    private fun openNovel(it: View) {
        val action= PlanAFragmentDirections.actionToHtmlDetail("file:android_asset/page_title_xiaoshuo.html","小说阅读")
        NavHelper.resolve(this, navHostId=getNavHostId())?.navigate(action)
    }

    private fun openShortStory(it: View) {
        val action= PlanAFragmentDirections.actionToHtmlDetail("file:android_asset/page_title_duan.html","短故事阅读")
        NavHelper.resolve(this, navHostId=getNavHostId())?.navigate(action)
    }
    private fun openStudy(it: View) {
        val action= PlanAFragmentDirections.actionToHtmlDetail("file:android_asset/page_title_xuexi.html","学习资料阅读")
        NavHelper.resolve(this, navHostId=getNavHostId())?.navigate(action)
    }


    companion object Factory {
        /**
         * Attaches an empty argument Bundle, so arguments is non-null for any code that reads it
         * after create().
         */
        fun create(): ATab2Fragment{
            val args = Bundle()
            val fragment = ATab2Fragment()
            fragment.arguments = args
            return fragment
        }
    }
}
