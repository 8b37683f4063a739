// Stand-in for the StartApp ad SDK's StartAppSDK (the real SDK can't be had here): keeps the app id.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK
{
	static String appId = "";

	public static void init(Context ctx, String id)
	{
		appId = id == null ? "" : id;
	}
}
