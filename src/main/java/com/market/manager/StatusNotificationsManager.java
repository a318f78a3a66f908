/*
 * A singleton registry of install and uninstall listeners, keyed by generated string ids. Sending
 * a status walks the matching map and posts one Runnable per listener to the main thread.
 * Callbacks therefore run later, on the UI thread, and each is shielded from exceptions thrown by
 * the others. Both maps draw ids from one counter, so each key is unique across the two maps.
 */
package com.market.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.market.constant.InstallState;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class StatusNotificationsManager {
    private static final String TAG = "StatusNotificationsManager";
    /**
     * Static and bound to the main looper, so every callback runs on the UI thread, whatever
     * thread calls the notify methods.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Incremented before use, so the first key issued is "1".
     */
    private final AtomicLong mId = new AtomicLong(0);

    private StatusNotificationsManager() {
    }

    /**
     * ConcurrentHashMap lets listeners be added or removed while a notify loop is iterating,
     * without a ConcurrentModificationException.
     */
    private final Map<String, InstallStateCallBack> mInstallCallBackMap = new ConcurrentHashMap<>();
    private Map<String, InstallStateCallBack> mUnInstallCallBackMap = new ConcurrentHashMap<>();


    public String addInstallCallBack(InstallStateCallBack callBack) {
        // Callers keep this key to remove the listener later.
        String key = "" + mId.addAndGet(1);
        mInstallCallBackMap.put(key, callBack);
        return key;
    }

    private String addInstallCallBack(String key, InstallStateCallBack callBack) {
        mInstallCallBackMap.put(key, callBack);
        return key;
    }


    public void removeInstallCallBack(InstallStateCallBack callBack) {
        // Removes at most one entry holding this callback; if it was registered twice, the other
        // key stays.
        mInstallCallBackMap.values().remove(callBack);
    }

    public void removeInstallCallBack(String key) {
        mInstallCallBackMap.remove(key);
    }

    public void NotificationsInstallStatus(String packName, InstallState state) {
        Log.e(TAG, "NotificationsInstallStatus " + packName);
        // The listeners are read now, but each call happens only when the main looper runs the
        // post, so a listener removed in between is still called.
        for (Map.Entry<String, InstallStateCallBack> entry : mInstallCallBackMap.entrySet()) {
            String key = entry.getKey();
            InstallStateCallBack value = entry.getValue();

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        value.callback(packName, state);
                    } catch (Exception e) {
                        // A failing listener is logged, and the remaining posted callbacks still
                        // run.
                        Log.e(TAG, "NotificationsInstallStatus call error: key = " + key + "\n", e);
                    }
                }
            });
        }
    }

    public String addUnInstallCallBack(InstallStateCallBack callBack) {
        String key = "" + mId.addAndGet(1);
        mUnInstallCallBackMap.put(key, callBack);
        return key;
    }

    private String addUnInstallCallBack(String key, InstallStateCallBack callBack) {
        mUnInstallCallBackMap.put(key, callBack);
        return key;
    }

    public void removeUnInstallCallBack(InstallStateCallBack callBack) {
        mUnInstallCallBackMap.values().remove(callBack);
    }

    public void removeUnInstallCallBack(String key) {
        mUnInstallCallBackMap.remove(key);
    }

    /**
     * Follows the same flow as NotificationsInstallStatus, over the uninstall map.
     */
    public void NotificationsUnInstallStatus(String packName, InstallState state) {
        for (Map.Entry<String, InstallStateCallBack> entry : mUnInstallCallBackMap.entrySet()) {
            String key = entry.getKey();
            InstallStateCallBack value = entry.getValue();

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        value.callback(packName, state);
                    } catch (Exception e) {
                        Log.e(TAG, "NotificationsInstallStatus call error: key = " + key + "\n" + e.getMessage());
                    }
                }
            });
        }
    }


    /**
     * Called on the main thread with the package name and its new state.
     */
    public interface InstallStateCallBack {
        void callback(String packName, InstallState state);
    }


    private static class StatusNotificationsManagerHolder {
        private final static StatusNotificationsManager INSTANCE = new StatusNotificationsManager();
    }

    public static StatusNotificationsManager getInstance() {
        return StatusNotificationsManagerHolder.INSTANCE;
    }
}
