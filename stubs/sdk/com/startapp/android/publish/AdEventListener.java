// Stand-in for the StartApp ad SDK's AdEventListener (the real SDK can't be had here).
package com.startapp.android.publish;

public interface AdEventListener
{
	void onReceiveAd(Ad ad);
	void onFailedToReceiveAd(Ad ad);
}
