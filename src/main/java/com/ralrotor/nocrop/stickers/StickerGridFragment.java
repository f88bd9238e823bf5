package com.ralrotor.nocrop.stickers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralrotor.nocrop.adapters.ImageGridAdapter;

/**
 * The stickers of the "category" argument, drawables category_1 to category_totalStickers, in a
 * grid. Tapping one hands its URI back to the caller as the activity's result and closes it.
 */
public class StickerGridFragment extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		String category = getArguments().getString("category");
		final String[] stickers = new String[getArguments().getInt("totalStickers")];
		for (int i = 0; i < stickers.length; i++)
			stickers[i] = "android.resource://" + getActivity().getPackageName() + "/drawable/" + category + "_" + (i + 1);

		GridView grid = new GridView(getActivity());
		grid.setNumColumns(4);
		grid.setAdapter(new ImageGridAdapter(getActivity(), stickers));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				getActivity().setResult(Activity.RESULT_OK, new Intent().setData(Uri.parse(stickers[position])));
				getActivity().finish();
			}
		});
		return grid;
	}
}
