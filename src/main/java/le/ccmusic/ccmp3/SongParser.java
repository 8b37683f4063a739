/*
 * Turns a search reply into Song objects by reading its results array and copying nine named
 * fields from each entry into a new Song, in order.
 */
package le.ccmusic.ccmp3;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SongParser 
{	
	public static ArrayList<Song> parseSongs(JSONObject json)   
    {
        ArrayList<Song> songs = new ArrayList<Song>();
        
        // A JSONException stops parsing and returns null, so the caller reports the bad reply.
        try
        {   
        	// An empty results array yields an empty list, which differs from the null error
        	// result.
        	JSONArray results = json.getJSONArray("results");
		
		    for (int i = 0; i < results.length(); i++) 
            {
			    // getString and getInt throw when a key is missing, so one incomplete entry
			    // discards the whole list, not just that entry.
			    JSONObject item = results.getJSONObject(i);
			    
			    Song song = new Song();
			    
			    song.setId(item.getString("id"));
			    song.setTitle(item.getString("name"));
			    song.setArtist(item.getString("artist_name"));
			    song.setAlbum(item.getString("album_name"));			    
			    song.setLicense(item.getString("license_ccurl"));
			    song.setDuration(item.getInt("duration"));
			    song.setImageUrl(item.getString("image"));
			    song.setDownloadUrl(item.getString("audiodownload"));
			    song.setShareUrl(item.getString("shareurl"));
				        
			    songs.add(song);
		    }			    
        }
        catch(JSONException e)
        {
        	e.printStackTrace();
        	return null;
        }
        
        return songs;
    }
}
