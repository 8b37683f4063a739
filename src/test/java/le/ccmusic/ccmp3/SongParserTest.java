/*
 * Checks SongParser.parseSongs on hand-written JSON: each field must reach its Song getter, and a
 * single incomplete item or a missing results array must make the whole parse return null.
 */
package le.ccmusic.ccmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SongParserTest
{
	/**
	 * org.json's parser accepts single quotes; duration is a number, while every other field is a
	 * string.
	 */
	static final String ITEM = "{'id':'7','name':'T','artist_name':'Ar','album_name':'Al','license_ccurl':'L','duration':9,"
			+ "'image':'I','audiodownload':'D','shareurl':'S'}";

	@Test
	public void readsEveryField() throws Exception
	{
		Song song = SongParser.parseSongs(new JSONObject("{'results':[" + ITEM + "]}")).get(0);
		assertEquals("T|Ar|Al|L|I|D|S", String.join("|", song.getTitle(), song.getArtist(), song.getAlbum(),
				song.getLicense(), song.getImageUrl(), song.getDownloadUrl(), song.getShareUrl()));
	}

	@Test
	public void badItemOrMissingResultsGiveNull() throws Exception
	{
		assertNull(SongParser.parseSongs(new JSONObject("{'results':[" + ITEM + ",{'id':'8'}," + ITEM + "]}")));
		assertNull(SongParser.parseSongs(new JSONObject("{}")));
	}
}
