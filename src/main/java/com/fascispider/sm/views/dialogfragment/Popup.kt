package com.fascispider.sm.views.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * The app's popup: a dialog fragment that inflates its layout and hands the popup, that view and
 * the popup's disposables (disposed with it) to its on-show handler.
 */
class Popup : DialogFragment() {
    private var layoutRes = 0
    private var onShow: ((Popup?, View, CompositeDisposable) -> Unit)? = null
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val handler = onShow
        if (handler == null) { // made again by the system: the handler is gone with the old instance
            dismissAllowingStateLoss()
            return null
        }
        val view = inflater.inflate(layoutRes, container, false)
        handler(this, view, disposables)
        return view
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
