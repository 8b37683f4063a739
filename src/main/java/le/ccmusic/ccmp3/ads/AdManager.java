/*
 * Wraps two interstitial ad networks and picks which one to try first from the two priorities. The
 * constructor initializes the StartApp SDK with its id and creates the StartAppAd that resume,
 * pause and show all use. In the StartApp-first path, a failed load starts the Appnext path. In
 * the other path, a callback that carries an error message starts a StartApp load.
 */
package le.ccmusic.ccmp3.ads;

import android.app.Activity;

import com.appnext.core.a.c;
import com.appnext.core.a.d;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class AdManager
{
	private StartAppAd startAppAd;
	
	public String startAppId;
	public String appnextId;

	/**
	 * Public and read on every show() call, so changing them after construction changes which
	 * network is tried first.
	 */
	public int appnextPriority;
	public int startAppPriority;	
	
	private Activity activity;
	
	private com.appnext.ads.interstitial.a interstitialAd;
	
	/**
	 * show() compares startAppPriority against appnextPriority.
	 */
	public AdManager(String startAppId, int startAppPriority, String appnextId, int appnextPriority, Activity activity)
	{
		this.activity = activity;
		
		this.startAppId = startAppId;
		this.appnextId = appnextId;
		this.appnextPriority = appnextPriority;
		this.startAppPriority = startAppPriority;
		
		StartAppSDK.init(activity, startAppId);
		startAppAd = new StartAppAd(activity);
	}
	
	public void resume()
	{
		startAppAd.onResume();
	}
	
	public void pause()
	{
		startAppAd.onPause();
	}
	
	// Tries the network with the higher priority first and falls back to the other one.
	public void show()
	{
		// The comparison is strict: with both priorities 5, the Appnext path runs first.
		if (startAppPriority > appnextPriority)
		{
			startAppAd.loadAd(new AdEventListener()
			{

				@Override
				public void onReceiveAd(Ad ad)
				{
					if (ad.isReady())
					{
						// Right after showing, loadAd is called again without a listener to
						// request the next StartApp ad.
						startAppAd.showAd();
						startAppAd.loadAd();
					}
				}

				@Override
				public void onFailedToReceiveAd(Ad ad)
				{
					// A new Appnext object is built on each pass through this path and stored in
					// the field so that the nested callback can call it.
					interstitialAd = new com.appnext.ads.interstitial.a(activity, appnextId);
					interstitialAd.a(new d()
					{
	
						@Override
						public void a()
						{
							if (interstitialAd.c())
							{
								interstitialAd.a();
							}
						}				
					});
					
					interstitialAd.b();
				}				
			}); 
		}
		else
		{				
			interstitialAd = new com.appnext.ads.interstitial.a(activity, appnextId);
			interstitialAd.a(new d()
			{
	
				@Override
				public void a()
				{
					if (interstitialAd.c())
					{
						interstitialAd.a();
					}
				}				
			});
			
			interstitialAd.a(new c()
			{
	
				@Override
				public void a(String errorMessage)
				{
					startAppAd.loadAd(new AdEventListener()
					{

						@Override
						public void onReceiveAd(Ad ad)
						{
							if (ad.isReady())
							{
								startAppAd.showAd();
								startAppAd.loadAd();
							}
						}

						@Override
						public void onFailedToReceiveAd(Ad ad) {}				
					}); 
				}				
			});
			
			interstitialAd.b();
		}
	}	
}
