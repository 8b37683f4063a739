/*
 * Drives MainActivity under Robolectric against a local MusicServer that starts once for the
 * class. Helpers start the activity with a chosen base URL, submit a search, and pump the main
 * looper until background work arrives. The tests then check the listed rows, the error Toasts,
 * the image viewer Intent and what each row option starts.
 */
package le.ccmusic.ccmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import le.ccmusic.stubs.MusicServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * base is the server root; tracks is a search URL ending in search=, so the typed query can
	 * follow it.
	 */
	static String base, tracks;

	@BeforeClass
	public static void startServer() throws Exception
	{
		// Port 0 lets the system pick a free port, which is read back from the server's address.
		HttpServer server = MusicServer.start(0);
		// /empty answers a JSON object with no results key, which the app is expected to report as
		// a result error.
		server.createContext("/empty", ex -> MusicServer.send(ex, 200, "application/json", "{}".getBytes()));
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		tracks = base + "/tracks/?format=json&search=";
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException
	{
		// Polls for up to 10 seconds. Each round runs 50 ms of queued main-looper work, then
		// sleeps so other threads can progress. On timeout it returns without failing, so the
		// caller's assertions must catch it.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; )
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
	}

	static MainActivity started(String baseUrl)
	{
		// Set before building, so onCreate finds a non-empty base URL and keeps it.
		Prefs.setBaseUrl(baseUrl, RuntimeEnvironment.getApplication());
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Types the query, presses Search and waits for the list or a Toast. */
	static ListView search(MainActivity activity, String query) throws InterruptedException
	{
		((EditText) activity.findViewById(R.id.eQuery)).setText(query);
		activity.findViewById(R.id.bSearch).performClick();
		ListView list = activity.findViewById(R.id.lSongs);
		// Either outcome ends the wait. A Toast from an earlier search also counts, which is why
		// the tests reset ShadowToast between searches.
		waitFor(() -> list.getAdapter() != null || ShadowToast.getLatestToast() != null);
		return list;
	}

	static View row(ListView list, int position)
	{
		// Builds a fresh row view from the adapter instead of reading a laid-out child, so it
		// works without measuring the list.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View view, int id)
	{
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void searchListsTheServersTracks() throws Exception
	{
		ListView list = search(started(tracks), "rock");
		// The stub server is expected to return two tracks matching "rock"; position 1 is the
		// second one.
		assertEquals(2, list.getAdapter().getCount());
		View cell = row(list, 1);
		assertEquals("Rock Bottom|Deep Blue|Ocean Floor|License: https://creativecommons.org/licenses/by-nc/3.0/",
				String.join("|", text(cell, R.id.tTitle), text(cell, R.id.tArtist), text(cell, R.id.tAlbum), text(cell, R.id.tLicense)));
	}

	@Test
	public void searchErrorsShowAToast() throws Exception
	{
		MainActivity activity = started(tracks);
		search(activity, "  ");
		assertEquals("Search can't be empty", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// /missing matches no MusicServer route and gets a 404, which the app reports as a missing
		// connection.
		search(started(base + "/missing?search="), "rock");
		assertEquals("Connection missing", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		search(started(base + "/empty?search="), "rock");
		assertEquals("Search result error", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		Prefs.setBaseUrl(tracks, activity);
		// With no active network, the same message is expected even for the working URL.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		search(activity, "rock");
		assertEquals("Connection missing", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rowImageOpensImageActivityShowingIt() throws Exception
	{
		MainActivity activity = started(tracks);
		row(search(activity, "drive"), 0).findViewById(R.id.imageView).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
		// Image addresses are built from the request's Host header, so they carry this test
		// server's address; track 2 is the match for "drive".
		assertEquals(base + "/img/2.png", intent.getStringExtra("url"));

		ImageView image = Robolectric.buildActivity(ImageActivity.class, intent).setup().get().findViewById(R.id.image);
		// Picasso loads the image asynchronously, so the test waits until the drawable is set.
		waitFor(() -> image.getDrawable() != null);
		assertNotNull(image.getDrawable());
	}

	static String describe(Intent intent)
	{
		return intent.getAction() + " " + intent.getDataString() + " " + intent.getType() + " " + intent.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void rowOptionsReachTheirActions() throws Exception
	{
		MainActivity activity = started(tracks);
		View cell = row(search(activity, "drive"), 0);
		// One slot for each option position from 0 to 3; a slot stays null when that option starts
		// no activity.
		String[] started = new String[4];
		for (int which = 0; which < 4; which++)
		{
			// The dialog is opened again each round, because choosing an item dismisses it.
			cell.findViewById(R.id.cell_frame_layout).performClick();
			waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("user_action_frag") != null);
			AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("user_action_frag")).getDialog();
			assertEquals("Night Drive", text(dialog.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
			dialog.getListView().performItemClick(null, which, which);
			waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("user_action_frag") == null);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			// Share goes through a chooser, so the Intent wrapped under EXTRA_INTENT is described
			// instead of the chooser.
			started[which] = intent == null ? null : describe(intent.hasExtra(Intent.EXTRA_INTENT) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent);
		}
		String track = base + "/audio/2.mp3";
		assertEquals(Intent.ACTION_VIEW + " " + track + " audio/* null", started[0]);
		// Download starts no activity; it is checked below through the request queued with
		// DownloadManager.
		assertEquals(null, started[1]);
		assertEquals(Intent.ACTION_SEND + " null text/plain " + base + "/track/2", started[2]);
		assertEquals(Intent.ACTION_VIEW + " https://creativecommons.org/licenses/by-sa/3.0/ null null", started[3]);

		DownloadManager.Request request = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
		assertEquals(track + " Night Drive", shadowOf(request).getUri() + " " + shadowOf(request).getTitle());
		assertTrue(shadowOf(request).getDestination().getPath().contains("/Music/"));
	}
}
