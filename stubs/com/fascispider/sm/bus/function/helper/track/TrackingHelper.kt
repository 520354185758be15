// Stand-in for the app's analytics (the analytics SDK is not part of this program): logs each event.
package com.fascispider.sm.bus.function.helper.track

import android.util.Log

object TrackingHelper {
    private const val TAG = "TrackingHelper"

    fun trackClick(page: String, element: String) {
        Log.i(TAG, "click $page/$element")
    }

    fun trackPageView(pageName: String?, elementUri: String?) {
        Log.i(TAG, "page view $pageName $elementUri")
    }

    fun trackElement(elementPage: String?, elementName: String?, elementUri: String?) {
        Log.i(TAG, "element $elementPage/$elementName $elementUri")
    }
}
