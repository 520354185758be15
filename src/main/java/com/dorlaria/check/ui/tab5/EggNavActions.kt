/*
 * Returns argument-free directions for the R.id.action_aJudgeAlbum_to_aJudgeEgg action, which
 * APushFragment navigates with.
 */
package com.dorlaria.check.ui.tab5

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fascispider.sm.R

class EggNavActions {
    companion object {
        fun getEggDirections(): NavDirections =
            ActionOnlyNavDirections(R.id.action_aJudgeAlbum_to_aJudgeEgg)
    }
}
