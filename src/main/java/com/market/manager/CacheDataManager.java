/*
 * A process-wide singleton cache holding download URLs per package name, Play API auth data and
 * app, and the last seen UI mode and locales, so that configuration changes can be compared
 * against them. The locale checks use two fields: curLocaleList as the baseline and
 * curLocaleListTemp as the most recently seen list. isChangeLocaleAndUpdate updates them in a
 * lagging way. The class also builds an SSL socket factory that trusts one certificate given as
 * text.
 */
package com.market.manager;

import android.content.res.Configuration;
import android.os.LocaleList;
import android.util.Log;

import com.quatetix.gplayapi.data.models.App;
import com.quatetix.gplayapi.data.models.AuthData;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okio.Buffer;

public class CacheDataManager {
    private static final String TAG = CacheDataManager.class.getSimpleName();
    /**
     * Lists are created on demand for each package name, and a package absent from the map reads
     * as an empty list.
     */
    private Map<String, List<String>> downUrls = new HashMap<>();
    private AuthData authData;
    private App app;
    private LocaleList curLocaleList;
    private LocaleList curLocaleListTemp;
    private int curUiMode;

    private CacheDataManager() {
    }

    /**
     * Fetches the existing list or a fresh one, appends the URL and stores the list back. It
     * returns the list previously mapped: the same list when one existed, or null for the first
     * URL of a package.
     */
    public List<String> putDownUrls(String packName, String url) {
        List<String> downUrls = getDownUrlsFromPackageName(packName);
        downUrls.add(url);
        return this.downUrls.put(packName, downUrls);
    }

    /**
     * Replaces the entry rather than removing it, and returns the old list or null.
     */
    public List<String> clearDownUrls(String packName) {
        List<String> data = new ArrayList<>();
        return this.downUrls.put(packName, data);
    }

    /**
     * A new empty list returned for an unknown package is not stored, so adding to it has no
     * effect unless it is put back.
     */
    public List<String> getDownUrlsFromPackageName(String packageName) {

        List<String> data = this.downUrls.get(packageName);

        if(data == null) {
            data = new ArrayList<>();
        }

        return data;
    }

    public AuthData getAuthData() {
        return authData;
    }

    public void setAuthData(AuthData authData) {
        Log.e(TAG, "setAuthData: " + authData);
        this.authData = authData;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public LocaleList getCurLocaleList() {
        return curLocaleList;
    }

    public void setCurLocaleList(LocaleList curLocaleList) {
        this.curLocaleList = curLocaleList;
        //同步更新临时语言缓存
        this.curLocaleListTemp = curLocaleList;
    }

    public int getCurUiMode() {
        return curUiMode;
    }

    public void setCurUiMode(int curUiMode) {
        this.curUiMode = curUiMode;
    }

    /**
     * 判断uiMode是否变化，并更新uiMode缓存
     */
    public boolean isChangeUIModeAndUpdate(Configuration newConfig){
        // The comparison runs before the new mode is stored, so the result reflects the old value.
        boolean result = isChangeUIMode(newConfig);
        this.curUiMode = newConfig.uiMode;
        return result;
    }
    /**
     * 判断uiMode是否变化，不更新缓存
     */
    public boolean isChangeUIMode(Configuration newConfig){
        boolean result = false;
        if(newConfig.uiMode != this.curUiMode) {
            result = true;
        }
        return result;
    };

    /**
     * 更新语言缓存后返回语言是否变化
     */
    public boolean isChangeLocaleAndUpdate(Configuration newConfig) {
        // Updates the cache first, then compares against curLocaleList. Example: after
        // setCurLocaleList(en), a config with fr moves en into curLocaleList, stores fr as temp
        // and returns true. A second fr call changes neither field and still compares fr against
        // en.
        localeCacheLazyUpdate(newConfig);
        return isChangeLocale(newConfig);
    }

    /**
     * 语言变化时，把旧的临时语言移入当前语言，新语言存入临时缓存
     */
    private void localeCacheLazyUpdate(Configuration newConfig) {
        if (newConfig.getLocales() != null) {
            // The very first list seen only seeds the temp field and leaves curLocaleList
            // untouched.
            if (this.curLocaleListTemp == null) {
                this.curLocaleListTemp = newConfig.getLocales();//初始化
                return;
            }
            //true:语言有变化
            if (!newConfig.getLocales().toLanguageTags().equals(this.curLocaleListTemp.toLanguageTags())) {
                this.curLocaleList = this.curLocaleListTemp;//刷新当前语言
                this.curLocaleListTemp = newConfig.getLocales();//旧语言换新语言
            }
        }
    }

    /**
     * 并不涉及更新缓存
     */
    public boolean isChangeLocale(Configuration newConfig) {
        if (newConfig.getLocales() != null) {
            //当前没有初始化的语言时，视为语言已切换
            if (this.curLocaleList == null) {
                // While curLocaleList is still null, every call with non-null locales reports a
                // change.
                return true;
            }
            return !newConfig.getLocales().toLanguageTags().equals(this.curLocaleList.toLanguageTags());
        }

        // Null locales never count as a change.
        return false;

    }


    public SSLSocketFactory setSafeOkHttpClient(String CER) {
        try {
            // The certificate text is read as UTF-8 through an okio buffer and is expected to be
            // one X.509 certificate.
            Buffer buffer = new Buffer().writeUtf8(CER);
            InputStream is = buffer.inputStream();

            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore, so the single "ca" entry becomes the
            // only trusted certificate.
            keyStore.load(null);
            keyStore.setCertificateEntry("ca", cf.generateCertificate(is));
            is.close();

            SSLContext sslContext = SSLContext.getInstance("SSL");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            //只添加了自建信任证书,请求https
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            Log.e("setSafeOkHttpClient", e.getMessage());
            // Any failure in parsing or setup is logged and yields null, which callers must
            // handle.
            return null;
        }

    }

    /**
     * The holder class is loaded on the first getInstance call, so class initialization gives
     * lazy, thread-safe creation.
     */
    private static class AuthDataManagerHolder {
        private final static CacheDataManager INSTANCE = new CacheDataManager();
    }

    public static CacheDataManager getInstance() {
        return AuthDataManagerHolder.INSTANCE;
    }
}
