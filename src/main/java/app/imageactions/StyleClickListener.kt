package app.imageactions

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.View
import app.session.EditorSession
import com.valdedor.footballlogomaker.CreateActivity
import com.xiaopo.flying.sticker.DrawableSticker
import app.sticker.TextStickerDrawable

class StyleClickListener(private val payload: Any, private val position: Int, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Kind 0 treats payload as a list of colour ints; any other kind treats it as a
        // TypefaceAdapter.
        when (kind) {
            0 -> (
                payload as List<*>).apply {
                val colorPickerHolder = CreateActivity.colorPickerHolder
                val activityMgr = EditorSession.current()
                val color = ((this[position] as Number)).toInt()
                // This reads activityMgr.mode, not loadStep as the opacity listener does.
                val mode = activityMgr.mode
                when (mode) {
                    1 ->
                        activityMgr.bgView.setColorFilter(color)

                    2 ->
                        if (activityMgr.stickerView.currentSticker is DrawableSticker) {
                            try {
                                (activityMgr.stickerView.currentSticker as DrawableSticker).drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                                activityMgr.stickerView.invalidate()
                            } catch (ex: Exception) {

                            }
                        }

                    4 -> {
                        if (activityMgr.stickerView.currentSticker !is TextStickerDrawable) {
                            return
                        }
                        try {
                            val textPaint = (activityMgr.stickerView.currentSticker as TextStickerDrawable).textPaint
                            // The shader is cleared first because a shader set on the paint
                            // overrides its plain colour.
                            textPaint.shader = null
                            textPaint.color = color
                            activityMgr.stickerView.invalidate()
                        } catch (ex: Exception) {

                        }
                    }

                    else -> {}
                }
            }

            else -> (payload as TypefaceAdapter).apply {
                val colorPickerHolder = CreateActivity.colorPickerHolder
                val activityMgr = EditorSession.current()
                // The modulo wraps the position into range, so 7 in a list of 5 picks index 2. An
                // empty list throws here, outside the try.
                val typeface: Typeface =
                    typefaceList!![position % typefaceList!!.size]

                if (activityMgr.stickerView.currentSticker is TextStickerDrawable) {
                    try {
                        val stickerDrawable = activityMgr.stickerView.currentSticker as TextStickerDrawable
                        // All three paints get the typeface so every layer of the text matches.
                        stickerDrawable.textPaint.typeface = typeface
                        stickerDrawable.shadowPaint.typeface = typeface
                        stickerDrawable.strokePaint.typeface = typeface
                        activityMgr.stickerView.invalidate()
                    } catch (ex: Exception) {

                    }
                }
            }
        }
    }
}
