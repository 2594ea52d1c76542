/*
 * Serves two kinds of picker clicks. Kind 0 reads payload as a list of colour numbers and applies
 * the entry at position to a layer chosen by session.mode. Any other kind reads payload as a
 * TypefaceAdapter and puts the chosen typeface on the selected text sticker. The editor session is
 * fetched fresh on each click, so the current mode and selection decide the target.
 */
package app.imageactions

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.View
import app.session.EditorSession
import com.xiaopo.flying.sticker.DrawableSticker
import app.sticker.TextStickerDrawable

class StyleClickListener(private val payload: Any, private val position: Int, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> (
                payload as List<*>).apply {
                val session = EditorSession.current()
                // Casting to Number accepts Int or Long entries alike before converting to an Int
                // colour.
                val color = ((this[position] as Number)).toInt()
                // This reads session.mode, not loadStep as the opacity listener does.
                val mode = session.mode
                // Mode 1 tints the background, 2 the selected drawable sticker, and 4 the selected
                // text sticker. Every other mode, including 3, ignores the click.
                when (mode) {
                    1 ->
                        session.bgView.setColorFilter(color)

                    2 ->
                        if (session.stickerView.currentSticker is DrawableSticker) {
                            try {
                                (session.stickerView.currentSticker as DrawableSticker).drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                                session.stickerView.invalidate()
                            } catch (ex: Exception) {

                            }
                        }

                    4 -> {
                        if (session.stickerView.currentSticker !is TextStickerDrawable) {
                            return
                        }
                        try {
                            val textPaint = (session.stickerView.currentSticker as TextStickerDrawable).textPaint
                            // A shader left by the bitmap pattern in BitmapCallback would override
                            // the plain colour, so it is cleared before the colour is set.
                            textPaint.shader = null
                            textPaint.color = color
                            session.stickerView.invalidate()
                        } catch (ex: Exception) {

                        }
                    }

                    else -> {}
                }
            }

            else -> (payload as TypefaceAdapter).apply {
                val session = EditorSession.current()
                // The position wraps around the list, so position 7 with 5 typefaces picks index
                // 2.
                val typeface: Typeface =
                    typefaceList!![position % typefaceList!!.size]

                if (session.stickerView.currentSticker is TextStickerDrawable) {
                    try {
                        val stickerDrawable = session.stickerView.currentSticker as TextStickerDrawable
                        // All three paints get the typeface so the text, its shadow and its stroke
                        // keep the same glyph shapes and stay aligned.
                        stickerDrawable.textPaint.typeface = typeface
                        stickerDrawable.shadowPaint.typeface = typeface
                        stickerDrawable.strokePaint.typeface = typeface
                        session.stickerView.invalidate()
                    } catch (ex: Exception) {

                    }
                }
            }
        }
    }
}
