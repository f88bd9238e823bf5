/*
 * Another name for StickerGridFragment's grid, with no added behaviour.
 */
package com.ralrotor.nocrop.stickers;

public class StickerGridFieldFragment extends StickerGridFragment
{
}
