// Replacement for the base library's image loader (the library is not served): Glide's request
// managers.
package com.android.base.glide

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object ImageLoader {
    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
