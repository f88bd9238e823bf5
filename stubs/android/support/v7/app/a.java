// Stand-in for the support library's action bar: hands each call to the framework's ActionBar.
package android.support.v7.app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {
	private final ActionBar bar;

	a(ActionBar bar) {
		this.bar = bar;
	}

	public void a(CharSequence title) {
		bar.setTitle(title);
	}

	public void a(Drawable background) {
		bar.setBackgroundDrawable(background);
	}

	/** shows the home button */
	public void a(boolean show) {
		bar.setDisplayShowHomeEnabled(show);
	}

	/** shows home as an up or drawer button */
	public void b(boolean up) {
		bar.setDisplayHomeAsUpEnabled(up);
	}

	/** lets the home button be pressed */
	public void c(boolean enabled) {
		bar.setHomeButtonEnabled(enabled);
	}
}
