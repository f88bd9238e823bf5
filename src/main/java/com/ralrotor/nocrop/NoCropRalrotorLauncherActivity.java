/*
 * Launcher screen that counts app launches in the default SharedPreferences, shows a banner ad and
 * preloads an interstitial ad. The from_camera and from_gallery clicks start an external activity
 * with request code 102 or 101. onActivityResult turns the result into a URI and sets it as the
 * data of an intent to NoCropRalrotorNoCropMainActivity. For the camera path, openCameraCapture
 * and onActivityResult share the fixed TEMP_IMAGE_PATH file. The banner's pause, resume and
 * destroy follow this activity's lifecycle.
 */
package com.ralrotor.nocrop;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralrotor.nocrop.utils.AdsHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

/**
 * Launcher screen: the from_camera and from_gallery clicks get an image and pass its URI to
 * NoCropRalrotorNoCropMainActivity.
 */
public class NoCropRalrotorLauncherActivity extends Activity implements View.OnClickListener
{
	/**
	 * Never reset, so only the first back press (count 1) tries to show the interstitial and every
	 * later press reaches super.onBackPressed.
	 */
	private int backPressCount;
	private AdView adView;
	private InterstitialAd interstitialAd;
	/**
	 * Evaluated once when the class loads; the camera writes here through EXTRA_OUTPUT, and
	 * onActivityResult rebuilds the URI from the same path for request 102.
	 */
	static final String TEMP_IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"PhotoBlur"+File.separator+"temp.jpg";
	/**
	 * Holds the file URI handed to the camera, then is overwritten with the picked URI when a
	 * gallery result (101) arrives.
	 */
	private Uri captureUri;
	Intent resultIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firstactivity_launcher);
		
		adView = this.findViewById(R.id.adView);
        AdRequest adMobRequest = new AdRequest.Builder().build();
        adView.loadAd(adMobRequest);
		
		//keep track of app launches
		incrementAppRunCounter();

		/*
		 * Initialize Ads
		 */
		initAds();
	}

	/**
	 * Reads "appRunCounter" with 0 as the default and writes it back plus one with commit, so the
	 * first launch stores 1 and the tenth stores 10.
	 */
	private void incrementAppRunCounter() 
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int appCounter = prefs.getInt("appRunCounter", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("appRunCounter",appCounter+1);
		editor.commit();
	}

	/**
	 * make the ads request
	 */
	private void initAds() 
	{
		AdsHelper.init(this);
		// Look up the AdView as a resource and load a request.
		adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interestial_id));
		// Load ads into Interstitial Ads
		loadInterstitialAd();

	}

	/**
	 * Show interstitial ad on the first back press, leave on the next one
	 */
	@Override
	public void onBackPressed()
	{

		this.backPressCount++;
		
		// If the interstitial has not finished loading, the first press shows nothing and the
		// activity stays open; the second press then leaves.
		if(this.backPressCount == 1){
			showInterstitialAd();
		}else{
			super.onBackPressed();
		}
		
	}
	

	/**
	 * sends an intersitial ad request
	 */
	public void loadInterstitialAd()
	{
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * displays interstitial ad
	 */
	public void showInterstitialAd() 
	{
		// When no ad is loaded the call does nothing.
		if(interstitialAd.isLoaded()) 
			interstitialAd.show();
	}
	

	@Override
	public void onClick(View source) {
		switch (source.getId()) 
		{
		case R.id.from_camera:

				openCameraCapture();

			break;

		case R.id.from_gallery:

			openGalleryPicker();

			break;

		}

	}

	private void openGalleryPicker() {

		Intent galleryIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Code 101 is how onActivityResult tells a gallery pick from a camera capture.
		startActivityForResult(galleryIntent, 101);
	}

	private void openCameraCapture() {
		
		
		
		try {
			// When storage is not mounted the method returns with no camera and no toast.
			Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

			if(!isSDPresent)
				return ;
			
			/* Create New Directories */
			File folder = new File(TEMP_IMAGE_PATH).getParentFile();
			// Creates the parent directory so the camera has somewhere to write the file.
			if (!folder.exists())
				folder.mkdirs();
			
			/* Create Temp File for Camera Capture */
			File temp = new File(TEMP_IMAGE_PATH);
			// Removes an earlier capture so the new photo is written to an empty file.
			if(temp.exists())
				temp.delete();
			captureUri = Uri.fromFile(temp);
			
			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			camera.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
			// Code 102 makes onActivityResult read the image from TEMP_IMAGE_PATH instead of from
			// the returned intent.
			startActivityForResult(camera, 102);

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Unable to open camera", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		Log.i("check1", "img uri"+requestCode+"  -1");
		// Any result other than RESULT_OK, such as the user backing out, shows the toast and
		// starts nothing.
		if (resultCode != RESULT_OK) {
			Toast.makeText(
					getApplicationContext(),
					"Unable to load image",
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		/*
		 * Go to the Next Activity with Captured Image
		 */
		resultIntent = new Intent (this, NoCropRalrotorNoCropMainActivity.class);
		
		// For 101 the URI comes from the returned intent; for 102 the returned intent is not read.
		// For any other code the intent is built but never started.
		switch(requestCode){
		case 101:captureUri=data.getData();
		resultIntent.setData(captureUri);
		startActivity(resultIntent);break;
		
		case 102:resultIntent.setData(Uri.fromFile(new File(TEMP_IMAGE_PATH)));
		startActivity(resultIntent);break;
		
	
		}
	}
	@Override
	public void onPause() {
		// adView is assigned in onCreate, so these checks only matter if onCreate failed before
		// that point.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}


	@Override
	public void onResume() 
	{
		super.onResume();
		if (adView != null) {
			adView.resume();
		}

	}
	

	@Override
	public void onDestroy() 
	{
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
