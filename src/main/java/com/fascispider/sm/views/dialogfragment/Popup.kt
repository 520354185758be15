package com.fascispider.sm.views.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * The app's popup: a dialog fragment that inflates its layout and hands the popup, that view and
 * the popup's disposables (disposed with it) to its on-show handler.
 */
class Popup : DialogFragment() {
    private var layoutRes = 0
    private lateinit var onShow: (Popup?, View, CompositeDisposable) -> Unit
    private val disposables = CompositeDisposable()
    private lateinit var size: ViewGroup.LayoutParams

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflated against a parent, so that the root keeps the size its layout asks for
        val view = inflater.inflate(layoutRes, FrameLayout(inflater.context), false)
        size = view.layoutParams
        onShow(this, view, disposables)
        return view
    }

    /** The window takes the size of the layout's root, and the layout draws its own background. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(size.width, size.height)
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        fun show(activity: FragmentActivity, layoutRes: Int, onShow: (Popup?, View, CompositeDisposable) -> Unit): Popup {
            val popup = Popup()
            popup.layoutRes = layoutRes
            popup.onShow = onShow
            popup.show(activity.supportFragmentManager, "Popup")
            return popup
        }

        @JvmStatic
        fun dismiss(popup: Popup) {
            popup.dismissAllowingStateLoss()
        }
    }
}
