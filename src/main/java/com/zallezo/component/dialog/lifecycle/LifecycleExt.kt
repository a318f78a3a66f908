/*
 * Registers a dialog builder's dialogLifecycleObserver on a LifecycleOwner and returns the same
 * builder, so calls can be chained. The top-level function only delegates to the
 * ZallezoDialogCreateRight extension, under the distinct JVM name zallezoLifecycleOwnerOf.
 */
package com.zallezo.component.dialog.lifecycle

import androidx.lifecycle.LifecycleOwner

import com.zallezo.component.dialog.ZallezoDialogCreate
import com.zallezo.component.dialog.ZallezoDialogCreateRight

fun ZallezoDialogCreate.zallezoLifecycleOwner(owner: LifecycleOwner): ZallezoDialogCreate {
    owner.lifecycle.addObserver(dialogLifecycleObserver)
    return this
}

fun ZallezoDialogCreateRight.zallezoLifecycleOwner(owner: LifecycleOwner): ZallezoDialogCreateRight {
    owner.lifecycle.addObserver(dialogLifecycleObserver)
    return this
}

@JvmName("zallezoLifecycleOwnerOf")
fun zallezoLifecycleOwner(create: ZallezoDialogCreateRight, owner: LifecycleOwner) = create.zallezoLifecycleOwner(owner)
