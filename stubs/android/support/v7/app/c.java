// Stand-in for the support library's activity base class (not served by any reachable
// registry): the framework's own action bar behind the one-letter names the app calls.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.view.b;
import android.support.v7.widget.Toolbar;

public class c extends Activity {

	/** makes the toolbar this window's action bar */
	public void a(Toolbar toolbar) {
		setActionBar(toolbar);
	}

	/** the action bar */
	public a f() {
		return new a(getActionBar());
	}

	public void a(b mode) {
	}

	public void c() {
		invalidateOptionsMenu();
	}
}
