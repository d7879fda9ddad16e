/*
 * Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): only the members that Scala
 * calls; it loads and shows no ads.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
	}

	/** Shows no splash screen. */
	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
	}

	/** Loads no ad. */
	public void loadAd() {
	}

	/** Shows no ad; there is none. */
	public boolean showAd() {
		return false;
	}
}
