/*
 * Shows the permissions of one app as a list of group views, one per permission group.
 * onViewCreated reads the App and a back-stack name from the arguments, fills the header, loads
 * the permissions the app requests as installed on this device, and then builds the group views
 * through setPermissionView. setPermissionView resolves each permission through getPermissionInfo
 * and getPermissionGroupInfo, which use the packageManager field, so that field must be set first.
 * D-pad focus is kept on the back button, and a configuration change rebuilds both the header and
 * the groups.
 */
package com.market.ui.details

import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.quatetix.gplayapi.data.models.App
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.market.BaseFragment
import com.market.R
import com.market.databinding.FragmentAppDetailsPermissionsBinding
import com.market.entity.PermissionGroupInfo
import com.market.ui.view.PermissionGroup

class AppDetailsPermissionsFragment : BaseFragment() {
    companion object {
        /**
         * Argument keys for the App parcel and the back-stack entry name. newInstance sets no
         * arguments, so the caller must put both before the view is created, because onViewCreated
         * force-unwraps them.
         */
        const val appDetails = "appDetails"
        const val fragmentState = "fragmentState"

        fun newInstance(): AppDetailsPermissionsFragment {
            return AppDetailsPermissionsFragment()
        }
    }

    private val TAG = AppDetailsPermissionsFragment::class.java.simpleName
    private var _binding: FragmentAppDetailsPermissionsBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView, since onDestroyView resets the backing
     * field to null.
     */
    private val binding get() = _binding!!

    private lateinit var appInfo: App
    private lateinit var preFragmentState :String

    private lateinit var packageManager : PackageManager
    /**
     * Permissions the installed copy of the app requests; it stays empty when the app is not
     * installed or the lookup fails.
     */
    private lateinit var currentPerms : List<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppDetailsPermissionsBinding.inflate(inflater, container, false)
        // Making the scroll view non-focusable keeps D-pad focus from moving into the scrolling
        // content.
        binding.scrollView.setFocusable(View.NOT_FOCUSABLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appInfo = arguments?.getParcelable<App>(appDetails)!!
        preFragmentState = arguments?.getString(fragmentState)!!

        binding.layoutDetailsAppMoreBase.ivBack.setOnClickListener {
            // Pops every entry above and including the one named preFragmentState, which returns
            // to the screen below it.
            requireActivity().supportFragmentManager.popBackStack(preFragmentState, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        binding.layoutDetailsAppMoreBase.ivBack.requestFocus()
        binding.layoutDetailsAppMoreBase.ivBack.clearFocus()
        // All four directions point to the button itself, so D-pad moves leave focus where it is.
        binding.layoutDetailsAppMoreBase.ivBack.nextFocusUpId = R.id.iv_back
        binding.layoutDetailsAppMoreBase.ivBack.nextFocusDownId = R.id.iv_back
        binding.layoutDetailsAppMoreBase.ivBack.nextFocusLeftId = R.id.iv_back
        binding.layoutDetailsAppMoreBase.ivBack.nextFocusRightId = R.id.iv_back

        setAppInfo()

        // This must be assigned before setPermissionView runs, because the permission and group
        // lookups read this field.
        packageManager = requireContext().packageManager
        // getPackageInfo throws when the package is not installed, and requestedPermissions is
        // null when the app declares none; both cases give an empty list.
        currentPerms = try {
            requireContext().packageManager.getPackageInfo(appInfo.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions?.toList() ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }

        setPermissionView()

        binding.tvPermissionFoot.text = String.format(getString(R.string.details_foot_permission), appInfo.displayName)

        // Keep focus on the back button whenever a key event reaches the root layout
        binding.root.setKeyEventListener { event ->
            Log.e(TAG, "onCreateView: keyCode = ${event.keyCode}")
            if (!binding.layoutDetailsAppMoreBase.ivBack.isFocused) {
                val re = binding.layoutDetailsAppMoreBase.ivBack.requestFocus()
                Log.d(TAG, "focusKeyEventListener: re = $re")
            }
        }

    }

    /**
     * Fills the header with the name, the rounded icon loaded with a fixed size suffix on its URL,
     * the title and the version line.
     */
    private fun setAppInfo() {
        binding.layoutDetailsAppMoreBase.tvDisplayName.text = appInfo.displayName
        Glide.with(this)
            .load(appInfo.iconArtwork.url+"=w240-h480-rw")
            .transform(RoundedCorners(24))
            .into(binding.layoutDetailsAppMoreBase.imgIcon)

        binding.layoutDetailsAppMoreBase.tvTitle2.text = getString(R.string.details_app_access_authorization)

        binding.tvVersionName.text = String.format(getString(R.string.details_version_permission), appInfo.versionName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Merges the app's permissions into one view per group name, then adds the views in ascending
     * key order; a null key, if present, sorts first. For example, two permissions in group B and
     * one in group A give two views, A then B, with the B view holding two entries. removeAllViews
     * lets this run again on a configuration change without adding duplicate views.
     */
    fun setPermissionView(){
        val permissionGroups: MutableMap<String?, PermissionGroup> = HashMap()
        for (permissionName in appInfo.permissions) {
            // Permissions that the device's PackageManager does not define are left out.
            val permissionInfo = getPermissionInfo(permissionName) ?: continue
            val info = getPermissionGroupInfo(permissionInfo)
            val permissionView: PermissionGroup
            if (permissionGroups.containsKey(info.name)) {
                permissionView = permissionGroups[info.name]!!
            } else {
                permissionView = PermissionGroup(context)
                permissionView.setPermissionGroupInfo(info)
                permissionView.setLayoutParams(
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                permissionGroups[info.name] = permissionView
            }

            // Each permission is also passed the installed app's requested list, together with its
            // group view.
            permissionView.addPermission(permissionInfo, currentPerms)
        }

        binding.permissionsContainer.removeAllViews()
        for (group in permissionGroups.keys.toList().sortedBy { it }) {
            binding.permissionsContainer.addView(permissionGroups[group])
        }
    }

    /**
     * Returns null instead of throwing when the name is unknown on this device.
     */
    private fun getPermissionInfo(permissionName: String): PermissionInfo? {
        var permissionInfo: PermissionInfo? = null
        try {
            permissionInfo = packageManager.getPermissionInfo(permissionName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // Do nothing
        }
        return permissionInfo
    }

    /**
     * Falls back to a fixed group when the permission has no group or its group cannot be found.
     * Any result whose icon is 0, meaning no drawable, gets the generic permission icon.
     */
    private fun getPermissionGroupInfo(permissionInfo: PermissionInfo): PermissionGroupInfo {
        var permissionGroupInfo: PermissionGroupInfo
        if (permissionInfo.group == null) {
            permissionGroupInfo = getFakePermissionGroupInfo(permissionInfo.packageName)
        } else {
            permissionGroupInfo = try {
                val pGroupInfo =
                    packageManager.getPermissionGroupInfo(permissionInfo.group!!, 0)
                PermissionGroupInfo(
                    pGroupInfo.name,
                    pGroupInfo.icon,
                    pGroupInfo.loadLabel(packageManager).toString()
                )
            } catch (e: PackageManager.NameNotFoundException) {
                getFakePermissionGroupInfo(permissionInfo.packageName)
            }
        }
        if (permissionGroupInfo.icon == 0) {
            permissionGroupInfo.icon = R.drawable.ic_permission_other
        }
        return permissionGroupInfo
    }

    /**
     * Permissions defined by "android" go to an "android" group, and those from
     * "com.android.vending" or "com.google.android.gsf" go to a "google" group. Every other
     * package gets a default-constructed group.
     */
    private fun getFakePermissionGroupInfo(packageName: String): PermissionGroupInfo {
        val permissionGroupInfo: PermissionGroupInfo
        permissionGroupInfo = when (packageName) {
            "android" -> PermissionGroupInfo(
                "android",
                R.drawable.ic_permission_other
            )

            "com.android.vending", "com.google.android.gsf" -> PermissionGroupInfo(
                "google",
                R.drawable.ic_permission_other
            )

            else -> PermissionGroupInfo()
        }
        return permissionGroupInfo
    }

    /**
     * Rebuilding reloads the strings and group labels, so text that depends on the configuration
     * is shown again in the new setting.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setAppInfo()
        setPermissionView()
    }

    /**
     * Moves focus to the title only when the back button does not already have it.
     */
    override fun initFocus() {
        if (!binding.layoutDetailsAppMoreBase.ivBack.isFocused) {
            binding.layoutDetailsAppMoreBase.tvTitle2.requestFocus()
        }
    }
}
