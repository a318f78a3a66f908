package com.market

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import com.google.android.gms.auth.SignInStandIn
import com.market.manager.DownloadManager
import com.market.service.DownloadService
import com.market.ui.home.LoginViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The host's part that Robolectric leaves out: the app's own DownloadService bound, a com.google account, the sign-in stand-in, the app's signature. */
object Host {
    /** Robolectric answers BaseApplication's bind of DownloadService with a null binder (a crash once the main looper runs). */
    fun bindDownloadService() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, DownloadService::class.java)
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        val binder = Robolectric.buildService(DownloadService::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
        DownloadManager.init(app)
    }

    /** [email] null: no account; [answers] false: the stand-in refuses it. */
    fun signIn(email: String? = "user@gmail.com", answers: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        email?.let { shadowOf(AccountManager.get(app)).addAccount(Account(it, "com.google")) }
        val intent = Intent(LoginViewModel.SIGN_IN_ACTION).setPackage(LoginViewModel.SIGN_IN_PACKAGE)
        val standIn = if (answers && email != null) SignInStandIn(email) else SignInStandIn()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(LoginViewModel.SIGN_IN_PACKAGE, "SignIn"), standIn)
    }

    /** The host signs the app; its certificate hash goes with each purchase. */
    fun signApp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b"))
    }
}
