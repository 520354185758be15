/*
 * Drives a real-name form shown in a Popup: show keeps the popup, and the form's on-show handler
 * uses the companion functions to inject the two clear buttons, bind the input watchers, and
 * submit. The clear buttons must be set before bindInputListenersFor runs, because initViewHolder
 * dereferences them with !!. Submission calls RealNameService.verify and hands the result to
 * RealNameSubscriber. On a pass it runs LocalIdPushAction and passes the kept popup to
 * Popup.dismiss. On a failure the submit view is disabled and becomes a 16-second countdown label
 * until it is re-enabled.
 */
package com.dorlaria.check.utils

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.base.util.DateUtils
import com.android.base.util.LogUtils
import com.android.base.util.RxUtils
import com.android.base.util.ToastUtils
import com.android.base.util.ViewUtils
import com.fascispider.sm.bus.net.remote.base.BaseObserver
import com.fascispider.sm.bus.net.remote.model.VmPushCardResult
import com.fascispider.sm.views.dialogfragment.Popup
import com.dorlaria.check.LocalIdPushAction
import com.dorlaria.check.net.api.RealNameService
import com.fascispider.sm.R
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

class RealNameHelper {

    /**
     * Set only through setClearNameButton; it stays null until then, and initViewHolder would
     * throw.
     */
    private var clearNameButton: ImageView? = null
    private var clearIdButton: ImageView? = null
    /**
     * Assigned by show and read with !! by RealNameSubscriber, so a passing result must arrive
     * after show.
     */
    private var popup: Popup? = null
    /**
     * Holds at most one live timer, because startCountdown cancels and replaces any earlier one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The submit view is selected only while both fields are non-blank after trimming characters
     * <= ' '. For example, name "张三" with number "   " leaves it unselected.
     */
    private fun initViewHolder(
        inputName: EditText,
        inputNumber: EditText,
        btnSubmit: TextView,
        notStandardNameTv: TextView,
        notStandardIdTv: TextView,
    ) {
        clearNameButton!!.setOnClickListener {
            inputName.setText("")
        }
        clearIdButton!!.setOnClickListener {
            inputNumber.setText("")
        }

        inputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    notStandardNameTv.visibility = View.INVISIBLE
                    ViewUtils.show(clearNameButton)
                } else {
                    ViewUtils.hide(clearNameButton)
                }
                // Both fields are re-read instead of using s, because a watcher on either field
                // has to judge the pair.
                val isName = inputName.text.toString().trim { it <= ' ' }.isNotEmpty()
                val isPaperNumber = inputNumber.text.toString().trim { it <= ' ' }.isNotEmpty()
                btnSubmit.isSelected = isName && isPaperNumber
            }

            override fun afterTextChanged(s: Editable) {
                // The trimmed text goes through filterText with nonChinesePattern, and the result
                // is passed with the field to RegexUtils.fengeNumber.
                RegexUtils.fengeNumber(inputName, filterText(nonChinesePattern, s.toString().trim { it <= ' ' }))
            }
        })

        inputNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Mirrors the name watcher: the ID warning is hidden and the ID clear button is
            // toggled.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    notStandardIdTv.visibility = View.INVISIBLE
                    ViewUtils.show(clearIdButton)
                } else {
                    ViewUtils.hide(clearIdButton)
                }
                val isName = inputName.text.toString().trim { it <= ' ' }.isNotEmpty()
                val isPaperNumber = inputNumber.text.toString().trim { it <= ' ' }.isNotEmpty()
                btnSubmit.isSelected = isName && isPaperNumber

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * 16s计时
     */
    private fun startCountdown(text: TextView) {
        // The old timer is cancelled first, so two timers never write to the same view.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        countDownTimer = CodeCountdownTimer(text)
        countDownTimer!!.start()
    }

    /**
     * Runs for 16000 ms and ticks every 1000 ms. Each tick writes
     * DateUtils.formatCountdown(remaining ms) into the view, for example about 15000 on the first
     * tick.
     */
    private class CodeCountdownTimer//倒计时16s，每隔1秒回调一次onTick方法
        (private var textView: TextView?) : CountDownTimer(16000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val time = DateUtils.formatCountdown(millisUntilFinished)
            textView?.text = time
        }

        // Restores the "提交" label and re-selects and re-enables the view, so the user can submit
        // again.
        override fun onFinish() {
            textView?.let {
                it.text = "提交"
                it.isSelected = true
                it.setEnabled(true)
            }

        }
    }

    /**
     * Keeps the helper so it can reach the private popup and startCountdown after the request
     * completes.
     */
    private class RealNameSubscriber(
        compositeDisposable: CompositeDisposable,
        var helper: RealNameHelper,
        private val countdownTextView: TextView,
    ) : BaseObserver<VmPushCardResult>(compositeDisposable) {
        override fun onSuccess(result: VmPushCardResult) {
            LogUtils.log("当前结果===" + result + "==" + Thread.currentThread().name)
            if (!TextUtils.isEmpty(result.message())) {
                ToastUtils.showMessage(result.message())
            }
            // On failure the submit view is locked and turned into the countdown display until
            // onFinish re-enables it.
            if (result.passed()) {
                LocalIdPushAction()
                Popup.dismiss(helper.popup!!)
            } else {
                countdownTextView.setEnabled(false)
                countdownTextView.isSelected = false
                helper.startCountdown(countdownTextView)
            }
        }
    }

    /**
     * Shows a waiting toast and delays the verify emission by one second. Schedulers come from
     * RxUtils.applySchedulers, and the request is tied to the caller's CompositeDisposable through
     * BaseObserver.
     */
    private fun subRealInfo(
        countdownTextView: TextView,
        compositeDisposable: CompositeDisposable,
        name: String,
        idNumber: String,
    ) {
        ToastUtils.showWaiting("实名认证中请稍等~")
        RealNameService.getInstance().verify(name, idNumber)
            .delay(1, TimeUnit.SECONDS)
            .compose(RxUtils.applySchedulers())
            .subscribe(RealNameSubscriber(compositeDisposable, this, countdownTextView))
    }

    /**
     * V is inferred at the call site, so a wrong target type fails only when the result is used.
     */
    private fun <V : View> findView(view: View, id: Int): V {
        return view.findViewById(id)
    }

    /** Shows the real-name form; the popup is kept so a passing check can close it. */
    fun show(activity: FragmentActivity) {
        // The helper itself is passed to the handler, which calls back through the companion
        // functions.
        popup = Popup.show(activity, R.layout.pop_real_name, AIDCardInputShowHandler(this))
    }

    companion object {
        /**
         * Character class that matches any character outside U+4E00 to U+9FA5, the basic CJK
         * Unified Ideographs block.
         */
        var nonChinesePattern = "[^\u4e00-\u9fa5]"

        // The form's on-show handler reaches the helper's private members through these.
        fun findViewFor(helper: RealNameHelper, view: View, id: Int): View = helper.findView(view, id)

        /**
         * Must be called before bindInputListenersFor.
         */
        fun setClearNameButton(helper: RealNameHelper, button: ImageView) { helper.clearNameButton = button }

        fun setClearIdButton(helper: RealNameHelper, button: ImageView) { helper.clearIdButton = button }

        fun bindInputListenersFor(helper: RealNameHelper, name: EditText, number: EditText, submit: TextView, nameWarn: TextView, idWarn: TextView) =
            helper.initViewHolder(name, number, submit, nameWarn, idWarn)

        /**
         * Takes idNumber before name and swaps them for subRealInfo's (name, idNumber) order.
         */
        fun submitRealName(helper: RealNameHelper, submit: TextView, disposable: CompositeDisposable, idNumber: String, name: String) =
            helper.subRealInfo(submit, disposable, name, idNumber)
    }

    /**
     * Joins every match of pattern in content after removing '[' and ']'. With nonChinesePattern,
     * "张a[b]" matches "a", "[", "b", "]" and yields "ab"; empty content yields "".
     */
    fun filterText(pattern: String, content: String): String {
        val strBuffer = StringBuffer()
        val p: Pattern = Pattern.compile(pattern)
        val m: Matcher = p.matcher(content)
        while (m.find()) {
            strBuffer.append(m.group().replace("[", "").replace("]", ""))
        }
        return strBuffer.toString()
    }

}
