/*
 * Shows the about page: a bold title, a back control, a version line, the app channel, and two
 * rows that open the user agreement and privacy policy pages in an in-app browser.
 * BasePageFragment asks createBinding for the layout and then calls onViewMCreated to fill it. The
 * back control calls onBack, which calls navigateUp on the controller that NavHelper resolves for
 * this page.
 */
package com.dorlaria.check.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.application.BaseApplication
import com.android.base.util.ViewUtils
import com.fascispider.sm.R
import com.fascispider.sm.bus.function.helper.PageUrlProvider
import com.fascispider.sm.bus.function.helper.track.TrackingHelper
import com.fascispider.sm.bus.page.BrowserManorActvity
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.common.ext.ClickDebouncer.singleClick
import com.fascispider.sm.common.ext.NavHelper
import com.fascispider.sm.databinding.AAboutBinding
import java.util.Locale

class AboutFragment : BasePageFragment<AAboutBinding>() {

    override fun getTitle(): String = "关于"

    // Id of this page's navigation destination
    fun getNavigationId(): Int = R.id.aboutFragment

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): AAboutBinding{
        // attachToRoot is false because the fragment, not the inflater, adds the root view to the
        // container.
        return AAboutBinding.inflate(inflater, container, false)
    }

    override fun onViewMCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.setBold(binding.tvTitle)
        binding.tvTitle.text = "关于"
        binding.tvBack.singleClick {
            onBack()
        }
        binding.tvVersion.text = String.format(Locale.CHINA, "版本号: %s", "1.1.1")
        val channel = BaseApplication.getInstance().getChannel()
        binding.tvChannel.text = channel
        binding.tvUserAgreement.singleClick {
            // Each row starts the browser activity first and then records the click, using the
            // same tracking group for both rows.
            BrowserManorActvity.start(hostActivity(), PageUrlProvider.userAgreementUrl())
            TrackingHelper.trackClick("我的", "用户协议")
        }
        binding.tvPrivacyPolicy.singleClick {
            BrowserManorActvity.start(hostActivity(), PageUrlProvider.privacyPolicyUrl())
            TrackingHelper.trackClick("我的", "隐私政策")
        }
    }

    override fun onBack() {
        // The ?. call skips navigateUp when resolve returns null, so back then does nothing.
        NavHelper.resolve(this, getNavigationId())?.navigateUp()
    }

}
