/*
 * Binds a list of NavDrawerItem objects to drawer_list_item rows, one row per item in list order,
 * filling the icon, title and counter from the item at each position.
 */
package com.ralrotor.nocrop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotor.nocrop.R;
import com.ralrotor.nocrop.customviews.NavDrawerItem;

import java.util.ArrayList;

/**
 * The sticker drawer's rows: icon, title and the counter when it is visible.
 */
public class StickerDrawerAdapter extends BaseAdapter
{
	private final Context context;
	private final ArrayList<NavDrawerItem> items;

	public StickerDrawerAdapter(Context context, ArrayList<NavDrawerItem> items)
	{
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() { return items.size(); }

	@Override
	public Object getItem(int position) { return items.get(position); }

	@Override
	public long getItemId(int position) { return position; }

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Inflates only when no row is offered for reuse; attachToRoot is false because the list
		// adds the row itself.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
		NavDrawerItem item = items.get(position);
		((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.getIcon());
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
		TextView counter = convertView.findViewById(R.id.counter);
		counter.setText(item.getCount());
		// GONE rather than INVISIBLE, so a row without a counter leaves no gap, and a reused row
		// never keeps an earlier row's visibility.
		counter.setVisibility(item.isCounterVisible() ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
