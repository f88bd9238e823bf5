/*
 * Sticker picker whose navigation drawer lists five categories. Each drawer position shows its own
 * fragment class in frame_container and passes it a category name and sticker total, read from
 * resource arrays at that position. A drawer toggle on the action bar switches the title between
 * the selected category and the activity title. It also refreshes the menu so the settings item
 * hides while the drawer is open. Custom transitions run when the screen opens and again when it
 * pauses.
 */
package com.ralrotor.nocrop;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralrotor.nocrop.adapters.StickerDrawerAdapter;
import com.ralrotor.nocrop.customviews.NavDrawerItem;
import com.ralrotor.nocrop.stickers.StickerGridAdapterFragment;
import com.ralrotor.nocrop.stickers.StickerGridFieldFragment;
import com.ralrotor.nocrop.stickers.StickerGridFragment;
import com.ralrotor.nocrop.stickers.StickerGridFragmentAlt;
import com.ralrotor.nocrop.stickers.StickerGridLogFragment;
import com.ralrotor.nocrop.utils.DebugLog;

import java.util.ArrayList;

public class NoCropRalrotorNoCropChooseStickerActivity extends android.support.v7.app.AppCompatActivity {

	
	/**
	 * Read by drawer position in showCategory to set the title, so it needs at least five entries.
	 */
	private String[] navTitles;
	private TypedArray navIcons;
	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private android.support.v4.app.ActionBarDrawerToggle drawerToggle;
	/**
	 * Title of the selected category; onDrawerClosed puts it back on the action bar.
	 */
	private CharSequence currentTitle;
	/**
	 * The activity's own title, shown while the drawer is open.
	 */
	private CharSequence originalTitle;
	private ArrayList<NavDrawerItem> drawerItems;
	private StickerDrawerAdapter drawerAdapter;
	/**
	 * categoryNames and stickerCounts are parallel arrays read at the same drawer position (0 to
	 * 4), so each resource array needs at least five entries.
	 */
	private String[] categoryNames;
	private int[] stickerCounts;
	private android.support.v7.app.ActionBar actionBar;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sticker_dailog);
		
		//add open & close effects to this activity
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

		/*
		 * Initialize Category Data
		 */
		categoryNames = getResources().getStringArray(R.array.stickers_categories);
		DebugLog.log("array length : "+categoryNames.length);

		stickerCounts = getResources().getIntArray(R.array.num_of_stickers);
		
		// Both titles start as the activity title until a category is chosen.
		currentTitle = originalTitle = getTitle();
		
        navTitles = getResources().getStringArray(R.array.nav_drawer_items); // load titles from string resources
        navIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons); // load icons from resources

        drawerLayout = findViewById(R.id.drawer_layout); // drawer layout
        drawerList = findViewById(R.id.list); // list slider menu
 
        // adding nav drawer items to array
        drawerItems = new ArrayList<NavDrawerItem>();

        // The five items are fixed at positions 0 to 4, matching the cases in showCategory. -1 is
        // the fallback when an icon entry is missing. The last argument is fixed text and is
        // separate from stickerCounts.
        drawerItems.add(new NavDrawerItem(navTitles[0], navIcons.getResourceId(0, -1),true, "64"));
        drawerItems.add(new NavDrawerItem(navTitles[1], navIcons.getResourceId(1, -1),true,"28"));
        drawerItems.add(new NavDrawerItem(navTitles[2], navIcons.getResourceId(2, -1),true,"20"));
        drawerItems.add(new NavDrawerItem(navTitles[3], navIcons.getResourceId(3, -1),true,"116"));
        drawerItems.add(new NavDrawerItem(navTitles[4], navIcons.getResourceId(4, -1),true,"64"));

        // Recycle the typed array
        navIcons.recycle();

        // Drawer clicks go through CategoryClickListener to showCategory with the clicked
        // position.
        drawerList.setOnItemClickListener(new CategoryClickListener());

        // Navigation Drawer Adapter
        drawerAdapter = new StickerDrawerAdapter(getApplicationContext(),drawerItems);
        drawerList.setAdapter(drawerAdapter);

        // Action Bar Initial Setup
        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.primary)));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        
        // Init Drawer Toggle Object
        drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(this, drawerLayout, R.drawable.ic_drawer, R.string.app_name, R.string.app_name){
        	
        	@Override
        	public void onDrawerClosed(View view) {
        		// Restores the selected category's title once the drawer is out of the way.
        		actionBar.setTitle(currentTitle);
        		// Makes onPrepareOptionsMenu run again so the settings item reappears.
        		invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
        	}

        	@Override
        	public void onDrawerOpened(View drawerView) {
        		// While the drawer is open the bar shows the activity title instead of the
        		// category.
        		actionBar.setTitle(originalTitle);
        		invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
        	}
        };

        // Without this the toggle receives no open or close events, so the title and menu would
        // not update.
        drawerLayout.setDrawerListener(drawerToggle);

        // Only a fresh start adds a fragment here; when the activity is recreated this code adds
        // none.
        if (savedInstanceState == null)
        	showCategory(0); //show first category
        
        // Runs after showCategory(0), which closes the drawer, so the screen first appears with
        // the drawer open.
        drawerLayout.openDrawer(Gravity.LEFT);
	}
	

	@Override
	public void c() {
		super.c();
	}
        
	

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
     
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

    	// The toggle handles the home button first, opening or closing the drawer, and the item is
    	// consumed.
    	if (drawerToggle.onOptionsItemSelected(item)) {
        	return true;
        }

        switch(item.getItemId()){
        	// The settings item is consumed with no action.
        	case R.id.action_settings:return true;
        }
       
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu from the drawer callbacks; settings is visible
        // only while the drawer is closed.
        boolean drawerOpen = drawerLayout.isDrawerOpen(drawerList);
        menu.findItem(R.id.action_settings).setVisible(!drawerOpen);      
        return super.onPrepareOptionsMenu(menu);
    }

	private void showCategory(int position) 
	{
		// A position outside 0 to 4 leaves this null, so nothing is replaced and the title is
		// unchanged.
		Fragment fragment = null;
		
		switch (position) 
		{
			case 0:
				
				// The cases differ only in fragment class. For example, position 2 gives a
				// StickerGridFragment with categoryNames[2] under "category" and stickerCounts[2]
				// under "totalStickers".
				fragment = new StickerGridAdapterFragment();
				Bundle data0 = new Bundle();
				data0.putString("category",categoryNames[position]);
				data0.putInt("totalStickers",stickerCounts[position]);
				fragment.setArguments(data0);
				break;
				
			case 1:
				
				fragment = new StickerGridFragmentAlt();
				Bundle data1 = new Bundle();
				data1.putString("category",categoryNames[position]);
				data1.putInt("totalStickers",stickerCounts[position]);
				fragment.setArguments(data1);
				break;
				
			case 2:
				
				fragment = new StickerGridFragment();
				Bundle data2 = new Bundle();
				
				data2.putString("category",categoryNames[position]);
				data2.putInt("totalStickers",stickerCounts[position]);
				
				fragment.setArguments(data2);
				break;
				
			case 3:
				
				fragment = new StickerGridLogFragment();
				Bundle data3 = new Bundle();
				data3.putString("category",categoryNames[position]);
				data3.putInt("totalStickers",stickerCounts[position]);
				fragment.setArguments(data3);
				break;
				
			case 4:
				
				fragment = new StickerGridFieldFragment();
				Bundle data4 = new Bundle();
				data4.putString("category",categoryNames[position]);
				data4.putInt("totalStickers",stickerCounts[position]);
				fragment.setArguments(data4);
				break;
		}
		
		if (fragment != null) {
			FragmentManager fragmentManager = getFragmentManager();
			// replace removes whatever fragment is in frame_container, so only one category is
			// shown at a time.
			fragmentManager.beginTransaction()
					.replace(R.id.frame_container, fragment).commit();

			// update selected item and title, then close the drawer
			drawerList.setItemChecked(position, true);
			drawerList.setSelection(position);
			
			// Goes through the setTitle override below, which also records the title for
			// onDrawerClosed.
			setTitle(navTitles[position]);
			drawerLayout.closeDrawer(drawerList);

		}
	}
		
	
    @Override
    public void setTitle(CharSequence title) {
        // Stored first so that a later drawer close shows this title again.
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        drawerToggle.onConfigurationChanged(newConfig);
    }

    
	private class CategoryClickListener implements ListView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// display view for selected nav drawer item
			showCategory(position);
		}
	}

	
    @Override
    protected void onPause() {
    	// Uses the reverse pair of the onCreate transition, scaling in and translating out.
    	super.onPause();
    	//add open & close effects to this activity
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
