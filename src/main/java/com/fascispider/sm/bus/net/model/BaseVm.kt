package com.fascispider.sm.bus.net.model

import java.io.Serializable

/** The base of the app's data models. */
open class BaseVm : Serializable
