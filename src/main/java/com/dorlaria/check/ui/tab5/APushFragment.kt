/*
 * Shows a feedback form with a submit button that accepts any non-blank text, toasts and navigates
 * up, while blank input only gets a prompt. Every navigation call resolves the controller from the
 * nav host returned by getNavId. Two overlay views share lastTapTime: a tap on the first stores
 * the time, and a tap on the second reads it to decide whether to navigate. viewCache is emptied
 * when the view is destroyed.
 */
package com.dorlaria.check.ui.tab5

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.util.ToastUtils
import com.fascispider.sm.R
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.common.ext.ClickDebouncer.singleClick
import com.fascispider.sm.common.ext.NavHelper
import com.fascispider.sm.databinding.AFragmentPushBinding
import com.fascispider.sm.views.other.TapTouchListener

class APushFragment : BasePageFragment<AFragmentPushBinding>() {

    /**
     * Milliseconds of the last eggView1 tap. It starts at 0, so an eggView2 tap before any
     * eggView1 tap gives a huge difference and never passes the 3000 ms check.
     */
    var lastTapTime = 0L

    val viewCache = mutableMapOf<Int, View>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): AFragmentPushBinding {
        return AFragmentPushBinding.inflate(inflater, container, false)
    }

    override fun onViewMCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.apply {
            setTitleText("建议反馈")
            setOnBackClick {
                NavHelper.resolve(this@APushFragment, getNavId())?.navigateUp()
            }
        }

        binding.tvSubmit.singleClick {
            // The text is trimmed, so input of only spaces counts as empty and gets the prompt
            // instead of closing the page.
            val inputText = binding.etFeedback.text.toString().trim()
            if (inputText.isNotEmpty()) {
                ToastUtils.show("提交成功")
                NavHelper.resolve(this@APushFragment, getNavId())?.navigateUp()
            } else {
                ToastUtils.show("请输入您的反馈建议")
            }
        }

        // hostActivity() is captured once here, and the eggView2 listener refuses to navigate if
        // it was null at bind time.
        bindEggListeners(hostActivity(), binding.eggView1, binding.eggView2)
    }

    // A tap on eggView2 within 3 seconds of a tap on eggView1 opens the hidden page
    fun bindEggListeners(activity: Activity?, eggView1: View, eggView2: View) {
        eggView1.setOnTouchListener(TapTouchListener(object : TapTouchListener.OnTapListener {
            override fun onTap() {
                lastTapTime = System.currentTimeMillis()
            }
        }))
        eggView2.setOnTouchListener(TapTouchListener(object : TapTouchListener.OnTapListener {
            override fun onTap() {
                // Example: an eggView1 tap at 10000 followed by an eggView2 tap at 12500 gives
                // 2500 < 3000, so it navigates. An eggView2 tap at 13000 gives exactly 3000, which
                // fails the check, and nothing happens.
                if (System.currentTimeMillis() - lastTapTime < 3000 && activity != null) {
                    val direction = EggNavActions.getEggDirections()
                    // The ?. skips navigation when NavHelper.resolve finds no controller.
                    NavHelper.resolve(this@APushFragment, getNavId())?.navigate(direction)
                }
            }
        }))
    }

    override fun onBack() {
        super.onBack()
        NavHelper.resolve(this, getNavId())?.navigateUp()
    }

    override fun getTitle(): String = ""

    /**
     * Every navigateUp and navigate call in this class uses this host id.
     */
    fun getNavId(): Int = R.id.a_nav_host_fragment

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
