package com.fascispider.sm.sys.net

import androidx.lifecycle.ViewModel

/** The base of the app's view models. */
open class BaseMViewModel : ViewModel()
