package com.fascispider.sm.bus.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch

/**
 * A page: its views come from [createBinding] and sit in a pull-to-refresh layout whose gesture
 * loads the data again. After [onViewMCreated], [initMView] runs ([loadData] too, on the first
 * view only), then the flows of [initMFlow] are collected while the view lives.
 */
abstract class BasePageFragment<VB : ViewBinding> : Fragment() {

    /** The views of the page, from onCreateView on. */
    lateinit var binding: VB
        private set

    private var loaded = false

    private lateinit var refresh: SwipeRefreshLayout

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container, savedInstanceState)
        refresh = SwipeRefreshLayout(inflater.context)
        refresh.addView(binding.root)
        // The pull belongs to the page's lists and web pages while any of them can still scroll up.
        refresh.setOnChildScrollUpCallback { _, child -> child?.canAnyScrollUp() == true }
        refresh.setOnRefreshListener {
            viewLifecycleOwner.lifecycleScope.launch {
                loadData()
                refresh.isRefreshing = false
            }
        }
        return refresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewMCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            initMView()
            if (!loaded) {
                loaded = true
                loadData()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { initMFlow() }
    }

    open fun onViewMCreated(view: View, savedInstanceState: Bundle?) {}

    /** Collects the page's flows; runs as long as the view lives. */
    open suspend fun initMFlow() {}

    open suspend fun initMView() {}

    open suspend fun loadData() {}

    fun refreshLayout(): SwipeRefreshLayout = refresh

    private fun View.canAnyScrollUp(): Boolean = isShown &&
        (canScrollVertically(-1) || this is ViewGroup && (0 until childCount).any { getChildAt(it).canAnyScrollUp() })

    fun hostActivity(): FragmentActivity = requireActivity()

    open fun finishHostActivity() {
        activity?.finish()
    }

    /** The page's back action (its own back button); pages go up from here. */
    open fun onBack() {}

    open fun getTitle(): String = ""

    /** The name of the page's tab. */
    open fun getDisplayName(): String = getTitle()

    open fun getSubtitle(): String = ""

    /** The icon of the page's tab. */
    open fun getIconRes(): Int = 0

    open fun getFragmentTag(): String = javaClass.simpleName

    /** Drops the views a page keeps beside its binding. */
    open fun clearViewCache() {}
}
