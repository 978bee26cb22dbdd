// Stand-in for a sticker view library that no registry here serves: an icon drawn at one corner of
// the current sticker; a touch on it runs its event. Gravity 3 is the right bottom corner.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;

    private final Drawable drawable;
    final int gravity;
    StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    int radius() {
        return drawable.getIntrinsicWidth() / 2;
    }

    void draw(Canvas canvas, float x, float y) {
        drawable.setBounds((int) x - radius(), (int) y - radius(), (int) x + radius(), (int) y + radius());
        drawable.draw(canvas);
    }
}
