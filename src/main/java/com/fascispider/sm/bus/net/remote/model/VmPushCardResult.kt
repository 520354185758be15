package com.fascispider.sm.bus.net.remote.model

import com.fascispider.sm.bus.net.model.BaseVm

/** The answer of the real-name check: passed or not, with the server's message. */
class VmPushCardResult(private val passed: Boolean, private val message: String) : BaseVm() {
    fun passed() = passed

    fun message() = message

    override fun toString() = "VmPushCardResult(passed=$passed, message=$message)"
}
