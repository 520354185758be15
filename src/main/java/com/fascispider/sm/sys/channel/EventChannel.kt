package com.fascispider.sm.sys.channel

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/** The app's in-process events, by name. */
private val events = MutableSharedFlow<String>(extraBufferCapacity = 16)

fun postEvent(name: String) {
    events.tryEmit(name)
}

/** Runs block on the main thread for each event of that name while the fragment's view lives. */
fun Fragment.subscribeEvents(name: String, block: () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        events.filter { it == name }.collect { block() }
    }
}
