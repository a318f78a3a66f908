/*
 * Gives fragments a shared focus rule. While a fragment's view exists, any focus change in its
 * view tree hands focus to the top fragment of the activity's fragment manager through initFocus,
 * but only when that top fragment is a different BaseFragment. The listener is created in
 * onViewCreated and removed in onDestroyView, so it lives only as long as the view. TAG is reset
 * in onCreate to the concrete subclass name for log output.
 */
package com.market

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    companion object {
        const val fragmentState = "fragmentState"
        const val appDetails = "appDetails"
    }

    private var TAG = BaseFragment::class.simpleName.toString()

    private var focusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TAG = this::class.simpleName.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every focus change in the tree. Nothing happens when newFocus is null, the
        // fragment is detached, the list is empty, the last fragment is not a BaseFragment, or the
        // last fragment is this one.
        focusListener = ViewTreeObserver.OnGlobalFocusChangeListener addOnGlobalFocusChangeListener@{ oldFocus: View?, newFocus: View? ->
            when {
                newFocus != null && (isAdded) -> {
                    val activityFragmentManager = requireActivity().supportFragmentManager
                    if (activityFragmentManager.fragments.size > 0) {
                        val fragment =
                            activityFragmentManager.fragments[activityFragmentManager.fragments.size - 1] as? BaseFragment ?: return@addOnGlobalFocusChangeListener
                        if (this@BaseFragment != fragment) {
                            Log.d(
                                TAG,
                                this@BaseFragment::class.simpleName + ": addOnGlobalFocusChangeListener newFocus = " + fragment!!::class.simpleName
                            )
                            fragment.initFocus()
                        }
                    }
                }
            }
        }.also { this.view?.viewTreeObserver?.addOnGlobalFocusChangeListener(it) }
    }

    override fun onDestroyView() {
        // Removal is tried on both the fragment's view tree and the window's decor view tree, each
        // only while its observer is still alive, because removing from a dead ViewTreeObserver
        // throws.
        focusListener?.let { listener ->
            view?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalFocusChangeListener(listener)
            activity?.window?.decorView?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalFocusChangeListener(listener)
        }
        focusListener = null
        super.onDestroyView()
    }

    /**
     * Subclasses override this to focus a particular child; by default the root view requests
     * focus.
     */
    open fun initFocus() {
        view?.requestFocus()
    }

}
