// Stand-in for a sticker view library that no registry here serves: the icon that zooms the current
// sticker about its centre as it is dragged.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.zoomCurrentSticker(event);
        if (stickerView.listener != null) {
            stickerView.listener.onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
