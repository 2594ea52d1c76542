// Stand-in for the colour picker library's wheel renderer (the picker is not served): lays out
// rings of colour dots, hue by angle and saturation by distance from the centre.
package core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public final class WheelRenderer {
    /** One dot of the wheel: its centre, radius, hue and saturation. */
    public static final class Dot {
        public final float x, y, radius, hue, saturation;

        Dot(float x, float y, float radius, float hue, float saturation) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.hue = hue;
            this.saturation = saturation;
        }
    }

    private final boolean growingDots;
    public final List<Dot> dots = new ArrayList<>();

    /** growingDots: outer rings get larger dots; otherwise every dot has the same size. */
    public WheelRenderer(boolean growingDots) {
        this.growingDots = growingDots;
    }

    /** Lays out density rings in a wheel that fills width by height. */
    public void build(int width, int height, int density) {
        dots.clear();
        float cx = width / 2f, cy = height / 2f;
        float step = Math.min(cx, cy) / Math.max(density, 1);
        for (int ring = 0; ring < density; ring++) {
            float saturation = density == 1 ? 1f : ring / (float) (density - 1);
            int count = ring == 0 ? 1 : ring * 6;
            float radius = step * (growingDots ? 0.25f + 0.25f * saturation : 0.4f);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                dots.add(new Dot(cx + (float) (ring * step * Math.cos(angle)), cy + (float) (ring * step * Math.sin(angle)),
                        radius, (float) Math.toDegrees(angle), saturation));
            }
        }
    }

    /** Draws every dot at the given lightness and alpha. */
    public void draw(Canvas canvas, Paint paint, float lightness, float alpha) {
        for (Dot dot : dots) {
            paint.setColor(Color.HSVToColor(Math.round(alpha * 255), new float[]{dot.hue, dot.saturation, lightness}));
            canvas.drawCircle(dot.x, dot.y, dot.radius, paint);
        }
    }

    /** The dot nearest to (x, y), or null before the first layout. */
    public Dot nearest(float x, float y) {
        Dot best = null;
        float bestDistance = Float.MAX_VALUE;
        for (Dot dot : dots) {
            float distance = (dot.x - x) * (dot.x - x) + (dot.y - y) * (dot.y - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = dot;
            }
        }
        return best;
    }
}
