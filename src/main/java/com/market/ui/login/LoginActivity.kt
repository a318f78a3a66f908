/*
 * Runs the sign-in screen: the user picks phone or TV device properties and starts login through
 * LoginViewModel. The activity watches the view model in two ways. It observes auth data and moves
 * to AppListActivity once both an email and a token are present. It also collects an ExInfoBean
 * flow that shows the loading dialog, reports errors, or opens an account-check dialog. Confirming
 * that dialog starts an external login activity, and its return always triggers getAuthData_2 to
 * fetch auth data again.
 */
package com.market.ui.login

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.market.R
import com.market.databinding.ActivityLoginBinding
import com.market.entity.ExInfoBean
import com.market.manager.CacheDataManager
import com.market.manager.DialogManager
import com.market.ui.dialog.LoadingDialog
import com.market.ui.dialog.UserCheckDialog
import com.market.ui.home.LoginViewModel
import com.market.ui.list.AppListActivity
import com.market.util.SkinAttribute
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {
    val TAG = LoginActivity::class.simpleName.toString()

    private lateinit var binding: ActivityLoginBinding
    /**
     * Constructed directly, so a recreated activity gets a fresh view model rather than a retained
     * one.
     */
    private var loginViewModel = LoginViewModel()
    private var skinAttribute = SkinAttribute()
    var loadingDialog: LoadingDialog? = null
    val userCheckDialog = UserCheckDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Kept ahead of super.onCreate and layout inflation, so skin setup happens before the
        // views are built.
        skinAttribute.init(this)
        super.onCreate(savedInstanceState)
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Phone properties apply until the radio group reports a change.
        loginViewModel.setPropertiesId(com.quatetix.gplayapi.R.raw.gplayapi_hw_mate20)
        binding.rgDeviceInfo.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_device_phone) {
                loginViewModel.setPropertiesId(com.quatetix.gplayapi.R.raw.gplayapi_hw_mate20)
            } else if (checkedId == R.id.rb_device_tv) {
                loginViewModel.setPropertiesId(com.quatetix.gplayapi.R.raw.gplayapi_bravia_vu23_bak)
            }
        }
        binding.login.setOnClickListener { view ->
            loginViewModel.login(this)
        }
        binding.tvGetMgUser.setOnClickListener {
            loginViewModel.login1(this)
        }

        // Registered inside onCreate because the Activity Result API requires registration before
        // the activity starts. The result is ignored, so even a cancelled login shows the loading
        // dialog and fetches auth data again.
        val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            showLoadingDialog()
            loginViewModel.getAuthData_2()
        }
        userCheckDialog.setConfirm {
            val intent = Intent()
            intent.action = "com.google.android.gms.auth.login.LOGIN"
            activityLauncher.launch(intent)
        }

        userCheckDialog.setCancel {
            finish()
        }

        // Null data, or data missing either the email or the token, is ignored, and the user stays
        // on this screen.
        val authLiveData = loginViewModel.getAuthData()
        authLiveData.observe(this) {
            it?.let {
                if (!it.email.isNullOrBlank() && !it.authToken.isNullOrBlank()) {
                    val intent = Intent(this, AppListActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }

        exceptionOperate()
    }

    private fun exceptionOperate() {
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            loginViewModel.getExInfo().collect { exinfo ->
                Log.e(TAG, "exceptionOperate: ExInfoBean = $exinfo")
                exinfo?.let {
                    if (exinfo.code == ExInfoBean.SHOW_DIALOG) {
                        showLoadingDialog()
                    } else if (exinfo.code == ExInfoBean.EXCEPTION) {
                        // Clears the reference after dismissing, so the next showLoadingDialog
                        // starts from a clean state.
                        loadingDialog?.let {
                            DialogManager.dismissDialog(supportFragmentManager, loadingDialog!!)
                            loadingDialog = null
                        }
                        Toast.makeText(applicationContext, "网络异常", Toast.LENGTH_SHORT).show()
                    } else if (exinfo.code == ExInfoBean.SHOW_LOGIN) {
                        showLoadingDialog()
                        DialogManager.showDialog(supportFragmentManager, userCheckDialog)
                    } else if (exinfo.code == ExInfoBean.DISMISS_LOGIN) {
                        // Leaves any loading dialog shown by SHOW_LOGIN in place.
                        DialogManager.dismissDialog(supportFragmentManager, userCheckDialog)
                    }
                }

            }
        }
    }

    /**
     * Dismisses any existing loading dialog before creating a new one, so only one is tracked at a
     * time and none is left orphaned.
     */
    fun showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog?.let {
                DialogManager.dismissDialog(supportFragmentManager, loadingDialog!!)
            }
            loadingDialog = null
        }
        loadingDialog = LoadingDialog.newInstance()
        loadingDialog?.let {
            DialogManager.showDialog(supportFragmentManager, loadingDialog!!)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (CacheDataManager.getInstance().isChangeLocaleAndUpdate(newConfig)) {
            skinAttribute.applySkin(this, true)
        } else if (CacheDataManager.getInstance().isChangeUIModeAndUpdate(newConfig)) {
            skinAttribute.applySkin(this, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
