/*
 * Renders the launcher's whole window into a bitmap and writes it as a PNG.
 */
package com.ralrotor.nocrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;

/** The start (-Dtest=LauncherScreenshot): the launcher screen, drawn to target/launcher.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherScreenshot {
	@Test
	public void start() throws Exception {
		// Mounted storage puts the launcher in the same state as in AppTest.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The decor view holds the whole window, action bar included, already laid out by setup.
		View screen = Robolectric.setupActivity(NoCropRalrotorLauncherActivity.class).getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Drawing the view tree onto a Canvas over the bitmap fills it with the screen's pixels.
		screen.draw(new Canvas(shot));
		// The path is relative to the working directory the tests run in.
		try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
