package com.ralrotor.nocrop.customviews;

/**
 * One row of the sticker drawer: title, icon and, when visible, the count of its stickers.
 */
public class NavDrawerItem
{
	private final String title;
	private final int icon;
	private final boolean isCounterVisible;
	private final String count;

	public NavDrawerItem(String title, int icon, boolean isCounterVisible, String count)
	{
		this.title = title;
		this.icon = icon;
		this.isCounterVisible = isCounterVisible;
		this.count = count;
	}

	public String getTitle() { return title; }

	public int getIcon() { return icon; }

	public boolean isCounterVisible() { return isCounterVisible; }

	public String getCount() { return count; }
}
