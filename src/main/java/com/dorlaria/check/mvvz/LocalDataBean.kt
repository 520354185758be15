package com.dorlaria.check.mvvz

import java.io.Serializable

/** A place or resource of the app's local data: its title, scenic spot and detail entries. */
data class LocalDataBean(
    val title: String = "",
    val scenicSpot: String = "",
    val detail: List<Detail> = emptyList(),
) : Serializable {

    data class Detail(val content: String = "") : Serializable
}
