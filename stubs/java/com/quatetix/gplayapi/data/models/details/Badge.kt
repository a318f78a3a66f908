// Stand-in for gplayapi's details Badge model.
package com.quatetix.gplayapi.data.models.details

import com.quatetix.gplayapi.data.models.Artwork

/**
 * Text fields default to empty strings; the others to null.
 */
data class Badge(
    val textMajor: String = "",
    val textMinor: String = "",
    val textMinorHtml: String? = null,
    val textDescription: String? = null,
    val artwork: Artwork? = null
)
