// Stand-in for the support library's drawer toggle: the action bar's home button opens the
// start drawer when it is closed and closes it when it is open.
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
	private final Activity activity;
	private final DrawerLayout drawerLayout;
	private final int drawerImage;

	public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImage, int openDescription, int closeDescription) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		this.drawerImage = drawerImage;
	}

	/** shows the drawer image on the home button */
	public void syncState() {
		activity.getActionBar().setHomeAsUpIndicator(drawerImage);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		syncState();
	}

	/** toggles the drawer when the item is home; true when it was */
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != android.R.id.home)
			return false;
		View drawer = drawerLayout.drawer(Gravity.START);
		if (drawerLayout.isDrawerOpen(drawer))
			drawerLayout.closeDrawer(drawer);
		else
			drawerLayout.openDrawer(Gravity.START);
		return true;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
	}

	@Override
	public void onDrawerClosed(View drawerView) {
	}
}
