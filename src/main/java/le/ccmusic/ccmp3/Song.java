/*
 * Holds the metadata of one track as SongParser fills it in: four text fields, a duration and
 * three URLs. It is Serializable so SongOptionsDialog can put a whole Song into its fragment
 * arguments Bundle.
 */
package le.ccmusic.ccmp3;

import java.io.Serializable;

public class Song implements Serializable
{
	private String id;
	private String title;
	private String artist;
	private String album;
	private String license;
	/**
	 * Set from the reply's duration field, but no getter reads it back; the id likewise has only a
	 * setter.
	 */
	private int duration; 
	private String downloadUrl;
	private String shareUrl;
	private String imageUrl;
	
	/**
	 * Holds the reply's license_ccurl value, which SongAdapter shows after a "License: " prefix.
	 */
	public String getLicense() 
	{
		return license;
	}
	
	public void setLicense(String license)
	{
		this.license = license;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getTitle()
	{
		return title;
	}
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	public String getArtist()
	{
		return artist;
	}
	
	public void setArtist(String artist)
	{
		this.artist = artist;
	}
	
	public String getAlbum()
	{
		return album;
	}
	
	public void setAlbum(String album)
	{
		this.album = album;
	}
	
	public void setDuration(int duration)
	{
		this.duration = duration;
	}
	
	public String getShareUrl()
	{
		return shareUrl;
	}

	public void setShareUrl(String shareUrl)
	{
		this.shareUrl = shareUrl;
	}

	public String getDownloadUrl()
	{
		return downloadUrl;
	}
	
	public void setDownloadUrl(String downloadUrl)
	{
		this.downloadUrl = downloadUrl;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}
}
