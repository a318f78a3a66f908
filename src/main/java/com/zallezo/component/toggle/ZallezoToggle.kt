/*
 * Wraps two inflated segment views, one horizontal and one vertical, and shows only the one chosen
 * by direction, forwarding data, selection, enabled state and listeners to whichever is active.
 * Item labels come from an XML text array, from submitContentData, or from TextViews produced by
 * itemBinder. applyData gathers those labels, submits them to the active segment, then reapplies
 * the remembered disabled item and default selection. Builder-style setters store settings and
 * return this, so applyData or submit must run afterwards for the settings to reach the segment.
 */
package com.zallezo.component.toggle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoToggleLayoutBinding
import com.zallezo.component.extention.dayNightApply
import com.zallezo.component.segement.ZallezoSegementHorizontal
import com.zallezo.component.segement.ZallezoSegementVertical
import com.zallezo.zui_common.ktx.getDp
import com.zallezo.zui_common.ktx.logDebug
import com.zallezo.zui_common.ktx.measureSpecBySize
import com.zallezo.zui_common.ktx.sizeWhenExactly

/**
 * 切换控件
 */
class ZallezoToggle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(
        context, attrs
    ) {

    /**
     * Inflating with this as parent adds both segment views as children; init and setDirection
     * keep only the active one visible.
     */
    val binding =
        ZallezoToggleLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Called once per index by applyData; only views that are TextViews contribute a label, others
     * are skipped.
     */
    private var itemBinder: ((Int, ViewGroup) -> View)? = null
    private var listener: ((Int) -> Unit)? = null
    /**
     * Both indexListener and listener run on each selection reported by the segment, indexListener
     * first.
     */
    private var indexListener: ((Int) -> Unit)? = null
    private var currentIndexListener: ((Int) -> Unit)? = null
    private var noAnimator = true
    var contentList = mutableListOf<String>()

    /**
     * Fallback width, replaced in onMeasure by the incoming width spec through sizeWhenExactly.
     */
    private var toggleWidth = getDp(920)

    private var itemSize = 2

    //默认选中项
    private var defaultSelectIndex = -1

    //选中toggle的触发阈值
    private val triggerTime: Int

    /**
     * 0 selects the horizontal segment; any other value selects the vertical one.
     */
    private var direction = 0   //  0水平/1竖直
    /**
     * Always one of the two binding segment views; only setDirection reassigns it.
     */
    internal var segement: View

    /**
     * -1 means no item is disabled. Index and state are remembered so applyData can reapply them
     * after new data is submitted.
     */
    private var disabledIndex: Int = -1
    private var disabledState: Boolean = true

    private var disabledListener: ((String)->Unit)? = null
    private var disabledOnClick: ( ()->Unit )? = null


    /**
     * Registered only on the segment active now; after setDirection the newly shown segment gets
     * no disabled listener unless this is called again.
     */
    fun setDisabledListener( listener: (String) -> Unit) {
        disabledListener = listener
        if (segement is ZallezoSegementHorizontal) {
            (segement as ZallezoSegementHorizontal).setDisabledListener {
                disabledListener?.invoke(it)
            }
        } else if (segement is ZallezoSegementVertical) {
            (segement as ZallezoSegementVertical).setDisabledListener {
                disabledListener?.invoke(it)
            }
        }
    }
    /**
     * Only wired when the active segment is horizontal, and the click reaches disabledOnClick only
     * while that segment is disabled.
     */
    fun setDisabledOnclickListener( listener: () -> Unit) {
        disabledOnClick = listener
        if (segement is ZallezoSegementHorizontal) {
            (segement as ZallezoSegementHorizontal).setOnClickListener {
                if( !(segement as ZallezoSegementHorizontal).isEnabled ){
                    disabledOnClick?.invoke()
                }
            }
        }

    }
    /**
     * The horizontal segment receives the listener directly, while the vertical one receives a
     * wrapper that reads the field on every callback.
     */
    fun  setCurrentIndexListener( listener: ((Int)->Unit)? = null) {
        currentIndexListener = listener
        if (segement is ZallezoSegementHorizontal) {
            (segement as ZallezoSegementHorizontal).setCurrentIndexListener(currentIndexListener)
        } else if (segement is ZallezoSegementVertical) {
            (segement as ZallezoSegementVertical).setCurrentIndexListener {
                currentIndexListener?.invoke(it)
            }
        }
    }
    /**
     * The wrapper reads both fields at callback time, so a later clickListener call is picked up
     * without re-registering.
     */
    fun setSelectIndexListener( listener: ((Int)->Unit)? = null ) {
        indexListener = listener
        if (segement is ZallezoSegementHorizontal) {
            (segement as ZallezoSegementHorizontal).setSelectIndexListener {
                indexListener?.invoke(it); this.listener?.invoke(it)
            }
        } else if (segement is ZallezoSegementVertical) {
            (segement as ZallezoSegementVertical).setSelectIndexListener {
                indexListener?.invoke(it); this.listener?.invoke(it)
            }
        }

    }

    init {
        // Lets this view keep receiving clicks while disabled.
        setAllowClickWhenDisabled(true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ZallezoToggle)
        attributes.getTextArray(R.styleable.ZallezoToggle_segmentListArray)?.let {
            contentList.clear()
            it.forEach {
                contentList.add(it.toString())
            }
        }
        itemSize = attributes.getInteger(
            R.styleable.ZallezoToggle_zallezoToggleSize,
            2
        )
        // Throws IllegalStateException when the attribute is below 2, before an XML list can
        // override the count.
        check(itemSize >= 2)
        // -1 means nothing is selected when data is applied.
        defaultSelectIndex = attributes.getInteger(R.styleable.ZallezoToggle_zallezoToggleSelect, -1)
        direction = attributes.getInteger(R.styleable.ZallezoToggle_zallezoToggleStyle, 0)
        segement = if (direction == 0) binding.zallezoSegementHorizontal
        else binding.zallezoSegementVertical

        segement.visibility = VISIBLE

        // An XML item list takes precedence over zallezoToggleSize and is pushed to the segment
        // during construction.
        if (contentList.size > 0) {
            itemSize = contentList.size
            applyData()
        }

        triggerTime = attributes.getInteger(
            R.styleable.ZallezoToggle_zallezoToggleTriggerTime,
            getDp(50)
        )
        // Both segments get the same threshold, so switching direction keeps the behaviour.
        binding.zallezoSegementHorizontal.triggerTime = triggerTime
        binding.zallezoSegementVertical.triggerTime = triggerTime
        //启用自定义子View绘制顺序
        isChildrenDrawingOrderEnabled = true
        attributes.recycle()
        ViewCompat.setImportantForAccessibility(
            this,
            ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
        )
    }

    /**
     * Reads the live selection from the active segment instead of defaultSelectIndex.
     */
    fun getSelectIndex(): Int {
        val selectIndex = if (segement is ZallezoSegementHorizontal) {
            (segement as ZallezoSegementHorizontal).getSelectIndex()
        } else if (segement is ZallezoSegementVertical) {
            (segement as ZallezoSegementVertical).getSelectIndex()
        } else 0

        return selectIndex
    }

    val getDirection: Int
        get() {
            return direction
        }



    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The resolved width is kept and passed down as a fixed spec, so the children are measured
        // against it.
        toggleWidth = sizeWhenExactly(widthMeasureSpec, toggleWidth)
        super.onMeasure(measureSpecBySize(toggleWidth), heightMeasureSpec)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the active segment is updated; the hidden one keeps its previous enabled state.
        if( segement is ZallezoSegementHorizontal ) {
            (segement as ZallezoSegementHorizontal).isEnabled = enabled
        } else if( segement is ZallezoSegementVertical ) {
            (segement as ZallezoSegementVertical).isEnabled = enabled
        }
    }

    fun itemSize(size: Int) = apply { itemSize = size }

    /**
     * With existing labels the list replaces them; otherwise itemBinder is set to build one text
     * item per index, and applyData then reads labels from those views.
     */
    fun submitContentData(list: List<String>) {
        if (contentList.size > 0) {
            contentList = list.toMutableList()
            itemSize = contentList.size
        } else {
            itemSize = list.size
            toggleItemLayoutBinding { i, v ->
                inflateToggleHorizontalTextItemView(this, list[i], v)
            }
        }
        applyData()
    }
    fun defaultSelectIndex(defaultSelectIndex: Int) =
        apply { this.defaultSelectIndex = defaultSelectIndex }

    /**
     * If contentList already holds labels, applyData uses them and never calls the new itemBinder.
     */
    fun reset(size: Int, defaultSelectIndex: Int, itemBinder: ((Int, ViewGroup) -> View)? = null) {
        itemSize = size
        this.defaultSelectIndex = defaultSelectIndex
        this.itemBinder = itemBinder
        applyData()
    }

    fun noAnimator(no: Boolean) = apply { noAnimator = no }

    fun selectShadowHeight(height: Int) =
        apply {
        }

    fun toggleItemLayoutBinding(itemBinder: (Int, ViewGroup) -> View) = apply {
        this.itemBinder = itemBinder
    }

    fun clickListener(listener: (Int) -> Unit) = apply {
        // Re-registering makes sure the active segment has a callback that reaches the new
        // listener.
        this.listener = listener
        setSelectIndexListener(indexListener)
    }
    fun setDirection( index: Int) {
        if (direction == index) {
            return
        }
        // The previous segment is hidden before the field moves, so only one segment stays
        // visible.
        segement.visibility = GONE
        segement = if (index == 0) binding.zallezoSegementHorizontal
        else binding.zallezoSegementVertical

        if (segement is  ZallezoSegementHorizontal) { //切换方向时，取上个展示视图的选中值
            defaultSelectIndex = binding.zallezoSegementVertical.getSelectIndex()

        } else if (segement is ZallezoSegementVertical) {
            defaultSelectIndex = binding.zallezoSegementHorizontal.getSelectIndex()
            (segement as ZallezoSegementVertical).setVerticalGap(26)
        }
        segement.visibility = VISIBLE
        direction = index
        // Resubmits labels to the newly active segment and reselects the index carried over from
        // the previous one.
        applyData()
    }
    fun applyData() = apply {
        // Example: contentList empty, itemSize 3, binder returns TextViews "A", "B", "C" gives [A,
        // B, C], which is also stored in contentList, so later calls reuse it and ignore itemSize.
        var contentLists = mutableListOf<String>()
        if( contentList.size > 0 ) {
            contentLists = contentList
        } else {
            (0 until itemSize).map {
                val view = itemBinder?.invoke(it, this)
                if( view is TextView ) {
                    logDebug(this, "ZallezoToggle   view.text: ${view.text}  ")
                    contentLists.add( view.text.toString() )
                    contentList.add( view.text.toString() )
                }
            }
        }
        logDebug(this, "ZallezoToggle   dataList: ${contentLists}  ")
        if( segement is ZallezoSegementHorizontal ) {
            (segement as ZallezoSegementHorizontal).submitContentData(contentLists)
            (segement as ZallezoSegementHorizontal).requestLayout()
        } else if ( segement is ZallezoSegementVertical) {
            (segement as ZallezoSegementVertical).submitContentData(contentLists)
            (segement as ZallezoSegementVertical).requestLayout()
        }
        // Disabled state is restored before selection, so the default selection is applied to a
        // segment that already has its disabled item set.
        if (disabledIndex > -1) setEnabledIndex(disabledIndex, disabledState)
        if (defaultSelectIndex > -1) commonItemClick(defaultSelectIndex)
    }

    /**
     * Runs the configuration block on this toggle, then applies the data once.
     */
    fun submit(func: ZallezoToggle.() -> Unit) = apply(func).also { applyData() }

    /**
     * 置灰对应属性
     * @param index Int
     * @param enabled Boolean
     */
    fun setItemEnabled( index: Int, enabled: Boolean ) {
        // Unlike setEnabledIndex, this stores the values and reapplies all data.
        disabledIndex = index
        disabledState = enabled
        applyData()
    }
    fun singleTypeCollapseView(collapse: Boolean = true) {
    }

    fun selectCardVisible(visible: Boolean) {
    }

    fun setItemVisible(index: Int, visible: Boolean) {
    }

    fun setSingleTypeCollapseListener(listener: (Boolean) -> Unit) {
    }

    //点击由Toggle向下传递至segement实例
   fun signalItemClick( index: Int) {
       commonItemClick(index)

   }

    /**
     * Pushes the state to the active segment without resubmitting data, and stores it for later
     * applyData calls.
     */
    fun setEnabledIndex( index: Int, enabled: Boolean ) {
        disabledIndex = index
        disabledState = enabled
        if( segement is ZallezoSegementHorizontal ) {
            (segement as ZallezoSegementHorizontal).setEnabledIndex(index, enabled )
        } else if( segement is ZallezoSegementVertical ) {
            (segement as ZallezoSegementVertical).setEnabledIndex( index, enabled  )
        }
    }
    /**
     * Does not update defaultSelectIndex, so a later applyData reselects the earlier default, not
     * this index.
     */
    fun commonItemClick( index: Int ) {
        if( segement is ZallezoSegementHorizontal ) {
            (segement as ZallezoSegementHorizontal).commonItemSet( index )
        } else if( segement is ZallezoSegementVertical ) {
            (segement as ZallezoSegementVertical).commonItemSet( index )
        }
    }
    /**
     * Stores the index as the default so the next applyData selects it again.
     */
    fun commonItemSet( index: Int ) {
        defaultSelectIndex = index
        if( segement is ZallezoSegementHorizontal ) {
            (segement as ZallezoSegementHorizontal).commonItemSet( index )
        } else if( segement is ZallezoSegementVertical ) {
            (segement as ZallezoSegementVertical).voiceItemSet( index )
        }
    }

    fun setShowBeta( isShow: Boolean ) {
        if( segement is ZallezoSegementHorizontal ) {
            (segement as ZallezoSegementHorizontal).setShowBeta( isShow )
        }
    }
    /**
     * Also stores the index as the default for later applyData calls.
     */
    fun voiceItemSet( index: Int ) {
        defaultSelectIndex = index
        logDebug(this, "voiceItemSet  index: $index")
        if( segement is ZallezoSegementHorizontal ) {
            (segement as ZallezoSegementHorizontal).voiceItemSet( index )
        } else if( segement is ZallezoSegementVertical ) {
            (segement as ZallezoSegementVertical).voiceItemSet( index )
        }
    }

    fun voiceItemClick( index: Int ) {
        commonItemClick( index )
    }

    /**
     * Only the active segment is themed; the hidden one is not updated here.
     */
    internal fun themeApply() {
        segement.dayNightApply()
    }


}
