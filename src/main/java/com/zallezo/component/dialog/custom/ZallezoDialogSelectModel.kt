/*
 * Holds one selectable dialog entry: its text, whether it starts checked, and an optional tag.
 */
package com.zallezo.component.dialog.custom

data class ZallezoDialogSelectModel(val content: String, val checked: Boolean = false, val tag: String = "")
