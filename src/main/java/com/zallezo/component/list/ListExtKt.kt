/*
 * Turns a Context and a parent ViewGroup into a ZallezoItemHolder for one of 25 list item layouts,
 * with one factory per generated view binding. Two small helpers feed every factory: inflater()
 * supplies the LayoutInflater from the calling context, and generateViewId() stamps the binding's
 * root before the holder is built. Each factory exists twice, once as an inline Context extension
 * and once as a plain function that takes the context as its first argument and only forwards to
 * the extension. Nothing is cached between calls, so the factories can be called in any order and
 * each call returns a new holder.
 */
package com.zallezo.component.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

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
import com.zallezo.component.databinding.ZallezoListSwitchTextButtonLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextIconLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextIconSegmentLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextIconSliderLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextParatextLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextParetextIconSliderLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextToggleButtonLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListTextIconLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListTextParatextIconlistlayoutItemBinding
import com.zallezo.component.databinding.ZallezoListTextTiptextIconLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListTextbuttonLayoutItemBinding
import com.zallezo.component.databinding.ZallezoListTextbuttonParatextLayoutItemBinding

/**
 * Replaces whatever id the root view had with a newly generated one and returns the same binding
 * through apply. Because of that, the concrete type T survives the chain, and the holder receives,
 * for example, a ZallezoListRadioLayoutItemBinding rather than a bare ViewBinding.
 * View.generateViewId picks values that do not clash with the ids built into R.id, so a stamped
 * root is not mistaken for a view looked up by resource id. Calling it twice on one binding just
 * replaces the first generated id.
 */
fun <T : ViewBinding> T.generateViewId() = apply { root.id = View.generateViewId() }

/**
 * Shorthand used by every factory. LayoutInflater.from asks this context for its inflater, so an
 * Activity or a themed wrapper context yields views styled with that context's theme.
 */
fun Context.inflater(): LayoutInflater = LayoutInflater.from(this)

/**
 * Every inflate function in this file follows the same three steps. First it inflates the binding
 * with the given parent, then it gives the root a fresh id, then it wraps the result in
 * ZallezoItemHolder. The id is set before the holder receives the binding, so the holder never sees
 * the root's earlier id. All of them are Context extensions, so the caller's context decides the
 * theme used. Only the binding class differs between them, and some share a doc comment while
 * inflating different layouts. To add a new item type, copy this shape and keep the generateViewId
 * step.
 */
inline fun Context.inflateRadioLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListRadioLayoutItemBinding.inflate(inflater(), parent)
            .generateViewId()
    )

/**
 * Switch+标题+暂无使用+说明
 */
inline fun Context.inflateSwitchLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListSwitchLayoutItemBinding.inflate(inflater(), parent)
            .generateViewId()
    )

/**
 * 头像+标题+暂无使用+说明
 */
inline fun Context.inflateAvatarTextLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListAvatarTextLayoutItemBinding.inflate(inflater(), parent)
            .generateViewId()
    )

/**
 * 标题+icon
 */
inline fun Context.inflateIconButtonLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListIconbuttonLayoutItemBinding.inflate(inflater(), parent)
            .generateViewId()
    )

/**
 * 标题+说明+显示方式
 */
inline fun Context.inflateTextIconLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListTextIconLayoutItemBinding.inflate(inflater(), parent)
            .generateViewId()
    )

/**
 * Switch+标题+暂无使用+显示方式
 */
inline fun Context.inflateSwitchTextIconLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListSwitchTextIconLayoutItemBinding.inflate(inflater(), parent)
            .generateViewId()
    )

/**
 * 标题+button
 */
inline fun Context.inflateTextButtonLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListTextbuttonLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * 头像+标题+暂无使用+说明+显示方式
 */
inline fun Context.inflateAvatarTextTipTextIconLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListAvatarTextTiptextIconLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * 标题+暂无使用+说明+显示方式
 */
inline fun Context.inflateTextTipTextIconLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListTextTiptextIconLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * swithc+标题+描述+辅助文字
 */
inline fun Context.inflateSwitchTextParaTextLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListSwitchTextParatextLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * 头像+标题+描述语+辅助文字
 */
inline fun Context.inflateAvatarTextParaTextLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListAvatarTextParatextLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * 暂无使用+标题+描述语+辅助文字
 */
inline fun Context.inflateIconTextParaTextLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListIconTextParatextLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * 文字+描述语+按钮
 */
inline fun Context.inflateTButtonTextParaTextLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListTextbuttonParatextLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * 暂无使用+描述语+按钮
 */
inline fun Context.inflateIButtonTextParaTextLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListIconbuttonParatextLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * switch+标题+暂无使用+tab
 */
inline fun Context.inflateSwitchTextIconSegmentLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListSwitchTextIconSegmentLayoutItemBinding.inflate(inflater(), parent)
            .generateViewId()
    )

/**
 * switch+标题+timeSlider
 */
inline fun Context.inflateSwitchTextIconSliderLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListSwitchTextIconSliderLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * switch+标题+暂无使用+按钮
 */
inline fun Context.inflateSwitchTextToggleButtonSliderLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListSwitchTextToggleButtonLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * switch+标题+暂无使用+按钮
 */
inline fun Context.inflateSwitchTextButtonSliderLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListSwitchTextButtonLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * 文字+两个按钮
 */
inline fun Context.inflateTextButtonTwoLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * switch+标题+描述语+segment
 */
inline fun Context.inflateSwitchTextParaTextSegmentLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * switch+标题+描述语+slider
 */
inline fun Context.inflateSwitchTextParaTextSliderLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListSwitchTextParetextIconSliderLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * switch+标题+描述语+两个按钮
 */
inline fun Context.inflateSwitchTextParaTextToggleButtonLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding.inflate(inflater(),parent).generateViewId()
    )

/**
 * 标题
 */
inline fun Context.inflateIconTextLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListIconLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * 标题+两个listitem
 */
inline fun Context.inflateIconTextIconListLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListIconTextIconlistLayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * 标题+描述语+两个listitem
 */
inline fun Context.inflateTextParaTextIconListLayout(parent: ViewGroup) =
    ZallezoItemHolder(
        ZallezoListTextParatextIconlistlayoutItemBinding.inflate(inflater(), parent).generateViewId()
    )

/**
 * A Kotlin extension compiles to a static method whose receiver becomes the first parameter, so
 * this wrapper would otherwise have the same JVM signature as its extension. That is why every
 * wrapper in this block carries a JvmName ending in Of.
 */
@JvmName("inflateRadioLayoutOf") fun inflateRadioLayout(context: Context, parent: ViewGroup) = context.inflateRadioLayout(parent)
/**
 * From Kotlin, inflateSwitchLayout(context, parent) resolves to this wrapper and
 * context.inflateSwitchLayout(parent) resolves to the extension; both end in the same
 * ZallezoListSwitchLayoutItemBinding holder.
 */
@JvmName("inflateSwitchLayoutOf") fun inflateSwitchLayout(context: Context, parent: ViewGroup) = context.inflateSwitchLayout(parent)
/**
 * Adds no step of its own, so changes to how this item is inflated or stamped belong in the
 * extension it forwards to.
 */
@JvmName("inflateAvatarTextLayoutOf") fun inflateAvatarTextLayout(context: Context, parent: ViewGroup) = context.inflateAvatarTextLayout(parent)
/**
 * Its return type is inferred from the forwarded call, so it matches the ZallezoItemHolder type
 * the extension produces.
 */
@JvmName("inflateIconButtonLayoutOf") fun inflateIconButtonLayout(context: Context, parent: ViewGroup) = context.inflateIconButtonLayout(parent)
/**
 * The context argument decides the inflater and therefore the theme, exactly as the receiver does
 * in the extension.
 */
@JvmName("inflateTextIconLayoutOf") fun inflateTextIconLayout(context: Context, parent: ViewGroup) = context.inflateTextIconLayout(parent)
/**
 * Both parameters are non-null Kotlin types, so a Java caller passing null fails at the parameter
 * check before any inflation happens.
 */
@JvmName("inflateSwitchTextIconLayoutOf") fun inflateSwitchTextIconLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextIconLayout(parent)
/**
 * Java reaches this wrapper as inflateTextButtonLayoutOf, while the extension stays callable from
 * Java under its own name with the context as its first argument.
 */
@JvmName("inflateTextButtonLayoutOf") fun inflateTextButtonLayout(context: Context, parent: ViewGroup) = context.inflateTextButtonLayout(parent)
/**
 * Reaches ZallezoListAvatarTextTiptextIconLayoutItemBinding.
 */
@JvmName("inflateAvatarTextTipTextIconLayoutOf") fun inflateAvatarTextTipTextIconLayout(context: Context, parent: ViewGroup) = context.inflateAvatarTextTipTextIconLayout(parent)
/**
 * Same shape as the avatar wrapper above, but it reaches
 * ZallezoListTextTiptextIconLayoutItemBinding.
 */
@JvmName("inflateTextTipTextIconLayoutOf") fun inflateTextTipTextIconLayout(context: Context, parent: ViewGroup) = context.inflateTextTipTextIconLayout(parent)
/**
 * Each call yields a new holder with a newly stamped root id, so a caller that wants to reuse one
 * has to keep it itself.
 */
@JvmName("inflateSwitchTextParaTextLayoutOf") fun inflateSwitchTextParaTextLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextParaTextLayout(parent)
/**
 * Reaches ZallezoListAvatarTextParatextLayoutItemBinding.
 */
@JvmName("inflateAvatarTextParaTextLayoutOf") fun inflateAvatarTextParaTextLayout(context: Context, parent: ViewGroup) = context.inflateAvatarTextParaTextLayout(parent)
/**
 * Reaches ZallezoListIconTextParatextLayoutItemBinding.
 */
@JvmName("inflateIconTextParaTextLayoutOf") fun inflateIconTextParaTextLayout(context: Context, parent: ViewGroup) = context.inflateIconTextParaTextLayout(parent)
/**
 * Forwards to the extension that inflates ZallezoListTextbuttonParatextLayoutItemBinding.
 */
@JvmName("inflateTButtonTextParaTextLayoutOf") fun inflateTButtonTextParaTextLayout(context: Context, parent: ViewGroup) = context.inflateTButtonTextParaTextLayout(parent)
/**
 * Forwards to the extension that inflates ZallezoListIconbuttonParatextLayoutItemBinding.
 */
@JvmName("inflateIButtonTextParaTextLayoutOf") fun inflateIButtonTextParaTextLayout(context: Context, parent: ViewGroup) = context.inflateIButtonTextParaTextLayout(parent)
/**
 * Reaches ZallezoListSwitchTextIconSegmentLayoutItemBinding.
 */
@JvmName("inflateSwitchTextIconSegmentLayoutOf") fun inflateSwitchTextIconSegmentLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextIconSegmentLayout(parent)
/**
 * Reaches ZallezoListSwitchTextIconSliderLayoutItemBinding.
 */
@JvmName("inflateSwitchTextIconSliderLayoutOf") fun inflateSwitchTextIconSliderLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextIconSliderLayout(parent)
/**
 * Although Slider appears in its name, the extension it forwards to inflates
 * ZallezoListSwitchTextToggleButtonLayoutItemBinding.
 */
@JvmName("inflateSwitchTextToggleButtonSliderLayoutOf") fun inflateSwitchTextToggleButtonSliderLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextToggleButtonSliderLayout(parent)
/**
 * Shares its doc comment with the toggle-button factory but reaches
 * ZallezoListSwitchTextButtonLayoutItemBinding, so the two return holders for different bindings.
 */
@JvmName("inflateSwitchTextButtonSliderLayoutOf") fun inflateSwitchTextButtonSliderLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextButtonSliderLayout(parent)
/**
 * Forwards to a factory that builds ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding, whose
 * name includes Switch although this wrapper's name does not.
 */
@JvmName("inflateTextButtonTwoLayoutOf") fun inflateTextButtonTwoLayout(context: Context, parent: ViewGroup) = context.inflateTextButtonTwoLayout(parent)
/**
 * Reaches ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding.
 */
@JvmName("inflateSwitchTextParaTextSegmentLayoutOf") fun inflateSwitchTextParaTextSegmentLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextParaTextSegmentLayout(parent)
/**
 * Reaches ZallezoListSwitchTextParetextIconSliderLayoutItemBinding, spelled Paretext just as the
 * generated class is.
 */
@JvmName("inflateSwitchTextParaTextSliderLayoutOf") fun inflateSwitchTextParaTextSliderLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextParaTextSliderLayout(parent)
/**
 * Reaches ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding.
 */
@JvmName("inflateSwitchTextParaTextToggleButtonLayoutOf") fun inflateSwitchTextParaTextToggleButtonLayout(context: Context, parent: ViewGroup) = context.inflateSwitchTextParaTextToggleButtonLayout(parent)
/**
 * Reaches ZallezoListIconLayoutItemBinding, not a binding with Text in its name.
 */
@JvmName("inflateIconTextLayoutOf") fun inflateIconTextLayout(context: Context, parent: ViewGroup) = context.inflateIconTextLayout(parent)
/**
 * Reaches ZallezoListIconTextIconlistLayoutItemBinding.
 */
@JvmName("inflateIconTextIconListLayoutOf") fun inflateIconTextIconListLayout(context: Context, parent: ViewGroup) = context.inflateIconTextIconListLayout(parent)
/**
 * A new item type needs both an extension in the shape above and a wrapper here with its own Of
 * name. Without the JvmName, the two would share one JVM signature and clash at compile time.
 */
@JvmName("inflateTextParaTextIconListLayoutOf") fun inflateTextParaTextIconListLayout(context: Context, parent: ViewGroup) = context.inflateTextParaTextIconListLayout(parent)
