/*
 * Drives the launcher, main screen, gallery and sticker chooser through their real views under
 * Robolectric, then checks what each one starts, toasts, draws or writes. Every test begins with
 * external storage mounted, and test images are written as PNG files under that storage. Launcher
 * tests call click before answer, since click stores the launcher that answer reuses. Chooser
 * tests call openChooser first, which sets the controller, chooser and drawer fields that
 * assertShows reads.
 */
package com.ralrotor.nocrop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import com.ralrotor.nocrop.stickers.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

import java.io.*;

/**
 * Native graphics give real pixels and real PNG and JPEG encoding, which the pixel and saved-file
 * checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
	private final File storage = Environment.getExternalStorageDirectory();

	@Before
	public void mount() {
		// Saving and the gallery need mounted storage; the gallery test switches it off and on
		// itself.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private static <T extends Activity> T start(Class<T> screen, Uri data) {
		// setup runs create, start and resume, so views exist before any click; data may be null.
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).setData(data)).setup().get();
	}

	private static File image(File file, int width, int height, int color) throws IOException {
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		image.eraseColor(color);
		// Creates parent folders, so nested names such as NoCrop/a.png can be written directly.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	// Launcher

	private NoCropRalrotorLauncherActivity launcher;

	/** clicks a launcher button; gives the request that it starts */
	private ShadowActivity.IntentForResult click(int button) {
		// Each click starts a fresh launcher and keeps it in the field for answer.
		launcher = start(NoCropRalrotorLauncherActivity.class, null);
		launcher.findViewById(button).performClick();
		// Takes the request's own entry off the started list, so answer sees only what the
		// launcher starts after the result arrives.
		shadowOf(launcher).getNextStartedActivity();
		return shadowOf(launcher).getNextStartedActivityForResult();
	}

	/** answers the request; gives what the launcher starts then */
	private Intent answer(ShadowActivity.IntentForResult request, int resultCode, Intent result) {
		// Delivers the result to the launcher's onActivityResult as if the requested activity had
		// returned.
		shadowOf(launcher).receiveResult(request.intent, resultCode, result);
		return shadowOf(launcher).getNextStartedActivity();
	}

	private static void assertMainScreenOn(Uri data, Intent started) {
		assertEquals(NoCropRalrotorNoCropMainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(data, started.getData());
	}

	@Test
	public void galleryPickOpensMainScreenOnPickedUriAndCancelOnlyToasts() {
		var pick = click(R.id.from_gallery);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		// A cancelled pick starts nothing and only shows the toast.
		assertNull(answer(pick, Activity.RESULT_CANCELED, null));
		assertEquals("Unable to load image", ShadowToast.getTextOfLatestToast());
		// This URI is never read; the launcher only passes it on to the main screen.
		Uri picked = Uri.parse("content://media/external/images/media/7");
		assertMainScreenOn(picked, answer(pick, Activity.RESULT_OK, new Intent().setData(picked)));
	}

	@Test
	public void cameraWritesIntoAFolderThatExistsAndOpensMainScreenOnIt() {
		var capture = click(R.id.from_camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(NoCropRalrotorLauncherActivity.TEMP_IMAGE_PATH, output.getPath());
		// The camera can only write its file if this folder already exists.
		assertTrue(new File(output.getPath()).getParentFile().isDirectory());
		// The result carries no data, so the main screen must open on the launcher's own output
		// URI.
		assertMainScreenOn(output, answer(capture, Activity.RESULT_OK, null));
	}

	@Test
	public void adsLoadAndFirstBackShowsInterstitialThenBackLeaves() {
		launcher = start(NoCropRalrotorLauncherActivity.class, null);
		// The AdView used here sets its text to "Ad" in loadAd, so the text proves the banner was
		// loaded.
		assertEquals("Ad", ((TextView) launcher.findViewById(R.id.adView)).getText().toString());
		launcher.onBackPressed();
		// The first back only shows the interstitial dialog and leaves the launcher running.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(launcher.isFinishing());
		launcher.onBackPressed();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void eachCreationCountsOneRun() {
		start(NoCropRalrotorLauncherActivity.class, null);
		launcher = start(NoCropRalrotorLauncherActivity.class, null);
		// Preferences start empty in each test, so two creations give exactly 2.
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(launcher).getInt("appRunCounter", 0));
	}

	// Main screen

	private static Activity mainScreen(Uri image) {
		return start(NoCropRalrotorNoCropMainActivity.class, image);
	}

	private static Bitmap canvas(Activity main) {
		// setImageBitmap wraps the canvas in a BitmapDrawable, so the drawn bitmap can be read
		// back.
		return ((BitmapDrawable) ((ImageView) main.findViewById(R.id.canvas)).getDrawable()).getBitmap();
	}

	private Activity openWideRedImage() throws IOException {
		return mainScreen(Uri.fromFile(image(new File(storage, "wide.png"), 40, 20, Color.RED)));
	}

	@Test
	public void readableImagesSitWholeOnSquareCanvasAndUnreadableOneCloses() throws IOException {
		Bitmap wide = canvas(openWideRedImage());
		// A 40x20 image gives a 40x40 square drawn at y = (40 - 20) / 2 = 10, so rows 10 to 29 are
		// red; (0,10) and (39,29) are its corners and (20,5) lies in the white band above.
		assertEquals(40, wide.getHeight());
		assertEquals(Color.RED, wide.getPixel(0, 10));
		assertEquals(Color.RED, wide.getPixel(39, 29));
		assertEquals(Color.WHITE, wide.getPixel(20, 5));

		Uri content = Uri.parse("content://media/external/images/media/3");
		// The resolver hands back this stream for the content URI, so no media provider is needed.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.registerInputStream(content, new FileInputStream(image(new File(storage, "tall.png"), 10, 30, Color.BLUE)));
		Bitmap tall = canvas(mainScreen(content));
		// A 10x30 image gives a 30x30 square drawn at x = (30 - 10) / 2 = 10, so columns 10 to 19
		// are blue and column 5 is white.
		assertEquals(Color.BLUE, tall.getPixel(10, 0));
		assertEquals(Color.WHITE, tall.getPixel(5, 15));

		// Opening a missing file fails, so loadBitmap gives null and the screen toasts and
		// finishes.
		Activity main = mainScreen(Uri.parse("file:///nowhere/missing.jpg"));
		assertEquals("Unable to load image", ShadowToast.getTextOfLatestToast());
		assertTrue(main.isFinishing());
	}

	@Test
	public void stickerTappedInChooserLandsInCanvasMiddle() throws IOException {
		Activity main = openWideRedImage();
		main.findViewById(R.id.add_sticker).performClick();
		Intent choose = shadowOf(main).getNextStartedActivityForResult().intent;
		Activity chooser = Robolectric.buildActivity(NoCropRalrotorNoCropChooseStickerActivity.class, choose).setup().get();
		((GridView) chooser.getFragmentManager().findFragmentById(R.id.frame_container).getView()).performItemClick(null, 0, 0);
		assertTrue(chooser.isFinishing());
		// Hands the chooser's result code and intent back to the main screen, as the system would.
		shadowOf(main).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		int stickerColor = BitmapFactory.decodeResource(main.getResources(), R.drawable.love_1).getPixel(24, 24);
		// On the 40x40 canvas the sticker is 40 / 4 = 10 wide at (40 - 10) / 2 = 15, covering 15
		// to 25 on both axes, so (20,20) must carry the sticker's colour.
		assertEquals(stickerColor, canvas(main).getPixel(20, 20));
	}

	@Test
	public void saveWritesJpegIntoNoCropAndOpensGallery() throws IOException {
		Activity main = openWideRedImage();
		main.findViewById(R.id.save).performClick();
		File[] saved = new File(storage, "NoCrop").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".jpg"));
		// The saved width equals the canvas side, 40, proving the whole square was written.
		assertEquals(40, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
		assertEquals(NoCropRalrotorNoCropCameraGallery.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	// Gallery

	@Test
	public void galleryListsNoCropSharesTappedFileAndHomeCloses() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		Activity unmounted = start(NoCropRalrotorNoCropCameraGallery.class, null);
		assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
		// With storage unmounted the gallery toasts and its adapter holds no paths, so the grid is
		// empty.
		assertEquals(0, ((GridView) unmounted.findViewById(R.id.gridview)).getAdapter().getCount());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		image(new File(storage, "NoCrop/a.png"), 8, 8, Color.GREEN);
		image(new File(storage, "NoCrop/b.png"), 8, 8, Color.BLUE);
		Activity gallery = start(NoCropRalrotorNoCropCameraGallery.class, null);
		GridView grid = (GridView) gallery.findViewById(R.id.gridview);
		assertEquals(2, grid.getAdapter().getCount());
		// Taps the second of the two files listed from the NoCrop folder.
		grid.performItemClick(null, 1, 1);
		// The started intent wraps the send intent in EXTRA_INTENT, so the share is read from
		// there.
		Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared stream must be the file URI of the very path shown in the tapped cell.
		assertEquals(Uri.fromFile(new File((String) grid.getAdapter().getItem(1))), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).contains("NoCrop"));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("NoCrop"));
		shadowOf(gallery).clickMenuItem(android.R.id.home);
		assertTrue(gallery.isFinishing());
	}

	// Sticker chooser

	private ActivityController<NoCropRalrotorNoCropChooseStickerActivity> controller;
	private NoCropRalrotorNoCropChooseStickerActivity chooser;
	private ListView drawer;

	private void openChooser() {
		// The chooser needs no intent data, so it is built without one.
		controller = Robolectric.buildActivity(NoCropRalrotorNoCropChooseStickerActivity.class).setup();
		chooser = controller.get();
		drawer = (ListView) chooser.findViewById(R.id.list);
	}

	private void assertShows(Class<?> category, int stickers, int drawerVisibility, String title) {
		Fragment shown = chooser.getFragmentManager().findFragmentById(R.id.frame_container);
		assertEquals(category, shown.getClass());
		assertEquals(stickers, ((GridView) shown.getView()).getAdapter().getCount());
		// isShown also requires every parent to be visible, so a grid hidden behind the drawer
		// would fail.
		assertTrue(shown.getView().isShown());
		assertEquals(drawerVisibility, drawer.getVisibility());
		assertEquals(title, chooser.getActionBar().getTitle().toString());
	}

	@Test
	public void chooserOpensOnFirstCategoryWithCountedDrawerThenShowsChosenOne() {
		openChooser();
		assertShows(StickerGridAdapterFragment.class, 64, View.VISIBLE, "NoCrop");
		assertEquals(5, drawer.getAdapter().getCount());
		View row = drawer.getAdapter().getView(3, null, drawer);
		// Row 3's counter, 116, matches the sticker count of the category that row opens below.
		assertEquals("116", ((TextView) row.findViewById(R.id.counter)).getText().toString());
		assertEquals(R.anim.activity_open_translate, shadowOf(chooser).getPendingTransitionEnterAnimationResourceId());

		drawer.performItemClick(null, 3, 3);
		// Runs the queued fragment transaction, so the new category is in place before the checks.
		shadowOf(chooser.getMainLooper()).idle();
		// Choosing a row closes the drawer and switches the title to that category's name.
		assertShows(StickerGridLogFragment.class, 116, View.GONE, "Text");
		controller.pause();
		// Pausing the chooser sets the closing transition.
		assertEquals(R.anim.activity_close_translate, shadowOf(chooser).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void homeTogglesDrawerTitleAndSettings() {
		openChooser();
		Menu menu = new RoboMenu(chooser);
		chooser.onCreateOptionsMenu(menu);
		chooser.onPrepareOptionsMenu(menu);
		// Settings stays hidden while the drawer is open.
		assertFalse(menu.findItem(R.id.action_settings).isVisible());
		shadowOf(chooser).clickMenuItem(android.R.id.home);
		chooser.onPrepareOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.action_settings).isVisible());
		// Home closes the drawer, which shows settings and the current category's title, Love.
		assertShows(StickerGridAdapterFragment.class, 64, View.GONE, "Love");
		shadowOf(chooser).clickMenuItem(android.R.id.home);
		// A second home reopens the drawer and brings back the title NoCrop.
		assertShows(StickerGridAdapterFragment.class, 64, View.VISIBLE, "NoCrop");
	}
}
