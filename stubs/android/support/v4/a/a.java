// Stand-in for the support library's drawer toggle: the action bar's home button opens the
// start drawer when it is closed and closes it when it is open.
package android.support.v4.a;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class a implements DrawerLayout.DrawerListener {
	private final Activity activity;
	private final DrawerLayout drawerLayout;
	private final int drawerImage;

	public a(Activity activity, DrawerLayout drawerLayout, int drawerImage, int openDescription, int closeDescription) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		this.drawerImage = drawerImage;
	}

	/** shows the drawer image on the home button */
	public void a() {
		activity.getActionBar().setHomeAsUpIndicator(drawerImage);
	}

	public void a(Configuration newConfig) {
		a();
	}

	/** toggles the drawer when the item is home; true when it was */
	public boolean a(MenuItem item) {
		if (item.getItemId() != android.R.id.home)
			return false;
		View drawer = drawerLayout.drawer(Gravity.START);
		if (drawerLayout.j(drawer))
			drawerLayout.i(drawer);
		else
			drawerLayout.e(Gravity.START);
		return true;
	}

	@Override
	public void a(View drawerView) {
	}

	@Override
	public void b(View drawerView) {
	}
}
