package com.ralrotor.nocrop.stickers;

/**
 * A category's sticker grid: all the work is StickerGridFragment's.
 */
public class StickerGridFragmentAlt extends StickerGridFragment
{
}
