// Stand-in for the StartApp ad SDK's Ad (the real SDK can't be had here): an ad that is ready once loaded.
package com.startapp.android.publish;

public class Ad
{
	protected boolean ready;

	public boolean isReady()
	{
		return ready;
	}
}
