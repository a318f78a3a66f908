/*
 * Reads the night flag from a view's configuration and routes day/night refreshes to the library's
 * component types. isNight is a pure query of the view's context. isZallezoThemeComponent reports
 * whether a view's runtime type is in a fixed set. dayNightApply calls the matching type's
 * themeApply. None of the three change any state of their own, so they can be called in any order.
 * The two type lists are not identical. Only dayNightApply names ZallezoToggle and
 * ZallezoReboundRefreshLayout. Only isZallezoThemeComponent names ZallezoMenuFirstView.
 */
package com.zallezo.component.extention

import android.content.res.Configuration
import android.view.View
import com.zallezo.component.button.ZallezoButton
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.component.card.ZallezoFrameCard
import com.zallezo.component.carousel.ZallezoCarousel
import com.zallezo.component.list.item.ListItem
import com.zallezo.component.list.item.ListItemWithSegments
import com.zallezo.component.list.item.SwitchListItem
import com.zallezo.component.list.item.SwitchListItemWithSegments
import com.zallezo.component.list.item.ZallezoListATTI
import com.zallezo.component.list.item.ZallezoListTL
import com.zallezo.component.list.item.ZallezoListTTI
import com.zallezo.component.menu.ZallezoMenu
import com.zallezo.component.rebound.ZallezoReboundRefreshLayout
import com.zallezo.component.segement.ZallezoCardSegment
import com.zallezo.component.segement.ZallezoMultiTextSegment
import com.zallezo.component.segement.ZallezoSegementHorizontal
import com.zallezo.component.segement.ZallezoSegementVertical
import com.zallezo.component.selection.SwitchButton
import com.zallezo.component.selection.ZallezoCheckBox
import com.zallezo.component.selection.ZallezoRadioButton
import com.zallezo.component.selection.ZallezoSwitch
import com.zallezo.component.slider.ZallezoBrightnessSlider
import com.zallezo.component.slider.ZallezoCircularProgress
import com.zallezo.component.slider.ZallezoHorizontalSlider
import com.zallezo.component.slider.ZallezoOsdCardView
import com.zallezo.component.slider.ZallezoProgressBar
import com.zallezo.component.slider.ZallezoSectionSlider
import com.zallezo.component.spinner.ZallezoSpinner
import com.zallezo.component.stepper.ZallezoStepper
import com.zallezo.component.tab.ZallezoMenuFirstView
import com.zallezo.component.tab.ZallezoMenuSecondView
import com.zallezo.component.tab.ZallezoRailView
import com.zallezo.component.timer.ZallezoNumberPicker
import com.zallezo.component.toggle.ZallezoToggle

/**
 * @functionDesc: 是否是夜间模式
 */
fun View.isNight(): Boolean {
    // Masking uiMode keeps just the night bits and drops the UI type bits. The view's own context
    // is read, so a context that carries an overridden configuration gives its own answer rather
    // than the application's.
    val currentNightMode = (this.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    // Both UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED give false, so a configuration with no
    // night value set counts as day.
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

/**
 * @functionDesc: 是否是Zeekr主题的组件，是才会进行昼夜模式的切换功能
 */
fun View.isZallezoThemeComponent(): Boolean {
    // Matching uses is, so any subclass of a listed type also gives true. Every listed branch
    // yields the same true, so the order of branches has no effect here, unlike in dayNightApply.
    // A view of any unlisted type, such as ZallezoToggle, falls through to false.
    val result = when (this) {
        is SwitchButton -> true
        is ZallezoStepper -> true
        is ZallezoMenu -> true
        is ZallezoNumberPicker -> true
        is ZallezoToggleButton -> true
        is ZallezoSegementVertical -> true
        is ZallezoSegementHorizontal -> true
        is ZallezoMultiTextSegment -> true
        is ZallezoHorizontalSlider -> true
        is ZallezoProgressBar -> true
        is ZallezoMenuSecondView -> true
        is ZallezoRailView -> true
        is ZallezoMenuFirstView -> true
        is ZallezoRadioButton -> true
        is ZallezoCheckBox -> true
        is ZallezoSwitch -> true
        is ZallezoListTL -> true
        is ZallezoBrightnessSlider -> true
        is ZallezoButton -> true
        is ZallezoSpinner -> true
        is ZallezoCarousel -> true
        is ZallezoCircularProgress -> true
        is SwitchListItemWithSegments -> true
        is SwitchListItem -> true
        is ListItemWithSegments -> true
        is ListItem -> true
        is ZallezoSectionSlider -> true
        is ZallezoCardSegment -> true
        is ZallezoFrameCard -> true
        is ZallezoOsdCardView -> true
        is ZallezoListATTI -> true
        is ZallezoListTTI -> true
        else -> false
    }
    // The answer depends only on the runtime type. It is not affected by isNight or by any state
    // held in the view.
    return result
}

/**
 * @functionDesc: 进行昼夜模式属性刷新
 */
fun View.dayNightApply() {
    // Calls themeApply only on the view itself and never recurses into its children. A view
    // matching no branch is left unchanged, with no error. As in every when, the first matching
    // branch wins. A subclass must therefore come before its parent to get its own handling. This
    // type list is separate from the list in isZallezoThemeComponent, so each one must be edited on
    // its own.
    when (this) {
        is SwitchButton -> this.themeApply()
        is ZallezoStepper -> this.themeApply()
        is ZallezoNumberPicker -> this.themeApply()
        is ZallezoToggleButton -> this.themeApply()
        is ZallezoButton -> this.themeApply()
        is ZallezoSegementHorizontal -> this.themeApply()
        is ZallezoSegementVertical -> this.themeApply()
        is ZallezoMultiTextSegment -> this.themeApply()
        is ZallezoHorizontalSlider -> this.themeApply()
        is ZallezoProgressBar -> this.themeApply()
        is ZallezoCarousel -> this.themeApply()
        is ZallezoMenuSecondView -> this.themeApply()
        is ZallezoRailView -> this.themeApply()
        is ZallezoMenu -> this.themeApply()
        is ZallezoToggle -> this.themeApply()
        is ZallezoSwitch -> this.themeApply()
        is ZallezoCheckBox -> this.themeApply()
        is ZallezoRadioButton -> this.themeApply()
        is ZallezoSpinner -> this.themeApply()
        is ZallezoListTL -> this.themeApply()
        is ZallezoBrightnessSlider -> this.themeApply()
        is ZallezoCircularProgress -> this.themeApply()
        is SwitchListItemWithSegments -> this.themeApply()
        is SwitchListItem -> this.themeApply()
        is ListItemWithSegments -> this.themeApply()
        is ListItem -> this.themeApply()
        is ZallezoSectionSlider -> this.themeApply()
        is ZallezoCardSegment -> this.themeApply()
        is ZallezoFrameCard -> this.themeApply()
        is ZallezoOsdCardView -> this.themeApply()
        is ZallezoListATTI -> this.themeApply()
        is ZallezoReboundRefreshLayout -> this.themeApply()
        is ZallezoListTTI -> this.themeApply()
    }
}
