/*
 * Receives install-session status broadcasts and turns them into app notifications. Success and
 * each listed failure status are forwarded to the notification manager with the package name, and
 * a pending-user-action status launches the system confirmation screen. getBroadcastReceiver
 * builds the IntentSender whose broadcasts land in onReceive, carrying the action that onReceive
 * checks before it reads any extras.
 */
package com.market.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.IntentCompat;

import com.market.constant.InstallState;
import com.market.manager.StatusNotificationsManager;

public class InstallStatusBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "InstallStatusBroadcastReceiver";
    public static final String PACKAGE_INSTALLED_ACTION = "com.quatetix.store.data.installer.AppInstaller.INSTALL_STATUS";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Log.e(TAG, "onReceive extras " + extras + "\nintent:" + intent);
        // Same string as PACKAGE_INSTALLED_ACTION; any other action is ignored.
        if (!"com.quatetix.store.data.installer.AppInstaller.INSTALL_STATUS".equals(intent.getAction())) {
            return;
        }
        int status = extras.getInt(PackageInstaller.EXTRA_STATUS);
        // Package name and version code come from app-specific extra keys; when a key is absent,
        // getString yields null and getInt yields 0.
        String packName = extras.getString("com.quatetix.store.data.installer.AppInstaller.EXTRA_PACKAGE_NAME");
        int extraVersionCode = extras.getInt("com.quatetix.store.data.installer.AppInstaller.EXTRA_VERSION_CODE");
        Log.d(TAG, "onReceive: packName = " + packName + ",versionCode = " + extraVersionCode);
        String message = extras.getString(PackageInstaller.EXTRA_STATUS_MESSAGE);
        switch (status) {
            case PackageInstaller.STATUS_SUCCESS:
                Log.d(TAG, "Install succeeded!");
                StatusNotificationsManager.getInstance().NotificationsInstallStatus(packName, InstallState.SUCCESS);
                break;
            case PackageInstaller.STATUS_FAILURE:
            case PackageInstaller.STATUS_FAILURE_ABORTED:
            case PackageInstaller.STATUS_FAILURE_BLOCKED:
            case PackageInstaller.STATUS_FAILURE_CONFLICT:
            case PackageInstaller.STATUS_FAILURE_STORAGE:
            case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
            case PackageInstaller.STATUS_FAILURE_INVALID:
                Log.e(TAG, "Install failed!" + status + ", " + message);
                // Only the failure path substitutes an empty string for a missing name; the
                // success path forwards null as is.
                if (packName == null) {
                    packName = "";
                }
                StatusNotificationsManager.getInstance().NotificationsInstallStatus(packName, InstallState.FAILURE);
                break;
            case PackageInstaller.STATUS_PENDING_USER_ACTION:
                promptUser(intent, context);
                break;
            default:
                Log.e(TAG, "Unrecognized status received from installer: " + status);
                break;
        }
    }

    public static IntentSender getBroadcastReceiver(Activity content) {
        Intent iInstallReceiver = new Intent(content.getApplicationContext(), InstallStatusBroadcastReceiver.class);
        iInstallReceiver.setAction(PACKAGE_INSTALLED_ACTION);
        // FLAG_MUTABLE lets the system add the status extras to the broadcast on delivery. Request
        // code 0 with an equal intent makes every call return the same PendingIntent.
        PendingIntent pendingActivity = PendingIntent.getBroadcast(content,
                0,
                iInstallReceiver,
                PendingIntent.FLAG_MUTABLE);
        return pendingActivity.getIntentSender();
    }

    /**
     * Launches the confirmation activity that the installer placed in EXTRA_INTENT. Nothing
     * happens when that extra is missing or when it resolves to an activity inside this app's own
     * package.
     */
    private void promptUser(Intent intent, Context context) {
        Intent confirmIntent = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_INTENT, Intent.class);

        if (confirmIntent == null) return;
        ComponentName target = confirmIntent.resolveActivity(context.getPackageManager());
        if (target != null && context.getPackageName().equals(target.getPackageName())) {
            Log.e(TAG, "Ignoring confirmation intent targeting own component: " + target);
            return;
        }
        // Strips URI permission grant flags so starting the activity passes on no URI access.
        confirmIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        confirmIntent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        confirmIntent.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, "com.android.vending");
        // Needed because the context here is a receiver context, not an activity.
        confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(confirmIntent);
        } catch (Exception e) {
            Log.e(TAG, "Failed to trigger installation!", e);
        }
    }
}
