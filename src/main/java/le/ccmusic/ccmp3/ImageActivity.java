/*
 * Displays one image: reads the "url" string extra from the Intent that started it and has Picasso
 * load that address into R.id.image, off the main thread.
 */
package le.ccmusic.ccmp3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the image whose address SongAdapter passes under the extra key "url".
 */
public class ImageActivity extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		Picasso.with(this).load(getIntent().getStringExtra("url")).into((ImageView) findViewById(R.id.image));
	}
}
