/*
 * Builds the profile tab: a guest card showing a six-digit guest id, and rows that clear caches or
 * open the user agreement or privacy policy page. onViewMCreated turns off pull-to-refresh and
 * starts a looping scale pulse on the icon. The pulse is kept in a field so that onDestroyView can
 * remove its listener and cancel it. initMView wires up the clicks and stores a new guest id in
 * GuestSession only while the stored value is 0, so later views show the same id.
 */
package com.dorlaria.check.ui.tab5

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.android.base.glide.GlideCacheManager
import com.android.base.util.TaskRunner
import com.android.base.util.ToastUtils
import com.android.base.util.ViewUtils
import com.android.base.x5.X5Core
import com.fascispider.sm.R
import com.android.base.application.BaseApplication
import com.fascispider.sm.bus.function.helper.CacheManager
import com.fascispider.sm.bus.function.helper.PageUrlProvider
import com.fascispider.sm.bus.function.helper.track.TrackingHelper
import com.fascispider.sm.bus.page.BrowserManorActvity
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.core.store.GuestSession
import com.fascispider.sm.databinding.AFragmentMinenBinding
import com.fascispider.sm.common.ext.ClickDebouncer.singleClick
import com.fascispider.sm.common.ext.NavHelper
import com.dorlaria.check.PlanAFragmentDirections
import java.util.Random

class AMineFragment : BasePageFragment<AFragmentMinenBinding>() {

    companion object {
        /**
         * Returns a new instance with no arguments set.
         */
        fun create(): AMineFragment {
            return AMineFragment()
        }
    }

    val viewCache = mutableMapOf<Int, View>()

    /** The running pulse; it stops with its view, and a view made anew starts its own. */
    private var pulse: AnimatorSet? = null

    /**
     * Clears the Glide memory cache, hands ClearCacheCallback to TaskRunner, then clears the X5
     * cache and the CacheManager data and files. The success toast and click tracking follow
     * straight after these calls.
     */
    private fun clearCache() {
        GlideCacheManager.getInstance().clearMemoryCache()
        TaskRunner.execute(ClearCacheCallback())
        X5Core.clearCache(BaseApplication.getInstance().applicationContext, false)
        CacheManager.getInstance().clearData()
        CacheManager.getInstance().clearFiles()
        ToastUtils.show("清除成功")
        TrackingHelper.trackClick("我的", "清除缓存")
    }

    /**
     * The icon shrinks to 0.8 and back over 1000 ms. LoopingAnimatorListener restarts the set on
     * every end, so the pulse repeats until onDestroyView takes that listener off.
     */
    private fun startPulseAnimation() {
        val scaleUpX = ObjectAnimator.ofFloat(binding.icon, "scaleX", 1f, 0.8f, 1f)
        val scaleUpY = ObjectAnimator.ofFloat(binding.icon, "scaleY", 1f, 0.8f, 1f)

        val scaleUp = AnimatorSet()
        scaleUp.playTogether(scaleUpX, scaleUpY)
        scaleUp.setDuration(1000)
        scaleUp.interpolator = LinearInterpolator()
        scaleUp.addListener(LoopingAnimatorListener(scaleUp))
        scaleUp.start()
        // Kept so onDestroyView can reach the animator started for the current view.
        pulse = scaleUp
    }

    override fun onViewMCreated(view: View, savedInstanceState: Bundle?) {
        // refreshLayout comes from the base class. Disabling it turns off pull-to-refresh on this
        // tab.
        refreshLayout().isEnabled = false
        startPulseAnimation()
    }

    fun generateGuestId(): Int {
        val random = Random()
        // nextInt(900000) returns 0 to 899999, so the id falls in 100000 to 999999 and always has
        // six digits. For example, 0 gives 100000 and 899999 gives 999999.
        return random.nextInt(900000) + 100000
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): AFragmentMinenBinding {
        return AFragmentMinenBinding.inflate(inflater, container, false)
    }

    override suspend fun initMView() {
        // A long press toggles the visibility of guestIdText and tipView. Returning true consumes
        // the long press, so no click follows it.
        binding.userCard.setOnLongClickListener { view: View ->
            ViewUtils.toggleVisible(binding.guestIdText, binding.tipView)
            true
        }

        // A stored value of 0 means no id has been set. It is replaced once and then kept, so the
        // text below shows the same number each time.
        if (GuestSession.getGuestId() == 0) {
            GuestSession.setGuestId(generateGuestId())
        }
        binding.guestIdText.text = "游客${GuestSession.getGuestId()}"

        // Navigates without arguments. When resolve returns null, the tap does nothing.
        binding.userCard.singleClick(flag = false) {
            val action = PlanAFragmentDirections.actionWithoutArgs()
            NavHelper.resolve(this, destinationId)?.navigate(action)
        }
        binding.clearCacheItem.singleClick(flag = false) {
            clearCache()
        }
        binding.agreementItem.singleClick(flag = false) {
            // The browser page is started from hostActivity(), using the URL that PageUrlProvider
            // supplies.
            BrowserManorActvity.start(hostActivity(), PageUrlProvider.userAgreementUrl())
            TrackingHelper.trackClick("我的", "用户协议")
        }
        binding.privacyItem.singleClick(flag = false) {
            BrowserManorActvity.start(hostActivity(), PageUrlProvider.privacyPolicyUrl())
            TrackingHelper.trackClick("我的", "隐私政策")
        }
    }

    override fun getTitle(): String {
        return "我的"
    }

    override fun getIconRes(): Int {
        return R.drawable.smt_tab_ic_mine
    }

    override fun getSubtitle(): String {
        return "个人中心"
    }

    /**
     * Read by the userCard click as the id handed to NavHelper.resolve.
     */
    val destinationId
        get() = R.id.plan_detail


    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        // Listeners come off first because cancel ends the set, which calls onAnimationEnd.
        // LoopingAnimatorListener would otherwise start the pulse again on a view that is being
        // destroyed.
        pulse?.removeAllListeners()
        pulse?.cancel()
        super.onDestroyView()
        clearViewCache()
    }
}
