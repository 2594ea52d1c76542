// Stand-in for the colour picker library's renderer factory (the picker is not served).
package render;

import core.WheelRenderer;

public final class RendererFactory {
    private RendererFactory() {
    }

    /** Kind 2 draws dots of one size; kind 1 (and any other) larger dots towards the rim. */
    public static WheelRenderer create(int kind) {
        return new WheelRenderer(kind != 2);
    }
}
