/*
 * Sets up a real-name popup and its submit check. Views come from RealNameHelper.findViewFor, and
 * RealNameHelper also wires the two clear buttons and the input listeners. On click, the checks
 * run in a fixed order: the name must be non-empty, then the ID must be non-empty, then
 * IDCardValidator must accept it, then IDCardInfoExtractor must give an age of at least 18. Only
 * when all four pass is RealNameHelper.submitRealName called. Each failure stops at a toast, and
 * the two empty-field cases also reveal their warning view.
 */
package com.dorlaria.check.utils

import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.android.base.util.LogUtils
import com.android.base.util.ToastUtils
import com.fascispider.sm.R
import com.fascispider.sm.sys.utils.idcard.IDCardInfoExtractor
import com.fascispider.sm.sys.utils.idcard.IDCardValidator
import com.fascispider.sm.views.dialogfragment.Popup
import io.reactivex.disposables.CompositeDisposable

/**
 * Every control is looked up in the popup's inflated content; disposables is handed on to the
 * submit call.
 */
internal class AIDCardInputShowHandler(private val helper: RealNameHelper) :
    Function3<Popup?, View, CompositeDisposable, Unit>
{
    override fun invoke(
        popup: Popup?,
        content: View,
        disposables: CompositeDisposable) {
        val tvWarnTip = RealNameHelper.findViewFor(helper, content, R.id.tv_warn_tip) as TextView
        val tvNameWarn = RealNameHelper.findViewFor(helper, content, R.id.tv_name_warn) as TextView
        val tvIdWarn = RealNameHelper.findViewFor(helper, content, R.id.tv_id_warn) as TextView
        val etRealName = RealNameHelper.findViewFor(helper, content, R.id.et_real_name) as EditText
        val etIdCard = RealNameHelper.findViewFor(helper, content, R.id.et_id_card) as EditText
        val tvSubmit = RealNameHelper.findViewFor(helper, content, R.id.tv_submit) as TextView
        val ivClearReal = RealNameHelper.findViewFor(helper, content, R.id.iv_clear_real) as ImageView
        RealNameHelper.setClearNameButton(helper, ivClearReal)
        val ivClear = RealNameHelper.findViewFor(helper, content, R.id.iv_clear) as ImageView
        RealNameHelper.setClearIdButton(helper, ivClear)
        // The visible-password variation shows the number as typed rather than masked.
        etIdCard.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        tvWarnTip.text = "根据国家要求，游戏用户应进行实名认证，我们承诺严格保护您的个人信息安全"
        // RealNameHelper attaches listeners covering both inputs, the submit button and both
        // warning views; the click handler below only ever sets warnings VISIBLE.
        RealNameHelper.bindInputListenersFor(helper, etRealName, etIdCard, tvSubmit, tvNameWarn, tvIdWarn)
        tvSubmit.setOnClickListener {
            // Trimming with it <= ' ' strips spaces and control characters, so whitespace-only
            // input counts as empty.
            val nameInput = etRealName.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(nameInput)) {
                val idInput = etIdCard.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(idInput)) {
                    tvIdWarn.visibility = View.VISIBLE
                    ToastUtils.show("请填写身份证号码")
                    return@setOnClickListener
                }
                // Both fields are read and trimmed again here, which yields the same strings
                // checked above.
                val idNumber = etIdCard.text.toString().trim { it <= ' ' }
                val realName = etRealName.text.toString().trim { it <= ' ' }
                // Only a masked form is logged: the last four characters stay and padStart fills
                // the rest with '*'. An 18-character number logs 14 stars followed by its last
                // four characters.
                LogUtils.d("身份证号==${idNumber.takeLast(4).padStart(idNumber.length, '*')}")
                // Validation runs first, so the age extractor only ever sees numbers the validator
                // accepted. A rejected number falls through to the error toast.
                if (IDCardValidator().isValid(idNumber)) {
                    // Users under 18 are not allowed
                    if (IDCardInfoExtractor(idNumber).getAge() < 18) {
                        ToastUtils.show("未成年用户限制使用～")
                        return@setOnClickListener
                    }
                    // The handler returns right after handing the button, disposables and both
                    // trimmed values to RealNameHelper, which decides the outcome.
                    RealNameHelper.submitRealName(helper, tvSubmit, disposables, idNumber, realName)
                    return@setOnClickListener
                }
                ToastUtils.show("证件号码有误，未完成实名认证")
                return@setOnClickListener
            }
            // This is reached only for an empty name. The ID field isn't examined in this case, so
            // only the name warning appears.
            tvNameWarn.visibility = View.VISIBLE
            ToastUtils.show("请填写姓名")
        }
    }
}
