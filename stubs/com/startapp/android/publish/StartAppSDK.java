/*
 * Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): only the call that Scala
 * makes, and it does nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId) {
	}
}
