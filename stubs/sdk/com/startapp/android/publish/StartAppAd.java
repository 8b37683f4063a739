// Stand-in for the StartApp ad SDK's interstitial StartAppAd (the real SDK can't be had here):
// a load succeeds, at once, when StartAppSDK.init was given a non-empty app id; showing puts up a Toast.
package com.startapp.android.publish;

import android.content.Context;
import android.widget.Toast;

public class StartAppAd extends Ad
{
	private Context context;

	public StartAppAd(Context ctx)
	{
		context = ctx;
	}

	public void loadAd()
	{
		ready = !StartAppSDK.appId.isEmpty();
	}

	public void loadAd(AdEventListener listener)
	{
		// Calls the listener synchronously, before returning, without any request; the StartApp
		// SDK loads ads over the network and calls the listener later.
		loadAd();
		if (ready)
		{
			listener.onReceiveAd(this);
		}
		else
		{
			listener.onFailedToReceiveAd(this);
		}
	}

	public void showAd()
	{
		Toast.makeText(context, "StartApp ad", Toast.LENGTH_SHORT).show();
		ready = false;
	}

	public void onResume() {}

	public void onPause() {}
}
