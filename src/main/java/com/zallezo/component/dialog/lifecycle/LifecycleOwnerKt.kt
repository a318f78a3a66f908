package com.zallezo.component.dialog.lifecycle

import androidx.lifecycle.LifecycleOwner
import com.zallezo.component.dialog.ZallezoDialogCreateRight

fun zallezoLifecycleOwner(create: ZallezoDialogCreateRight, owner: LifecycleOwner) =
    create.zallezoLifecycleOwner(owner)
