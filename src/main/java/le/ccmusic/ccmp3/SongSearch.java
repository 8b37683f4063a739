/*
 * Runs a song search over HTTP and reports either a parsed song list or an error message to a
 * SearchListener. search validates the query, URL-encodes it as UTF-8 and checks connectivity. It
 * then sends a Volley JSON GET to the stored base URL with the encoded query appended. Volley
 * delivers the reply to the anonymous listeners, which pass it through SongParser.
 */
package le.ccmusic.ccmp3;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class SongSearch
{
	private Context context;
	private SearchListener listener;
	
	public SongSearch(Context ctx, SearchListener listener)
	{
		this.context = ctx;
		this.listener = listener;
	}
	
	public void search(String searchQuery)
	{			
		// Whitespace-only input counts as empty; the untrimmed text is what gets encoded.
		if (searchQuery == null || searchQuery.trim().length() == 0)
		{
			listener.onError("Search can't be empty");
			return;
		}
		
		String encQuery = null;
		try 
		{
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
					
		JsonObjectRequest req = new JsonObjectRequest(Prefs.getBaseUrl(context) + encQuery, null, new Response.Listener<JSONObject>()
		{
			@Override
			public void onResponse(JSONObject response) 
			{
				if (response != null)
				{
					ArrayList<Song> songs = SongParser.parseSongs(response);
					if (songs == null)
					{
						listener.onError("Search result error");
					}
					else
					{
						listener.onSongsLoaded(songs);
					}
				}							
			}			
		}, 
		new Response.ErrorListener() 
		{ 
			@Override
			public void onErrorResponse(VolleyError error) 
			{ 
				// Every Volley failure, server errors included, is reported with the same
				// connection message.
				listener.onError("Connection missing");
			}
		});
		
		Volley.newRequestQueue(context).add(req);		
	}
	
	public interface SearchListener
	{
		void onSongsLoaded(ArrayList<Song> songs);
		void onError(String error);
	}
}
