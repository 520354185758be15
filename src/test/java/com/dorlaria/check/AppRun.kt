/*
 * Drives the app's single activity under Robolectric for the UI tests. launch clears the diary
 * database's static instance and pauses frames, then idles the main looper until the first page is
 * built. After that, idle, click and settle move the paused clock, so every view change a test
 * checks follows one of them; settle polls because some work runs on other threads. nav and page
 * reach the NavHostFragment that holds every screen, and texts walks a view tree for what is
 * visible.
 */
package com.dorlaria.check

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dorlaria.check.room.riji.ADiaryDatabase
import com.fascispider.sm.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Runs the app as a user would: launch, wait, and find the page on show. */
object AppRun {
    /**
     * Call this before the other helpers in a test: the database reset and the paused
     * choreographer hold for the rest of the run. The 1000 ms idle lets the start page's posted
     * work run before the activity is returned.
     */
    fun launch(): PlanAActivity {
        // One process per run in real life: no diary database left open by an earlier test.
        ReflectionHelpers.setStaticField(ADiaryDatabase::class.java, "instance", null)
        // The Mine tab's icon pulses for ever: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        // setup() takes the activity through create, start, resume and visible before the clock
        // moves at all.
        val activity = Robolectric.buildActivity(PlanAActivity::class.java).setup().get()
        idle(1000)
        return activity
    }

    /** Lets the clock run; a second step runs what the last frame posted (e.g. pages made anew). */
    fun idle(millis: Long = 600) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // Each call advances the looper by millis plus 100, so idle() moves it 700 ms and
        // idle(100) moves it 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Waits for work on other threads (database, Glide) and what it posts back; until may fail meanwhile. */
    fun settle(until: () -> Boolean) {
        // Each round advances the looper 150 ms (50 plus idle's extra 100) and sleeps 20 ms of
        // real time. After 100 rounds that is 15 s of looper time and at least 2 s of wall time.
        repeat(100) {
            idle(50)
            // getOrDefault turns a thrown exception into false, so a condition may read views that
            // are not built yet.
            if (runCatching(until).getOrDefault(false)) return
            Thread.sleep(20)
        }
        // Throws IllegalStateException, which fails the calling test.
        error("gave up waiting")
    }

    fun nav(activity: PlanAActivity): NavController = host(activity).navController

    /**
     * The screen on show is the nav host's primary navigation fragment. The !! throws if there is
     * none.
     */
    fun page(activity: PlanAActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    fun click(view: View) {
        // performClick runs the listener at once, and the idle that follows lets navigation and
        // posted UI work finish.
        view.performClick()
        idle()
    }

    /** The texts a window shows, in order (a field's hint while it is empty). */
    fun texts(view: View): List<String> = when {
        // A view that is hidden, by itself or by an ancestor, or that lies wholly off screen adds
        // nothing, and neither do its children.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        // An EditText is a TextView too, so an empty field reports its hint. Blank results are
        // dropped, so one text view adds at most one entry.
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
        // Children are read depth-first in child order, which gives the texts in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The cast fails if the container holds a fragment that is not a NavHostFragment.
     */
    private fun host(activity: PlanAActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.a_nav_host_fragment) as NavHostFragment
}
