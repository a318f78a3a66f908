/*
 * Forwards an owner's lifecycle events to two callbacks. ON_DESTROY runs dismiss, ON_RESUME runs
 * onResume, and every other event is ignored. Whoever builds the observer supplies what both
 * callbacks do.
 */
package com.zallezo.component.dialog.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @describe   监听生命周期
 */
class DialogLifecycleObserver(
    private val dismiss: () -> Unit,
    private val onResume: () -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss.invoke()
        } else if (event == Lifecycle.Event.ON_RESUME) {
            onResume.invoke()
        }
    }
}
