/*
 * Stores and reads a few app settings in the default shared preferences of the given Context: the
 * base URL that searches are built from, plus an id and an integer priority for each of two ad
 * networks. Each setter writes one key and commits synchronously. Each getter falls back to an
 * empty string or zero when its key was never written.
 */
package le.ccmusic.ccmp3;

import android.content.Context;
import android.preference.PreferenceManager;

public class Prefs 
{    
    public static void setBaseUrl(String baseUrl, Context ctx)
    {
    	PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("baseurl", baseUrl).commit();
    }
    
    public static String getBaseUrl(Context ctx)
    {
    	// An empty result means no base URL was saved; SongSearch appends the encoded query to
    	// whatever this returns.
    	return PreferenceManager.getDefaultSharedPreferences(ctx).getString("baseurl", "");
    }
    
    
    public static void setStartAppId(String val, Context ctx)
    {
    	PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("startapp_id", val).commit();
    }
    
    public static String getStartAppId(Context ctx)
    {
    	return PreferenceManager.getDefaultSharedPreferences(ctx).getString("startapp_id", "");
    }
    
    
    
    public static void setStartAppPriority(int val, Context ctx)
    {
    	PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt("startapp_priority", val).commit();
    }
    
    /**
     * Returns zero when unset, so two unset priorities compare equal in AdManager.show().
     */
    public static int getStartAppPriority(Context ctx)
    {
    	return PreferenceManager.getDefaultSharedPreferences(ctx).getInt("startapp_priority", 0);
    }
    
    
    
    public static void setAppnextId(String val, Context ctx)
    {
    	PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("appnext_id", val).commit();
    }
    
    public static String getAppnextId(Context ctx)
    {
    	return PreferenceManager.getDefaultSharedPreferences(ctx).getString("appnext_id", ""); 
    }
    
    
    
    public static void setAppnextPriority(int val, Context ctx)
    {
    	PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt("appnext_priority", val).commit();
    }
    
    public static int getAppnextPriority(Context ctx)
    {
    	return PreferenceManager.getDefaultSharedPreferences(ctx).getInt("appnext_priority", 0);
    }
}
