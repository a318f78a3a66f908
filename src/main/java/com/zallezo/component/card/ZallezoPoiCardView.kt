/*
 * A MaterialCardView subclass that adds no behaviour of its own, usable from code or XML.
 */
package com.zallezo.component.card

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

class ZallezoPoiCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs)
