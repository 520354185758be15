package com.fascispider.sm.bus.application

import com.android.base.application.BaseApplication

/** The app's application class (named in the manifest). */
class App : BaseApplication()
