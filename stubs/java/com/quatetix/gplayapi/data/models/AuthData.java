// Stand-in for gplayapi's AuthData: account e-mail, token and the chosen device profile.
package com.quatetix.gplayapi.data.models;

import java.util.Locale;
import java.util.Properties;

/**
 * Locale comes only from the device property Locale, falling back to the JVM default locale.
 */
public class AuthData {
    private final String email;
    private final String authToken;
    private final Properties deviceInfoProvider;

    public AuthData(String email, String authToken) {
        this(email, authToken, new Properties());
    }

    public AuthData(String email, String authToken, Properties deviceInfoProvider) {
        this.email = email;
        this.authToken = authToken;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public String getEmail() {
        return email;
    }

    public String getAuthToken() {
        return authToken;
    }

    public Properties getDeviceInfoProvider() {
        return deviceInfoProvider;
    }

    public Locale getLocale() {
        String tag = deviceInfoProvider.getProperty("Locale");
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }
}
