/*
 * Reports a successful uninstall when a package is removed and not replaced.
 */
package com.market.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.market.constant.InstallState;
import com.market.manager.StatusNotificationsManager;

public class UninstallStatusBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // EXTRA_REPLACING marks a removal that is part of an update, which is skipped; the package
        // name is the data URI's part after "package:".
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            StatusNotificationsManager.getInstance().NotificationsUnInstallStatus(intent.getData().getSchemeSpecificPart(), InstallState.SUCCESS);
        }
    }
}
