package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import com.google.android.auth.IAuthManagerService;

import java.util.Arrays;
import java.util.List;

/** Stand-in for Google Play services' sign-in service behind IAuthManagerService: a token bundle for the accounts it is given, an error bundle for any other. */
public class SignInStandIn extends IAuthManagerService.Stub {
    private final List<String> accounts;

    public SignInStandIn(String... accounts) {
        this.accounts = Arrays.asList(accounts);
    }

    @Override
    public Bundle getToken(String accountName, String scope, Bundle params) {
        Bundle bundle = new Bundle();
        if (accounts.contains(accountName)) {
            bundle.putString(AccountManager.KEY_AUTHTOKEN, "token-" + accountName);
        } else {
            bundle.putString(AccountManager.KEY_ERROR_MESSAGE, "BadAuthentication");
        }
        return bundle;
    }

    @Override
    public Bundle getTokenWithAccount(Account account, String scope, Bundle params) {
        return getToken(account == null ? null : account.name, scope, params);
    }
}
