package com.ralrotor.nocrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Main screen: the whole image of the intent's data URI on a square canvas, stickers on it, and
 * Save into the NoCrop folder that NoCropRalrotorNoCropCameraGallery lists.
 */
public class NoCropRalrotorNoCropMainActivity extends Activity implements View.OnClickListener
{
	private ImageView canvasView;
	private Bitmap canvasBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nocrop_main);
		canvasView = findViewById(R.id.canvas);

		Bitmap image = loadBitmap(getIntent().getData());
		if (image == null) {
			Toast.makeText(getApplicationContext(), "Unable to load image", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// The square's side is the image's longer side, so the whole image fits in its middle.
		int side = Math.max(image.getWidth(), image.getHeight());
		canvasBitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(canvasBitmap);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(image, (side - image.getWidth()) / 2, (side - image.getHeight()) / 2, null);
		canvasView.setImageBitmap(canvasBitmap);
	}

	/** the image at a content, file or android.resource URI; null when it can't be read */
	private Bitmap loadBitmap(Uri uri)
	{
		try (InputStream in = getContentResolver().openInputStream(uri)) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public void onClick(View source)
	{
		switch (source.getId())
		{
		case R.id.add_sticker:
			startActivityForResult(new Intent(this, NoCropRalrotorNoCropChooseStickerActivity.class), 103);
			break;

		case R.id.save:
			saveCanvas();
			break;
		}
	}

	/** places the chosen sticker in the canvas's middle, a quarter of its side wide */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 103 || resultCode != RESULT_OK)
			return;
		Bitmap sticker = loadBitmap(data.getData());
		if (sticker == null)
			return;
		int size = canvasBitmap.getWidth() / 4;
		int left = (canvasBitmap.getWidth() - size) / 2;
		new Canvas(canvasBitmap).drawBitmap(sticker, null, new Rect(left, left, left + size, left + size), null);
		canvasView.invalidate();
	}

	private void saveCanvas()
	{
		File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "NoCrop");
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder, "NoCrop_" + System.currentTimeMillis() + ".jpg"))) {
			canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			Toast.makeText(getApplicationContext(), "Unable to save image", Toast.LENGTH_SHORT).show();
			return;
		}
		startActivity(new Intent(this, NoCropRalrotorNoCropCameraGallery.class));
	}
}
