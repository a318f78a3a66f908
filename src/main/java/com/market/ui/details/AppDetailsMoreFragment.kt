/*
 * Shows the extended details of one App passed as a Parcelable argument: name and icon,
 * description, changelog, a badge list, an info list and, if the app has permissions, a link that
 * opens AppDetailsPermissionsFragment. Callers must also pass fragmentState, the back-stack name
 * that the back button pops inclusively. Navigation with a D-pad is kept between the back button
 * and the permission link: explicit focus ids link the two, and a key listener on the root pulls
 * focus back when neither holds it. A locale change rebuilds all content through setAppInfo.
 */
package com.market.ui.details

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.res.Configuration
import android.graphics.Paint
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatetix.gplayapi.data.models.App
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.market.BaseFragment
import com.market.R
import com.market.databinding.FragmentAppDetailsMoreBinding
import com.market.manager.CacheDataManager

class AppDetailsMoreFragment : BaseFragment() {
    private var _binding: FragmentAppDetailsMoreBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; access outside that throws.
     */
    private val binding get() = _binding!!
    private val TAG = AppDetailsMoreFragment::class.java.simpleName
    private var appInfo: App? = null
    private lateinit var preFragmentState: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppDetailsMoreBinding.inflate(inflater, container, false)
        val root = binding.root
        binding.scrollView.setFocusable(View.NOT_FOCUSABLE)
        appInfo = arguments?.getParcelable<App>(appDetails)
        // Required argument: the !! throws if arguments or the string are missing.
        preFragmentState = arguments?.getString(fragmentState)!!
        binding.layoutDetailsAppMoreBase.ivBack.setOnClickListener {
            // Popping the named entry inclusively removes that entry and everything above it,
            // returning to the state before the caller's transaction.
            requireActivity().supportFragmentManager.popBackStack(
                preFragmentState,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        // Every direction from either view points to the back button or the permission link, so
        // focus cannot leave these two; the link's down and right point to itself.
        binding.layoutDetailsAppMoreBase.ivBack.setNextFocusUpId(R.id.iv_back)
        binding.layoutDetailsAppMoreBase.ivBack.setNextFocusDownId(R.id.tv_permission)
        binding.layoutDetailsAppMoreBase.ivBack.setNextFocusLeftId(R.id.iv_back)
        binding.layoutDetailsAppMoreBase.ivBack.setNextFocusRightId(R.id.tv_permission)
        binding.layoutDetailsPermission.tvPermission.setNextFocusUpId(R.id.iv_back)
        binding.layoutDetailsPermission.tvPermission.setNextFocusDownId(R.id.tv_permission)
        binding.layoutDetailsPermission.tvPermission.setNextFocusLeftId(R.id.iv_back)
        binding.layoutDetailsPermission.tvPermission.setNextFocusRightId(R.id.tv_permission)
        focusKeyEventListener()

        setAppInfo()
        return root
    }

    private fun setAppInfo() {
        // With no App the views keep their layout defaults.
        if (appInfo == null) return

        binding.layoutDetailsAppMoreBase.tvDisplayName.text = appInfo!!.displayName
        // A fixed size suffix is appended to the artwork URL; corners are rounded with a 24 pixel
        // radius.
        Glide.with(this)
            .load(appInfo!!.iconArtwork.url + "=w240-h480-rw")
            .transform(RoundedCorners(24))
            .into(binding.layoutDetailsAppMoreBase.imgIcon)

        binding.layoutDetailsAppDependencies.tvSpace.visibility = View.VISIBLE
        binding.layoutDetailsAppDependencies.tvContent.text = HtmlCompat.fromHtml(
            appInfo!!.description, HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        binding.layoutDetailsChangelog.tvSpace.visibility = View.VISIBLE
        binding.layoutDetailsChangelog.tvTitle.text = getString(R.string.details_changelog)
        // An empty changelog shows the unavailable message instead of blank HTML.
        if (appInfo!!.changes.isEmpty()) {
            binding.layoutDetailsChangelog.tvContent.text =
                getString(R.string.details_changelog_unavailable)
        } else {
            binding.layoutDetailsChangelog.tvContent.text = HtmlCompat.fromHtml(
                appInfo!!.changes, HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
        // Display badges with text are appended to the app's info badges
        val badges = appInfo!!.infoBadges.toMutableList()
        // Info badges are all kept; display badges are kept only with non-empty textMajor.
        // Example: 2 info badges plus 3 display badges, one with empty text, give 4 rows.
        badges.addAll(appInfo!!.displayBadges.filter { it.textMajor.isNotEmpty() })
        binding.rvBadges.layoutManager =
            object : LinearLayoutManager(context) {
                // Vertical scrolling is turned off so the list does not scroll on its own inside
                // the outer scroll view.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        binding.rvBadges.adapter =
            context?.let {
                BadgeAdapter(
                    it,
                    badges
                )
            }
        binding.rvBadges.adapter?.notifyDataSetChanged()
        binding.rvBadges.setFocusable(View.NOT_FOCUSABLE)

        binding.rvAppInfo.layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        binding.rvAppInfo.adapter =
            context?.let {
                AppInfoAdapter(
                    it,
                    appInfo!!.appInfo.appInfoMap.toList()
                )
            }

        binding.rvAppInfo.adapter?.notifyDataSetChanged()
        binding.rvAppInfo.setFocusable(View.NOT_FOCUSABLE)

        // The whole permission section is hidden when the app declares none.
        if (appInfo!!.permissions.size == 0) {
            binding.layoutDetailsPermission.layoutPermission.visibility = View.GONE
        } else {
            binding.layoutDetailsPermission.layoutPermission.visibility = View.VISIBLE
            binding.layoutDetailsPermission.tvName.text =
                getString(R.string.details_app_access_authorization)
            binding.layoutDetailsPermission.tvPermission.text = getString(R.string.details)
            // Adds the underline flag with or, keeping the flags already set.
            binding.layoutDetailsPermission.tvPermission.setPaintFlags(
                binding.layoutDetailsPermission.tvPermission.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
            );
            // The permissions fragment is added over this one rather than replacing it, and
            // receives the same App plus this TAG as its fragmentState; the transaction is named
            // TAG, matching how this fragment pops back by preFragmentState.
            binding.layoutDetailsPermission.tvPermission.setOnClickListener {
                val fragment = AppDetailsPermissionsFragment.newInstance()
                fragment.arguments = Bundle()
                fragment.arguments?.putParcelable(appDetails, appInfo)
                fragment.arguments?.putString(fragmentState, TAG)
                requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .addToBackStack(TAG)
                    .commit()
            }
        }
    }

    private fun focusKeyEventListener() {
        // On each key event from the root, if neither focus target holds focus, focus moves to the
        // back button.
        binding.root.setKeyEventListener { event ->
            Log.e(TAG, "onCreateView: keyCode = " + event.keyCode)
            if (!binding.layoutDetailsAppMoreBase.ivBack.isFocused
                && !binding.layoutDetailsPermission.tvPermission.isFocused()
            ) {
                val re = binding.layoutDetailsAppMoreBase.ivBack.requestFocus()
                Log.d(TAG, "focusKeyEventListener: re = $re")
            }

        }
    }

    /**
     * When neither focus target is focused, focus goes to the header title here rather than to the
     * back button.
     */
    override fun initFocus() {
        if (!binding.layoutDetailsAppMoreBase.ivBack.isFocused
            && !binding.layoutDetailsPermission.tvPermission.isFocused()
        ) {
            var re = binding.layoutDetailsAppMoreBase.tvTitle2.requestFocus()
            Log.d(TAG, "initFocus: re = $re")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a locale change rebuilds the content, refreshing localized strings such as the
        // changelog title; UI-mode changes are ignored.
        if (CacheDataManager.getInstance().isChangeLocaleAndUpdate(newConfig)) {
            setAppInfo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view tree.
        _binding = null
    }

    companion object {
        /**
         * Argument keys shared with callers and with the permissions fragment this one opens.
         */
        const val appDetails = "appDetails"
        const val fragmentState = "fragmentState"
        fun newInstance() = AppDetailsMoreFragment()
    }
}
