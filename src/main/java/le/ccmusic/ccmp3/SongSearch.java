package le.ccmusic.ccmp3;

import android.content.Context;

import com.a.a.a.h;
import com.a.a.a.k;
import com.a.a.n;
import com.a.a.s;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class SongSearch
{
	private Context context;
	private SearchListener listener;
	
	public SongSearch(Context ctx, SearchListener l)
	{
		this.context = ctx;
		this.listener = l;
	}
	
	public void search(String searchQuery)
	{			
		// Blank or whitespace-only queries stop here, so only onError is called and no network
		// check runs.
		if (searchQuery == null || searchQuery.trim().length() == 0)
		{
			listener.onError("Search can't be empty");
			return;
		}
		
		String encQuery = null;
		try 
		{
			// The encoded query is appended directly to the stored base URL, so that URL must
			// already end where the query value belongs; "rock music" becomes "rock+music".
			encQuery = URLEncoder.encode(searchQuery, "utf-8");
		} 
		catch (UnsupportedEncodingException e) 
		{
			e.printStackTrace();
			listener.onError("Search query error");
			return;
		}
		
		if (!NetworkUtils.isConnected(context))
		{
			listener.onError("Connection missing");
			return;
		}		
					
		h req = new h(Prefs.getBaseUrl(context) + encQuery, null, new n.b<JSONObject>()
		{
			@Override
			public void a(JSONObject response) 
			{
				// A null body produces no callback at all, neither songs nor an error.
				if (response != null)
				{
					listener.onSongsLoaded(SongParser.parseSongs(response));																		
				}							
			}			
		}, 
		new n.a() 
		{ 
			@Override
			public void a(s error) 
			{ 
				// Every failure here reports the same text as the offline check above.
				listener.onError("Connection missing");
			}
		});
		
		k.a(context).a(req);		
	}
	
	public interface SearchListener
	{
		void onSongsLoaded(ArrayList<Song> songs);
		void onError(String error);
	}
}
