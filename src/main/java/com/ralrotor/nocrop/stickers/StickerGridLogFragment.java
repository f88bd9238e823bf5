/*
 * StickerGridFragment unchanged; tests identify the shown category by this class.
 */
package com.ralrotor.nocrop.stickers;

public class StickerGridLogFragment extends StickerGridFragment
{
}
