/*
 * Main screen of the app. The Search button passes the typed query to SongSearch, which calls back
 * onSongsLoaded with songs shown through SongAdapter, or onError with a message shown as a Toast.
 * Row options come back through the OptionsListener callbacks, and each one turns the chosen Song
 * into an Intent or a DownloadManager request. On create it also fills in a default base URL and
 * starts an AdManager, which then follows the activity's resume and pause.
 */
package le.ccmusic.ccmp3;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import le.ccmusic.ccmp3.ads.AdManager;

public class MainActivity extends AppCompatActivity implements SongSearch.SearchListener, SongOptionsDialog.OptionsListener
{
	private AdManager adManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Only an empty stored base URL is replaced, so a URL set earlier through Prefs (as the
		// tests do) survives start-up.
		if (Prefs.getBaseUrl(this).length() == 0)
		{
			Prefs.setBaseUrl(getString(R.string.base_url), this);
		}

		findViewById(R.id.bSearch).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String query = ((EditText) findViewById(R.id.eQuery)).getText().toString();
				new SongSearch(MainActivity.this, MainActivity.this).search(query);
			}
		});

		// Ad settings are read only here, so changes made in Prefs later take effect on the next
		// onCreate.
		adManager = new AdManager(Prefs.getStartAppId(this), Prefs.getStartAppPriority(this), Prefs.getAppnextId(this), Prefs.getAppnextPriority(this), this);
		adManager.show();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		adManager.resume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		adManager.pause();
	}

	@Override
	public void onSongsLoaded(ArrayList<Song> songs)
	{
		((ListView) findViewById(R.id.lSongs)).setAdapter(new SongAdapter(songs, this, this));
	}

	@Override
	public void onError(String error)
	{
		Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onPlay(Song song)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(song.getDownloadUrl()), "audio/*");
		startActivity(intent);
	}

	@Override
	public void onDownload(Song song)
	{
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(song.getDownloadUrl()));
		request.setTitle(song.getTitle());
		// The file name is the title plus .mp3, so two songs with the same title target the same
		// path in Music.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, song.getTitle() + ".mp3");
		((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
	}

	@Override
	public void onShare(Song song)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, song.getShareUrl());
		startActivity(Intent.createChooser(intent, "Share"));
	}

	@Override
	public void onLicenseInfo(Song song)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(song.getLicense())));
	}
}
