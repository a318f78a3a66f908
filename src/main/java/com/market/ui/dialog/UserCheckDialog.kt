/*
 * A two-button confirmation dialog. Callers give it click listeners through setConfirm and
 * setCancel. initData wires the layout's confirm and cancel views so that each tap calls the
 * matching listener and then dismisses. The class also clears the background of the top view and
 * repeats the no-cancel-on-outside-touch setting in show and onStart.
 */
package com.market.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.market.R

class UserCheckDialog : BaseDialogFragment() {

    /**
     * Read only when confirm is tapped. If setConfirm was never called, Kotlin throws
     * UninitializedPropertyAccessException at that moment.
     */
    private lateinit var confirmListener: View.OnClickListener

    /**
     * The cancel handler checks this explicitly and throws the same exception type when it is
     * unset.
     */
    private lateinit var cancelListener: View.OnClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData(context: Context) {
        // The listener runs before dismiss, so it sees the dialog still showing.
        mRootView.findViewById<FrameLayout>(R.id.market_confirm).setOnClickListener {
            confirmListener.onClick(it)
            dismiss()
        }
        mRootView.findViewById<FrameLayout>(R.id.market_cancel)
            .setOnClickListener {
                if (!this::cancelListener.isInitialized) {
                    throw UninitializedPropertyAccessException("cancelListener")
                }
                cancelListener.onClick(it)
                dismiss()
            }
    }

    override fun getRootView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_user_check, null, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This getRootView() is View.getRootView, the top of the hierarchy holding mRootView, not
        // the abstract getRootView(Context). Clearing its background stops a default background
        // from being drawn behind the layout.
        mRootView.getRootView().background = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The dialog can still be null right after show, because show commits a fragment
        // transaction. Hence the safe call here and the repeat in onStart.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * The listener is only read on click, so it can be set before or after show, as long as that
     * happens before the user taps.
     */
    fun setConfirm(listener: View.OnClickListener) {
        this.confirmListener = listener
    }

    fun setCancel(listener: View.OnClickListener) {
        this.cancelListener = listener
    }
}
