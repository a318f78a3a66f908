/*
 * Dialog card that is the same as ZallezoDialogLayout, except that inflateMerge supplies the
 * right-variant merged layout from which all its views are looked up.
 */
package com.zallezo.component.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallezo.component.databinding.ZallezoDialogLayoutMergeRightBinding

class ZallezoDialogLayoutRight(context: Context, attrs: AttributeSet?) : ZallezoDialogLayout(context, attrs) {

    override fun inflateMerge(inflater: LayoutInflater) {
        ZallezoDialogLayoutMergeRightBinding.inflate(inflater, this, true)
    }
}
