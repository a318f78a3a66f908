/*
 * Signs in with the first Google account on the device by binding the sign-in service, asking it
 * for a token and combining the token with a raw properties resource. login or login1 stores the
 * application context and calls getAuthData_2, which picks the account and either fetches at once
 * or binds, in which case onServiceConnected starts the fetch. The fetch runs on an RxJava io
 * thread and reports through the authData LiveData and the exInfo flow. A failed bind or fetch
 * emits an EXCEPTION event whose retry action reruns getAuthData_2.
 */
package com.market.ui.home;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.auth.IAuthManagerService;
import com.market.entity.ExInfoBean;
import com.market.manager.CacheDataManager;
import com.quatetix.gplayapi.data.models.AuthData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Google account on the device → token from the sign-in service → AuthData with the chosen device profile,
 * cached in CacheDataManager. Progress goes out as ExInfoBean codes.
 */
public class LoginViewModel extends ViewModel {
    public static final String SIGN_IN_ACTION = "com.google.android.gms.auth.service.START";
    public static final String SIGN_IN_PACKAGE = "com.google.android.gms";
    private static final String SCOPE = "oauth2:https://www.googleapis.com/auth/googleplay";

    private final MutableLiveData<AuthData> authData;
    /**
     * No replay, a buffer of 16 and DROP_OLDEST, so tryEmit never fails; events sent while nothing
     * collects are lost, and a late collector sees only later events.
     */
    private final MutableSharedFlow<ExInfoBean> exInfo = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    /**
     * Read as Properties in fetchToken, which copies the value first, so setPropertiesId affects
     * only fetches started after the call.
     */
    private int propertiesId = com.quatetix.gplayapi.R.raw.gplayapi_hw_mate20;
    /**
     * Static, so every instance shares whichever application context the most recent login call
     * stored.
     */
    private static Context context;
    private Account account;
    private IAuthManagerService service;
    /**
     * True from a successful bindService until onDestroy; while true and service is still null,
     * getAuthData_2 neither binds again nor fetches, leaving the pending connection to call
     * fetchToken.
     */
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = IAuthManagerService.Stub.asInterface(binder);
            fetchToken();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // bound stays true, so a later getAuthData_2 does not bind anew; a reconnect arrives
            // through onServiceConnected and fetches again.
            service = null;
        }
    };

    public LoginViewModel() {
        AuthData cached = CacheDataManager.getInstance().getAuthData();
        // A cached AuthData reaches observers immediately; otherwise the LiveData stays empty
        // until a fetch succeeds.
        authData = cached == null ? new MutableLiveData<>() : new MutableLiveData<>(cached);
    }

    public void setPropertiesId(int propertiesId) {
        this.propertiesId = propertiesId;
    }

    public void login(Activity activity) {
        login1(activity);
    }

    public void login1(Activity activity) {
        context = activity.getApplicationContext();
        getAuthData_2();
    }

    /** The account step again, e.g. after the add-account screen; uses the application context of a login/login1 in this process. */
    public void getAuthData_2() {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        // No Google account: the UI is asked to show its login step and nothing is bound.
        if (accounts.length == 0) {
            exInfo.tryEmit(new ExInfoBean(ExInfoBean.SHOW_LOGIN, null));
            return;
        }
        account = accounts[0];
        exInfo.tryEmit(new ExInfoBean(ExInfoBean.SHOW_DIALOG, null));
        if (service != null) {
            fetchToken();
        } else if (!bound) {
            bound = context.bindService(new Intent(SIGN_IN_ACTION).setPackage(SIGN_IN_PACKAGE), connection, Context.BIND_AUTO_CREATE);
            if (!bound) {
                // bindService returned false, so no connection callback will arrive.
                exInfo.tryEmit(new ExInfoBean(ExInfoBean.EXCEPTION, this::getAuthData_2));
            }
        }
    }

    private void fetchToken() {
        // Fields are copied into locals so a later change to service, account, context or
        // propertiesId cannot alter a fetch already running.
        IAuthManagerService service = this.service;
        Account account = this.account;
        Context context = LoginViewModel.context;
        int propertiesId = this.propertiesId;
        Single.fromCallable(() -> {
            Bundle bundle = service.getTokenWithAccount(account, SCOPE, new Bundle());
            String token = bundle.getString(AccountManager.KEY_AUTHTOKEN);
            // A missing or empty token becomes an IOException carrying the service's error
            // message, routing it to the error callback.
            if (token == null || token.isEmpty()) {
                throw new IOException(bundle.getString(AccountManager.KEY_ERROR_MESSAGE));
            }
            Properties properties = new Properties();
            try (InputStream in = context.getResources().openRawResource(propertiesId)) {
                properties.load(in);
            }
            return new AuthData(account.name, token, properties);
        }).subscribeOn(Schedulers.io()).subscribe(data -> {
            CacheDataManager.getInstance().setAuthData(data);
            authData.postValue(data);
            exInfo.tryEmit(new ExInfoBean(ExInfoBean.DISMISS_LOGIN, null));
        }, e -> exInfo.tryEmit(new ExInfoBean(ExInfoBean.EXCEPTION, this::getAuthData_2)));
    }

    public LiveData<AuthData> getAuthData() {
        return authData;
    }

    public Flow<ExInfoBean> getExInfo() {
        return exInfo;
    }

    public void onDestroy(Activity activity) {
        // Only a connection that bindService accepted is unbound; resetting the fields lets a
        // later login bind again.
        if (bound) {
            activity.getApplicationContext().unbindService(connection);
            bound = false;
            service = null;
        }
    }
}
