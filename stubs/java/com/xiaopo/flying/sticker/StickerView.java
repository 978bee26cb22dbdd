// Stand-in for a sticker view library that no registry here serves: a FrameLayout that draws its
// stickers over its background. Unlocked, the current sticker gets a border and corner icons, and a
// touch picks, drags (inside the view when constrained) or works an icon. A touch off any sticker,
// or any touch while locked, performs the view's click.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's StickerView, this stub handles only one pointer's down, move and up. It has
 * no two-finger zoom or rotation, and no double-tap detection, so onStickerDoubleTapped is never
 * called.
 */
public class StickerView extends FrameLayout {
    private static final int NONE = 0, DRAG = 1, ICON = 2;

    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private boolean locked;
    private boolean constrained;
    private int mode = NONE;
    private float downX, downY;
    OnStickerOperationListener listener;

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    /** Centres the sticker and makes it the current one. */
    public void addSticker(Sticker sticker) {
        centre(sticker);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    private void centre(Sticker sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stickers added before the first layout are centred once the size is known.
        if (oldw == 0 && oldh == 0) {
            for (Sticker sticker : stickers) {
                centre(sticker);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.drawPlaced(canvas);
        }
        if (locked || handlingSticker == null) {
            return;
        }
        float[] c = handlingSticker.corners();
        canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7],
                c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.draw(canvas, c[2 * icon.gravity], c[2 * icon.gravity + 1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                mode = NONE;
                if (!locked) {
                    currentIcon = findIcon(downX, downY);
                    if (currentIcon != null) {
                        mode = ICON;
                    } else {
                        Sticker sticker = findSticker(downX, downY);
                        if (sticker != null) {
                            handlingSticker = sticker;
                            mode = DRAG;
                        }
                    }
                    if (mode != NONE) {
                        downMatrix.set(handlingSticker.matrix);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    if (constrained) {
                        keepInside(handlingSticker);
                    }
                    invalidate();
                } else if (mode == ICON) {
                    currentIcon.iconEvent.onActionMove(this, event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == NONE) {
                    performClick();
                } else if (mode == ICON) {
                    currentIcon.iconEvent.onActionUp(this, event);
                } else if (listener != null) {
                    if (Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                        listener.onStickerDragFinished(handlingSticker);
                    } else {
                        listener.onStickerClicked(handlingSticker);
                    }
                }
                mode = NONE;
                break;
        }
        return true;
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        float[] c = handlingSticker.corners();
        for (BitmapStickerIcon icon : icons) {
            if (Math.hypot(x - c[2 * icon.gravity], y - c[2 * icon.gravity + 1]) <= icon.radius()) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private void keepInside(Sticker sticker) {
        RectF b = sticker.bounds();
        float dx = b.left < 0 ? -b.left : b.right > getWidth() ? getWidth() - b.right : 0;
        float dy = b.top < 0 ? -b.top : b.bottom > getHeight() ? getHeight() - b.bottom : 0;
        sticker.matrix.postTranslate(dx, dy);
    }

    /** Scales the current sticker about its centre by how far the touch has moved from it. */
    void zoomCurrentSticker(MotionEvent event) {
        // The library's zoom icon also rotates the sticker as it is dragged. Here the sticker is
        // only scaled, with no rotation.
        float[] centre = {handlingSticker.getWidth() / 2f, handlingSticker.getHeight() / 2f};
        downMatrix.mapPoints(centre);
        double start = Math.hypot(downX - centre[0], downY - centre[1]);
        float scale = (float) (Math.hypot(event.getX() - centre[0], event.getY() - centre[1]) / start);
        handlingSticker.matrix.set(downMatrix);
        handlingSticker.matrix.postScale(scale, scale, centre[0], centre[1]);
        invalidate();
    }

    void removeCurrentSticker() {
        Sticker sticker = handlingSticker;
        stickers.remove(sticker);
        handlingSticker = null;
        invalidate();
        if (listener != null) {
            listener.onStickerDeleted(sticker);
        }
    }

    void flipCurrentSticker() {
        handlingSticker.flipped = !handlingSticker.flipped;
        invalidate();
        if (listener != null) {
            listener.onStickerFlipped(handlingSticker);
        }
    }
}
