/*
 * Creates the dialog and its content view once; each setter then finds its view in that dialog by
 * ID and updates it, before or after show.
 */
package com.fascispider.sm.views.view

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.android.base.glide.ImageLoader
import com.fascispider.sm.R

/** A dialog with an app's icon and name and the progress of its download. */
class DownloadProgressView(private val activity: Activity) {
    /**
     * The dialog is built on activity, so it shows over that activity's window.
     */
    private val dialog = Dialog(activity).apply { setContentView(R.layout.view_download_progress) }

    fun setTitle(title: String) {
        dialog.findViewById<TextView>(R.id.tv_title).text = title
    }

    fun setIcon(url: String) {
        ImageLoader.with(activity).load(url).into(dialog.findViewById<ImageView>(R.id.iv_icon))
    }

    fun setProgress(progress: Int) {
        // ProgressBar clamps the value into its own range, so values outside it do not throw.
        dialog.findViewById<ProgressBar>(R.id.pb_progress).progress = progress
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
