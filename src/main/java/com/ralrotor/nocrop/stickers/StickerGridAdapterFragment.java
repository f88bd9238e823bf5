/*
 * Names StickerGridFragment's sticker grid under another class; adds nothing.
 */
package com.ralrotor.nocrop.stickers;

public class StickerGridAdapterFragment extends StickerGridFragment
{
}
