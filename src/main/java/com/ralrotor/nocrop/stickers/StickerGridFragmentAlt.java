/*
 * Same sticker grid as StickerGridFragment under a separate class name.
 */
package com.ralrotor.nocrop.stickers;

public class StickerGridFragmentAlt extends StickerGridFragment
{
}
