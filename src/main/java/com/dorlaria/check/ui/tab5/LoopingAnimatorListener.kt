package com.dorlaria.check.ui.tab5

import android.animation.Animator
import android.animation.AnimatorSet

/**
 * Both cancel() and end() dispatch onAnimationEnd, so the loop stops only once this listener is
 * removed.
 */
class LoopingAnimatorListener(private val animatorSet: AnimatorSet) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    // Restarts the set when it ends so the animation keeps looping.
    override fun onAnimationEnd(animator: Animator) {
        animatorSet.start()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
