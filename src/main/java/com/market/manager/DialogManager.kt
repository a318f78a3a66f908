/*
 * Shows and dismisses a DialogFragment only when it is not already in the wanted state. Both
 * actions first ask isShowDialog, which counts a dialog as shown when it has a fragment manager
 * and its showsDialog flag is set.
 */
package com.market.manager

import android.util.Log

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * dialog管理类
 */
class DialogManager {
    companion object {
        private val TAG: String = DialogManager::class.java.simpleName

        /**
         * 是否在显示dialog
         */
        @JvmStatic
        fun isShowDialog(dialog: DialogFragment): Boolean {
            Log.d(TAG, "isShowDialog: is show = ${dialog.showsDialog}")
            Log.d(TAG, "isShowDialog: fragmentManager = ${dialog.fragmentManager}")
            // showsDialog is true by default even before show, so the fragment manager check is
            // what marks the dialog as actually attached.
            return dialog.fragmentManager != null && dialog.showsDialog
        }

        /**
         * 显示dialog
         */
        @JvmStatic
        fun showDialog(
            manager: FragmentManager,
            dialog: DialogFragment, tag: String = ""
        ) {
            // Skipping an attached dialog keeps show from adding the same fragment twice, which
            // FragmentManager rejects.
            if (!isShowDialog(dialog)) {
                Log.d(TAG, "showDialog: dialog!!.show")
                dialog!!.show(manager, tag)
            }
        }

        /**
         * 隐藏dialog
         */
        @JvmStatic
        fun dismissDialog(
            manager: FragmentManager,
            dialog: DialogFragment
        ) {
            if (isShowDialog(dialog)) {
                Log.d(TAG, "dismissDialog: dialog!!.dismiss")
                if (dialog.fragmentManager == null) {
                    Log.d(TAG, "dismissDialog: fragmentManager == null")
                    showDialog(manager, dialog)
                }

                dialog!!.dismiss()
            }
        }
    }
}
