/*
 * Lets a component start and stop its voice animator and expose that animator's drawable.
 */
package com.zallezo.component.interfaces

import android.graphics.drawable.Drawable

interface IZallezoComponent {
    fun startVoiceAnimator()
    fun stopVoiceAnimator()
    fun getVoiceAnimatorDrawable(): Drawable?
}
