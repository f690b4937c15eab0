/*
 * Runs as one JUnit test. The API server listens on the port of Constant.Link.URL_MAIN,
 * MainActivity goes through its whole start lifecycle, and the main looper is advanced between
 * steps. Then the decor view's texts are printed depth first and the view is drawn into a bitmap
 * written as PNG.
 */
package com.telneno.thaitvplus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telneno.thaitvplus.activity.MainActivity;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

/**
 * The start command (see the README): starts the local API server and MainActivity under
 * Robolectric as the launcher would, signs in with the Facebook button as a person would, lets
 * the home page load, prints the texts on the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		// URI.getPort gives -1 when the URL names no port.
		ApiServer.start(URI.create(Constant.Link.URL_MAIN).getPort());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// Lets the startup work run before the click.
		idle(3);
		activity.findViewById(R.id.facebook_button).performClick();
		idle(8);
		View screen = activity.getWindow().getDecorView();
		System.out.println("Texts on the screen:");
		print(screen);
		// createBitmap throws on a width or height of 0, so the decor view must be laid out by
		// now.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// NATIVE graphics mode makes this draw real pixels.
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screen.png");
		ApiServer.stop();
	}

	private static void idle(int seconds) throws InterruptedException {
		// seconds times 10 rounds of 100 ms of looper time: idle(3) is 30 rounds, 3 s on the
		// looper and about 0.9 s of real sleep for other threads.
		for (int i = 0; i < seconds * 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(30);
		}
	}

	private static void print(View view) {
		// A hidden view's whole subtree is skipped.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Empty texts are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
