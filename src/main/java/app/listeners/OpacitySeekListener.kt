/*
 * Applies a seek bar's progress, unscaled, as an alpha value on the layer that the current
 * session's loadStep picks. The session and its views are looked up again on every change, so a
 * new loadStep applies from the next movement. Drawable and Paint alpha both run from 0 to 255,
 * which makes a bar with max 255 span fully transparent to opaque. fromUser is not checked, so
 * calls to setProgress from code also change alpha.
 */
package app.listeners

import android.widget.SeekBar
import app.session.EditorSession
import com.xiaopo.flying.sticker.DrawableSticker
import app.sticker.TextStickerDrawable

/**
 * Routes the progress by session.loadStep: 1 fades the background, 2 and 3 the selected
 * drawable sticker, 4 the overlay and 5 the selected text sticker. Other values do nothing.
 */
class OpacitySeekListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val session = EditorSession.current()
        val overlayView = session.overlayView
        val backgroundImg = session.bgView
        val loadStep = session.loadStep
        val stickerView = session.stickerView
        when (loadStep) {
            1 -> {
                try {
                    // The drawable's alpha is changed in place, and both views are invalidated so
                    // the background and the stickers over it redraw.
                    backgroundImg.drawable.alpha = progress
                    stickerView.invalidate()
                    backgroundImg.invalidate()
                } catch (e: Exception) {

                }
            }

            // Steps 2 and 3 run the same code on the selected drawable sticker.
            2 -> {
                try {
                    // If the selected sticker is not a DrawableSticker, or nothing is selected,
                    // the method returns before invalidating anything.
                    if (stickerView.currentSticker is DrawableSticker) (stickerView.currentSticker as DrawableSticker).drawable.alpha =
                        progress
                    else return
                    stickerView.invalidate()

                } catch (e: Exception) {

                }
            }

            3 -> {
                try {
                    if (stickerView.currentSticker is DrawableSticker) (stickerView.currentSticker as DrawableSticker).drawable.alpha =
                        progress
                    else return
                    stickerView.invalidate()
                } catch (e: Exception) {

                }
            }

            4 -> {
                try {
                    // The overlay is handled like the background in step 1, but on the overlay
                    // view.
                    overlayView.drawable.alpha = progress
                    stickerView.invalidate()
                    overlayView.invalidate()
                } catch (e: Exception) {

                }
            }

            5 -> {
                // Only the textPaint's alpha changes; the shadow and stroke paints keep their own.
                if (stickerView.currentSticker !is TextStickerDrawable) return
                try {
                    ((stickerView.currentSticker as TextStickerDrawable).textPaint).alpha =
                        progress
                    stickerView.invalidate()
                } catch (e: Exception) {

                }
            }

            else -> {
                return
            }
        }
    }

    /**
     * Touch start and stop need no work, because each progress change is applied as it arrives.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
