package com.fascispider.sm.bus.net.remote.model

import com.fascispider.sm.bus.net.model.BaseVm

/** The city the server places the user in. */
class VmCheckCity(private val cityName: String) : BaseVm() {
    fun getCityName() = cityName
}
