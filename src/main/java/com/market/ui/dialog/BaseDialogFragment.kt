/*
 * A base for dialog fragments. onCreateView inflates a FrameLayout host into mRootView, adds the
 * view the subclass returns from getRootView, then calls initData, so subclasses can look up their
 * views through mRootView. onCreateDialog centres the window, turns off cancelling on an outside
 * touch, and consumes the back key.
 */
package com.market.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.market.R

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView. Subclasses must not read it before getRootView's view has been
     * added, which means not before initData.
     */
    protected lateinit var mRootView: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.layout_dialog_base, container, false) as FrameLayout
        mRootView.addView(
            getRootView(requireContext())
        )
        // Runs only after the subclass view is attached to mRootView, so findViewById on mRootView
        // can reach that view's children.
        initData(requireContext())

        return mRootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        val window: Window? = dialog.window
        if (null != window) {
            window!!.setGravity(Gravity.CENTER)
        }
        // Consume the back key so the dialog cannot be dismissed with it
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    /**
     * Called once per onCreateView. The returned view becomes the only child added to the inflated
     * host.
     */
    abstract fun getRootView(context: Context): View

    /**
     * The context passed here is requireContext(), and the views from getRootView are already
     * attached when this runs.
     */
    abstract fun initData(context: Context)
}
