/*
 * Checks how AdManager chooses between the two stub ad networks. Each run sets ids and priorities
 * in Prefs, starts MainActivity and reads which ad Toast appeared.
 */
package le.ccmusic.ccmp3;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest
{
	/** The ad that MainActivity shows on start with these settings, or null for none. */
	static String adShown(String startAppId, int startAppPriority, String appnextId, int appnextPriority)
	{
		Context ctx = RuntimeEnvironment.getApplication();
		Prefs.setStartAppId(startAppId, ctx);
		Prefs.setStartAppPriority(startAppPriority, ctx);
		Prefs.setAppnextId(appnextId, ctx);
		Prefs.setAppnextPriority(appnextPriority, ctx);
		// The reset comes first so that a Toast from an earlier start is not read as this start's
		// ad; when no ad shows, the result is null.
		ShadowToast.reset();
		Robolectric.buildActivity(MainActivity.class).setup();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void higherPriorityNetworkShowsFirst()
	{
		assertEquals("StartApp ad", adShown("s", 6, "a", 5));
		// Equal priorities, 5 and 5, are expected to give Appnext.
		assertEquals("Appnext ad", adShown("s", 5, "a", 5));
		// Counts only the second start's Toast, because adShown reset the shadow just before it.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void otherNetworkShowsWhenTheFirstFails()
	{
		// An empty id makes that network's stub load fail, so the other network shows even at
		// lower priority.
		assertEquals("Appnext ad", adShown("", 6, "a", 5));
		assertEquals("StartApp ad", adShown("s", 5, "", 5));
		assertEquals(null, adShown("", 5, "", 5));
	}
}
