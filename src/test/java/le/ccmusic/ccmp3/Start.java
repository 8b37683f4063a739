/*
 * Takes a screenshot rather than checking anything. It starts MainActivity with the baseurl and
 * query system properties and waits for the results, using a fixed 360x640 dp xhdpi screen and
 * native graphics so the drawing is real.
 */
package le.ccmusic.ccmp3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app's start on Robolectric: mvn -q test -Dtest=Start -Dbaseurl=URL -Dquery=WORDS writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start
{
	@Test
	public void start() throws Exception
	{
		MainActivity activity = MainActivityTest.started(System.getProperty("baseurl"));
		ListView list = MainActivityTest.search(activity, System.getProperty("query"));
		// Waits for the last row's image, then for Picasso's fade-in to end.
		MainActivityTest.waitFor(() -> list.getChildCount() > 0 && ((ImageView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.imageView)).getDrawable() != null);
		// 300 ms of looper time covers the fade-in; a shorter wait may capture a half-faded image.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		View screen = activity.getWindow().getDecorView();
		// setup() has already laid out the decor view, so its size is the configured screen in
		// pixels: 360 dp at xhdpi, which is 2x, gives 720 pixels wide.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png"))
		{
			// PNG is lossless, so Android ignores the quality value 100.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
