// Stand-in for the sticker library's view (com.xiaopo.flying:sticker is not served): a FrameLayout
// that draws its stickers over its children; a tap selects the topmost sticker under it.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.sticker.BaseSticker;

public class StickerView extends FrameLayout {
    private final List<BaseSticker> stickers = new ArrayList<>();
    private BaseSticker currentSticker;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the sticker as the current one; position 1 centres it, scaled down to fit the view. */
    public void addSticker(BaseSticker sticker, int position) {
        if (position == 1) {
            float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
            sticker.matrix.setScale(scale, scale);
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /** Removes the current sticker, if any. */
    public void removeCurrentSticker() {
        if (currentSticker != null) {
            stickers.remove(currentSticker);
            currentSticker = null;
            invalidate();
        }
    }

    public BaseSticker getCurrentSticker() {
        return currentSticker;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (BaseSticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press is handled here, and it selects. Later moves do nothing, while the
        // library's StickerView drags, scales and rotates the current sticker with them.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        currentSticker = null;
        for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
            BaseSticker sticker = stickers.get(i);
            Matrix inverse = new Matrix();
            sticker.matrix.invert(inverse);
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight()) {
                currentSticker = sticker;
            }
        }
        invalidate();
        return true;
    }
}
