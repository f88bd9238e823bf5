/*
 * Backs a grid with one ImageView per string in paths, reusing any cell the grid hands back and
 * loading each cell's image by parsing its string as a URI.
 */
package com.ralrotor.nocrop.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Cell i shows the image at paths[i], a file path or a URI; null paths give an empty grid.
 */
public class ImageGridAdapter extends BaseAdapter
{
	private final Context context;
	private final String[] paths;

	public ImageGridAdapter(Context context, String[] paths)
	{
		this.context = context;
		this.paths = paths;
	}

	@Override
	public int getCount() { return paths == null ? 0 : paths.length; }

	@Override
	public Object getItem(int position) { return paths[position]; }

	@Override
	public long getItemId(int position) { return position; }

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A reused cell was made by this method, so the cast holds.
		ImageView cell = (ImageView) convertView;
		if (cell == null) {
			cell = new ImageView(context);
			cell.setAdjustViewBounds(true);
		}
		// Runs on every bind, so a reused cell shows the new position's image rather than the old
		// one.
		cell.setImageURI(Uri.parse(paths[position]));
		return cell;
	}
}
