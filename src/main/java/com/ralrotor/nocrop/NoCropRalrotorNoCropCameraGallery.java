/*
 * Gallery screen that lists every file in the NoCrop folder on external storage in a grid and
 * shares the tapped file through a chooser. In onCreate, loadImageFiles must run before the
 * adapter is built, because the adapter receives imagePaths. The grid position indexes into that
 * same array when sharing. Any toolbar item, including the home button, closes the screen.
 */
package com.ralrotor.nocrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.ralrotor.nocrop.adapters.ImageGridAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class NoCropRalrotorNoCropCameraGallery extends AppCompatActivity 
{
	/**
	 * Absolute paths in listFiles order; stays null if storage is not mounted or the listing
	 * fails.
	 */
	private String[] imagePaths;
	/**
	 * Filled in parallel with imagePaths at the same indexes.
	 */
	private String[] imageNames;
	private AdView adView;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pip_camera_gallery);
		
		loadImageFiles();
		setupToolbar();
		loadBannerAd();
		
		//load & display the grid of user's images
		GridView gridView = findViewById(R.id.gridview);
		// The adapter gets imagePaths as it stands after loadImageFiles, which may be null or
		// empty.
		gridView.setAdapter(new ImageGridAdapter(this,imagePaths));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(android.widget.AdapterView<?> parent, View view,
					int position, long id) 
			{
				shareImage(position);
			}
		});

	}
	
	private void setupToolbar() {
		Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        
        // enable the ActionBar home button
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	//send the image to another app
	public void shareImage(int imageIndex)
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("*/*");
		// The index comes straight from the grid position, so it lines up with imagePaths only
		// while the adapter shows that same array.
		share.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(imagePaths[imageIndex])));
		// The app name comes from the application label resource at share time.
		String msg="\n\nHey there, I made this wonderful image using "+ getString(getApplicationInfo().labelRes)+" on Android. You can download it here :http://download.example/app";	
		share.putExtra(Intent.EXTRA_SUBJECT, "Awesome Image created using "+getString(R.string.app_name));
		share.putExtra(Intent.EXTRA_TEXT,msg);
		startActivity(Intent.createChooser(share, "Choose"));
	}

	
	private void loadBannerAd() {
			adView = this.findViewById(R.id.adView);
	        AdRequest adMobRequest = new AdRequest.Builder().build();
	        adView.loadAd(adMobRequest);

	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item){
		// Every menu item, the up button included, just finishes the activity.
		finish();
		return true;
	}


	/**
	 * Load All Images Paths from the Specified Storage Directory
	 */
	private void loadImageFiles() {
		File directory=null;
		 String state = Environment.getExternalStorageState();
		 // In this case directory stays null and both arrays are left unset.
		 if(!state.equals(Environment.MEDIA_MOUNTED))
		 {
		     Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
		 }
		 else
		 {
		 directory = new File(Environment.getExternalStorageDirectory()+File.separator+"NoCrop");
		 // Creates the folder on first use, so an empty folder gives zero-length arrays instead of
		 // null.
		 directory.mkdirs();
		 }
		 //set the images paths to draw in the grid adapter
		 if (directory != null && directory.isDirectory()) {
			 File[] fList = directory.listFiles();
			 // listFiles returns null on an I/O error, which leaves the arrays null.
			 if (fList == null)
				 return;
			 imagePaths = new String[fList.length];
			 imageNames = new String[fList.length];
			 for (int i = 0; i < fList.length; i++) {
				 imagePaths[i] = fList[i].getAbsolutePath();
				 imageNames[i] = fList[i].getName();
			 }
		 }
	}

	/**
	 * Only calls through to the superclass, as do the overrides below it.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}
	

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
	}
	@Override
	public void a(android.support.v7.view.ActionMode mode) {
		
		super.a(mode);
		
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
}
