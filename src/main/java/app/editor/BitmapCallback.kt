/*
 * Handles a loaded bitmap in one of two ways chosen by kind. Kind 0 wraps the bitmap as a drawable
 * sticker and adds it to the owner's sticker view. Any other kind turns it into a repeating
 * pattern shader on the text paint of the selected text sticker. The owner's context and sticker
 * view are read again on every callback, and exceptions in either branch are swallowed.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import app.sticker.AddStickerTask
import app.bitmaps.BitmapListener
import com.xiaopo.flying.sticker.DrawableSticker
import app.sticker.TextStickerDrawable

class BitmapCallback(private val owner: StickerImageLoader, private val kind: Int) : BitmapListener {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        when (kind) {
            0 -> {
                try {
                    val context = owner.context
                    val stickerView = owner.stickerView

                    val res = context.resources
                    val drawable = BitmapDrawable(res, bitmap)
                    val sticker = DrawableSticker(drawable)

                    // Before layout the add is posted to the view's message queue as an
                    // AddStickerTask with the same sticker and argument 1, so it runs later rather
                    // than now.
                    if (stickerView.isLaidOut)
                        stickerView.addSticker(sticker, 1)
                    else
                        stickerView.post(AddStickerTask(stickerView, sticker, 1))

                    stickerView.invalidate()

                } catch (ex: Exception) {

                }
            }

            else -> {
                val stickerView = owner.stickerView
                // With no text sticker selected, the bitmap is ignored.
                if (stickerView.currentSticker !is TextStickerDrawable) return
                try {
                    val textPaint = (stickerView.currentSticker as TextStickerDrawable).textPaint
                    // A null bitmap clears the shader, so the paint's own colour shows again.
                    textPaint.shader = if (bitmap == null) null
                    else {
                        // The tile is a tenth of each side using integer division, so an 800x600
                        // bitmap repeats as an 80x60 tile in both directions.
                        val tileBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width/10, bitmap.height/10, false)
                        BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    }
                    stickerView.invalidate()
                } catch (ex: Exception) {

                }
            }

        }
    }
}
