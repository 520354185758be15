/*
 * Groups a list of LocalDataBean items under one category label.
 */
package com.dorlaria.check.ui.data

import com.fascispider.sm.bus.net.model.BaseVm
import com.dorlaria.check.mvvz.LocalDataBean

data class CategoryData (
    val category: String = "",
    val datas: List<LocalDataBean> = emptyList(),
): BaseVm()
