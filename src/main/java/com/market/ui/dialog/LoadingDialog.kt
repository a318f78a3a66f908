/*
 * A loading indicator dialog with a full-screen black theme and no title bar. getRootView inflates
 * the layout and keeps a reference to its loading view. dismiss stops that view's animator and
 * drops the reference before the dialog closes.
 */
package com.market.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import com.market.R
import com.zallezo.component.loading.ZallezoLoadingView

class LoadingDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): LoadingDialog {
            return LoadingDialog()
        }
    }

    /**
     * Set in getRootView and cleared in dismiss, so it is null outside that span and is only used
     * through safe calls.
     */
    private var loadingView: ZallezoLoadingView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after it, so it has to run in onCreate, before
        // onCreateDialog.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
    }

    override fun getRootView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_loding_dialog, null, false)
        loadingView = view.findViewById(R.id.loading)
        return view
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun dismiss() {
        // The animator is stopped before the dialog is removed, and the reference is released so
        // the detached view is not kept.
        loadingView?.stopAnimator()
        loadingView = null
        super.dismiss()
    }

    override fun initData(context: Context) {
    }
}
