/*
 * Stand-in for the StartApp ad SDK's splash settings (an ad service, not rebuilt here): it keeps
 * the values that Scala sets, and no splash is ever shown.
 */
package com.startapp.android.publish.splash;

public class SplashConfig {

	public enum Theme { GLOOMY }

	Theme theme;

	String appName;

	public SplashConfig setTheme(Theme theme) {
		this.theme = theme;
		return this;
	}

	public SplashConfig setAppName(String appName) {
		this.appName = appName;
		return this;
	}
}
