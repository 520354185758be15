/*
 * Builds a bottom-tab screen that holds four page fragments in a ViewPager2, with swiping turned
 * off, so pages change only through the linked TabLayout. The single fragments list drives
 * everything: the adapter pages, each tab's custom view (name and icon), and the tab listener's
 * title-bar updates, so list index, page position and tab position must stay in step. When a tab
 * is selected, the listener marks only that tab's views as selected and rewrites the title bar.
 * The page titled "记录" also gets a "新建" right button that calls addRiji on that page. Finishing
 * the host also calls tryFinish when the host is an AppActivity.
 */
package com.dorlaria.check

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.databinding.AFragmentMainBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.dorlaria.check.adapter.MainFragmentAdapter
import com.dorlaria.check.ui.imgs.ImageFragment
import com.dorlaria.check.ui.riji.RiJiFragment
import com.dorlaria.check.ui.tab2.ATab2Fragment
import com.dorlaria.check.ui.tab5.AMineFragment
import org.cocos2dx.javascript.AppActivity

  class PlanAFragment
      :
      BasePageFragment<AFragmentMainBinding>() {
    /**ViewPager2适配器*/
    private lateinit var mFragmentAdapter: MainFragmentAdapter

    /**
     * Fragment List
     */
    private val fragments = ArrayList< BasePageFragment<*>>()
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AFragmentMainBinding {
        // Passes false for attachToParent because the fragment framework adds the returned root
        // view to the container itself.
        return AFragmentMainBinding.inflate(inflater, container, false)
    }


    // Runs the base finish logic first, then also calls tryFinish, but only when the host activity
    // is an AppActivity.
    override fun finishHostActivity() {
        super.finishHostActivity()
        // 安全地调用Activity方法
        if (hostActivity() is AppActivity){
            (hostActivity() as AppActivity).tryFinish()
        }

    }

    override suspend fun initMFlow() {

    }

    override suspend fun loadData() {

    }

    override suspend fun initMView() {
        // Runs on every view creation, so the immersion bar settings are applied again each time
        // the view is rebuilt.
        ImmersionBar.with(this)
            .init()
        // 初始化Fragment列表
        // The pages are made once: a view made again (back from another page) keeps them.
        if (fragments.isEmpty()) {
        // The order here fixes positions 0 to 3 (ATab2, Image, RiJi, AMine), and the tab and
        // title-bar code indexes this list by those positions.
        fragments.add(ATab2Fragment.create())

        fragments.add(ImageFragment.newInstance())


        //日记本
        // The title bar "新建" click reaches this same instance through the pages list.
        fragments.add(RiJiFragment.newInstance())


        //我的
        fragments.add(AMineFragment.create())
        }

        // 设置ViewPager2适配器
        mFragmentAdapter = MainFragmentAdapter(this, fragments)
        // A new adapter is made on each view creation, but it wraps the same retained list of page
        // instances.
        binding.viewPager.adapter = mFragmentAdapter
        // With the limit equal to the page count (4), all pages stay alive, so switching tabs does
        // not rebuild them.
        binding.viewPager.offscreenPageLimit = fragments.size


        // Swiping is off, so only tab clicks change the page; the mediator was built with smooth
        // scrolling off, so the jump is direct.
        binding.viewPager.isUserInputEnabled = false

        // 先设置TitleBar标题
        binding.titleBar.setTitleText(fragments[0].getTitle())
        /**使用TabLayoutMediator来关联TabLayout和ViewPager2*/
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, true, false
        ) { tab: TabLayout.Tab, position: Int ->
            setupTab(tab, position)
        }.attach()


        // 添加Tab选中监听器
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The loop uses fragments.size as the tab count, which assumes exactly one tab for
            // each page.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    for (i in 0 until fragments.size) {
                        val tabView = binding.tabLayout.getTabAt(i)
                        val tv: TextView? = tabView?.customView?.findViewById(R.id.title)
                        val iv: ImageView? = tabView?.customView?.findViewById(R.id.iconImageView)
                        tv?.isSelected = tab.position == i
                        iv?.isSelected = tab.position == i
                    }

                    // The branch is chosen by the page's title text, and the click handler's cast
                    // to RiJiFragment assumes the page titled "记录" is that fragment.
                    if ("记录"==fragments[tab.position].getTitle()){
                        // 处理点击事件
                        Log.e(getFragmentTag(), "tab.position=${tab.position}")
                        binding.titleBar.run {
                            setTitleText(fragments[tab.position].getTitle())//传递标题
                            setRightVisible(true)//显示菜单
                            setRightText("新建")
                            // The handler captures tab.position when the tab is selected, and it
                            // is set again each time this tab is chosen.
                            setOnRightClick( {
                                Log.e(getFragmentTag(), "setMenuClick")
                                (fragments[tab.position] as RiJiFragment).addRiji()

                            })

                        }
                        return
                    }else {
                        binding.titleBar.run {
                            setTitleText(fragments[tab.position].getTitle())//传递标题
                            // Only the right button's visibility is changed here; the last click
                            // handler set on it stays in place.
                            setRightVisible(false)//隐藏菜单
                        }
                    }

                }
            }

            // No-op; nothing is reset when a tab loses selection.
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // No-op; selecting the current tab again does not refresh the title bar.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * 设置Tab
     * @param tab TabLayout.Tab
     * @param position Int
     */
    private fun setupTab(tab: TabLayout.Tab, position: Int) {
        //Tab底部栏
        tab.setCustomView(R.layout.base_tab_custom)
        //控件
        val tabTitle: TextView? = tab.customView?.findViewById(R.id.title)
        val tabIcon: ImageView? = tab.customView?.findViewById(R.id.iconImageView)
        // The tab label comes from getDisplayName, while the title bar uses getTitle, so a page
        // can show different text in each place.
        tabTitle?.text = fragments[position].getDisplayName()
        // The icon set here is toggled between selected and unselected by the tab listener through
        // isSelected.
        tabIcon?.setImageResource(fragments[position].getIconRes())

    }


    override fun onViewMCreated(view: View, savedInstanceState: Bundle?) {

    }

    // Title of this container page itself, separate from the titles of its child pages.
    override fun getTitle(): String {
        return "A面"
    }

    //辞书
    val viewCache = mutableMapOf<Int, View>()

    // Empties the view cache map so it holds no View references.
    fun clearViews() {
        viewCache.clear()
    }

    // Clears the cache once the view hierarchy is torn down, so cached Views do not outlive the
    // views they came from.
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
