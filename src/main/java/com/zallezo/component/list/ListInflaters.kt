package com.zallezo.component.list

import android.content.Context
import android.view.ViewGroup

/**
 * Plain-call twins of the Context.inflateXxxLayout helpers, for callers that pass the context first.
 */
fun inflateRadioLayout(context: Context, parent: ViewGroup) = context.inflateRadioLayout(parent)
fun inflateSwitchLayout(context: Context, parent: ViewGroup) = context.inflateSwitchLayout(parent)
fun inflateAvatarTextLayout(context: Context, parent: ViewGroup) = context.inflateAvatarTextLayout(parent)
fun inflateIconButtonLayout(context: Context, parent: ViewGroup) = context.inflateIconButtonLayout(parent)
fun inflateTextIconLayout(context: Context, parent: ViewGroup) = context.inflateTextIconLayout(parent)
fun inflateSwitchTextIconLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextIconLayout(parent)
fun inflateTextButtonLayout(context: Context, parent: ViewGroup) = context.inflateTextButtonLayout(parent)
fun inflateAvatarTextTipTextIconLayout(context: Context, parent: ViewGroup) = context.inflateAvatarTextTipTextIconLayout(parent)
fun inflateTextTipTextIconLayout(context: Context, parent: ViewGroup) = context.inflateTextTipTextIconLayout(parent)
fun inflateSwitchTextParaTextLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextParaTextLayout(parent)
fun inflateAvatarTextParaTextLayout(context: Context, parent: ViewGroup) = context.inflateAvatarTextParaTextLayout(parent)
fun inflateIconTextParaTextLayout(context: Context, parent: ViewGroup) = context.inflateIconTextParaTextLayout(parent)
fun inflateTButtonTextParaTextLayout(context: Context, parent: ViewGroup) = context.inflateTButtonTextParaTextLayout(parent)
fun inflateIButtonTextParaTextLayout(context: Context, parent: ViewGroup) = context.inflateIButtonTextParaTextLayout(parent)
fun inflateSwitchTextIconSegmentLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextIconSegmentLayout(parent)
fun inflateSwitchTextIconSliderLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextIconSliderLayout(parent)
fun inflateSwitchTextToggleButtonSliderLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextToggleButtonSliderLayout(parent)
fun inflateSwitchTextButtonSliderLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextButtonSliderLayout(parent)
fun inflateTextButtonTwoLayout(context: Context, parent: ViewGroup) = context.inflateTextButtonTwoLayout(parent)
fun inflateSwitchTextParaTextSegmentLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextParaTextSegmentLayout(parent)
fun inflateSwitchTextParaTextSliderLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextParaTextSliderLayout(parent)
fun inflateSwitchTextParaTextToggleButtonLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextParaTextToggleButtonLayout(parent)
fun inflateIconTextLayout(context: Context, parent: ViewGroup) = context.inflateIconTextLayout(parent)
fun inflateIconTextIconListLayout(context: Context, parent: ViewGroup) = context.inflateIconTextIconListLayout(parent)
fun inflateTextParaTextIconListLayout(context: Context, parent: ViewGroup) = context.inflateTextParaTextIconListLayout(parent)
