/*
 * Inflates the text item layout from the toggle's context, casts its root to TextView and sets the
 * text. The view is not attached to parent, which only supplies layout parameters, so the caller
 * must add it.
 */
package com.zallezo.component.toggle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zallezo.component.R

fun inflateToggleHorizontalTextItemView(toggle: ZallezoToggle, text: String, parent: ViewGroup): View =
    (LayoutInflater.from(toggle.context)
        .inflate(R.layout.zallezo_toggle_item_text_layout, parent, false) as TextView).apply { this.text = text }
