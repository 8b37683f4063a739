// Stand-in for the Appnext ad SDK's interstitial (the real SDK can't be had here): b() loads, at once,
// when the placement id is non-empty, else reports to the error callback if one is set; c() tells
// whether it loaded; a() shows it as a Toast.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.widget.Toast;

import com.appnext.core.a.c;
import com.appnext.core.a.d;

public class a
{
	private Context context;
	private String id;
	private boolean loaded;
	private d onLoaded;
	private c onError;

	public a(Context ctx, String placementId)
	{
		context = ctx;
		id = placementId;
	}

	public void a(d listener)
	{
		onLoaded = listener;
	}

	public void a(c listener)
	{
		onError = listener;
	}

	public void b()
	{
		loaded = id != null && !id.isEmpty();
		if (loaded && onLoaded != null)
		{
			onLoaded.a();
		}
		else if (!loaded && onError != null)
		{
			onError.a("No placement id");
		}
	}

	public boolean c()
	{
		return loaded;
	}

	public void a()
	{
		Toast.makeText(context, "Appnext ad", Toast.LENGTH_SHORT).show();
	}
}
