// Stand-in for the support library's activity base class: the framework's own action bar behind
// the support names the app calls.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

	public void setSupportActionBar(Toolbar toolbar) {
		setActionBar(toolbar);
	}

	public ActionBar getSupportActionBar() {
		return new ActionBar(getActionBar());
	}

	public void a(ActionMode mode) {
	}

	public void c() {
		invalidateOptionsMenu();
	}
}
