/*
 * Wraps the generated view binding of one list-row layout and exposes its common child views
 * through typed getters: main text, secondary text, radio, switch, button, avatar, segment and
 * icons. Each getter is a `when` over the binding's runtime class. Kotlin smart casts let each
 * branch read that layout's field directly. Layouts a getter does not list make it throw
 * IllegalArgumentException("error type"). Nothing is cached and the binding is the only shared
 * state, so each access re-runs the type check. Callers must read only the getters that match the
 * layout the holder was built with.
 */
package com.zallezo.component.list

import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.google.android.material.imageview.ShapeableImageView
import com.zallezo.component.button.ZallezoButton
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.component.databinding.ZallezoListAvatarTextLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListAvatarTextParatextLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListAvatarTextTiptextIconLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListIconLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListIconTextIconlistLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListIconTextParatextLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListIconbuttonLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListIconbuttonParatextLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListRadioLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextIconSegmentLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextParatextLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextParetextIconSliderLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListTextParatextIconlistlayoutItemBinding
import com.zallezo.component.databinding.ZallezoListTextbuttonLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListTextbuttonParatextLayoutItemBinding
import com.zallezo.component.segement.ZallezoSegementHorizontal
import com.zallezo.component.selection.SwitchButton
import com.zallezo.component.selection.ZallezoRadioButton
import com.zallezo.component.slider.ZallezoHorizontalSlider

/**
 * The type parameter only tells callers which binding they hold, because every getter dispatches
 * on the runtime class, not on T. `binding` stays public, so views that no getter covers can still
 * be reached through it.
 */
class ZallezoItemHolder<T: ViewBinding>(val binding: T){
    /**
     * Fifteen layouts are listed, and each exposes a field named zallezoListItemText. The branches
     * cannot be merged because each field lives on a different generated class with no shared
     * supertype. For example, a holder over ZallezoListRadioLayoutItemBinding returns that
     * binding's text view. A holder over ZallezoListIconTextIconlistLayoutItemBinding reaches the
     * else branch and throws.
     */
    val mainText: TextView get() {
        return when(binding){
            is ZallezoListRadioLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListSwitchLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListTextbuttonLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListIconLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListAvatarTextLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListAvatarTextTiptextIconLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListIconbuttonLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListSwitchTextParatextLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListAvatarTextParatextLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListIconTextParatextLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListTextbuttonParatextLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListIconbuttonParatextLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListSwitchTextIconSegmentLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding -> binding.zallezoListItemText
            is ZallezoListSwitchTextParetextIconSliderLayoutItemBinding -> binding.zallezoListItemText
            else -> throw IllegalArgumentException("error type")
        }
    }
    /**
     * Most layouts expose zallezoListItemParaText, but the avatar-tiptext-icon layout returns its
     * zallezoListItemTipText instead. Any binding not listed throws IllegalArgumentException,
     * including the plain switch, radio and icon-list layouts.
     */
    val tipText: TextView get() {
        // The generated classes are distinct, so at most one branch can match and the order of the
        // branches does not change the result.
        return when(binding){
            is ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding -> binding.zallezoListItemParaText
            is ZallezoListAvatarTextParatextLayoutItemBinding -> binding.zallezoListItemParaText
            is ZallezoListSwitchTextParatextLayoutItemBinding -> binding.zallezoListItemParaText
            is ZallezoListIconbuttonParatextLayoutItemBinding -> binding.zallezoListItemParaText
            is ZallezoListTextbuttonParatextLayoutItemBinding -> binding.zallezoListItemParaText
            is ZallezoListSwitchTextParetextIconSliderLayoutItemBinding -> binding.zallezoListItemParaText
            is ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding -> binding.zallezoListItemParaText
            is ZallezoListAvatarTextTiptextIconLayoutItemBinding -> binding.zallezoListItemTipText
            else -> throw IllegalArgumentException("error type")
        }
    }
    /**
     * Only the radio-row layout carries a radio button, so every other binding throws here.
     */
    val radioButton: ZallezoRadioButton get() {
        return when(binding){
            is ZallezoListRadioLayoutItemBinding -> binding.zallezoListItemRadio
            else -> throw IllegalArgumentException("error type")
        }
    }
    /**
     * The switch-text-icon-segment binding names its switch zallezoListSwitch rather than
     * zallezoListItemSwitch. The other switch layouts are not listed and throw.
     */
    val switchButton: SwitchButton get() {
        return when(binding){
            is ZallezoListSwitchLayoutItemBinding -> binding.zallezoListItemSwitch
            is ZallezoListSwitchTextIconSegmentLayoutItemBinding -> binding.zallezoListSwitch
            else -> throw IllegalArgumentException("error type")
        }
    }
    val slider: ZallezoHorizontalSlider get() {
        return when(binding){
            else -> throw IllegalArgumentException("error type")
        }
    }
    /**
     * Only the plain text-button and icon-button layouts are matched, and both name their button
     * zallezoListButton. Their paratext variants fall through to the throwing branch.
     */
    val zallezoButton: ZallezoButton get() {
        return when(binding){
            is ZallezoListTextbuttonLayoutItemBinding -> binding.zallezoListButton
            is ZallezoListIconbuttonLayoutItemBinding -> binding.zallezoListButton
            else -> throw IllegalArgumentException("error type")
        }
    }
    /**
     * The two listed avatar layouts share the field name zallezoListItemAvatar.
     * ZallezoListAvatarTextParatextLayoutItemBinding is not listed, so reading the avatar from it
     * throws.
     */
    val avatar: ShapeableImageView get() {
        return when(binding){
            is ZallezoListAvatarTextLayoutItemBinding -> binding.zallezoListItemAvatar
            is ZallezoListAvatarTextTiptextIconLayoutItemBinding -> binding.zallezoListItemAvatar
            else -> throw IllegalArgumentException("error type")
        }
    }
    /**
     * Both segment layouts expose zallezoListSegment. The switch-text-paratext-icon-segment
     * binding is reachable here even though switchButton does not list it.
     */
    val segment: ZallezoSegementHorizontal get() {
        return when(binding){
            is ZallezoListSwitchTextIconSegmentLayoutItemBinding -> binding.zallezoListSegment
            is ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding -> binding.zallezoListSegment
            else -> throw IllegalArgumentException("error type")
        }
    }
    /**
     * Each access builds a new three-element list in the order One, Two, Three, so index 0 is
     * always the first icon. A caller filling icons in a loop can keep the returned list rather
     * than re-reading the getter each time.
     */
    val listIcon: List<ImageView> get() {
        return when(binding){
            is ZallezoListIconTextIconlistLayoutItemBinding -> listOf(binding.zallezoListItemListIconOne,binding.zallezoListItemListIconTwo,binding.zallezoListItemListIconThree)
            is ZallezoListTextParatextIconlistlayoutItemBinding -> listOf(binding.zallezoListItemListIconOne,binding.zallezoListItemListIconTwo,binding.zallezoListItemListIconThree)
            else -> throw IllegalArgumentException("error type")
        }
    }
    /**
     * The same getter returns different sides depending on the layout. The
     * switch-text-icon-segment row gives its right icon, while the icon and icon-text-iconlist
     * rows give their left icon. Callers get whichever single icon that layout defines, so its
     * position on screen is not fixed.
     */
    val icon: ImageView get() {
        return when(binding){
            is ZallezoListSwitchTextIconSegmentLayoutItemBinding -> binding.zallezoListItemRightIcon
            is ZallezoListIconTextIconlistLayoutItemBinding -> binding.zallezoListItemLeftIcon
            is ZallezoListIconLayoutItemBinding -> binding.zallezoListItemLeftIcon
            else -> throw IllegalArgumentException("error type")
        }
    }
    val listToggleButton: List<ZallezoToggleButton> get() {
        return when(binding){
            else -> throw IllegalArgumentException("error type")
        }
    }
}
