// Stand-in for the colour picker library's paint factory (the picker is not served).
package core;

public final class PaintFactory {
    private PaintFactory() {
    }

    public static PaintHolder create() {
        return new PaintHolder();
    }
}
