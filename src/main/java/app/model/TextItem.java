/*
 * Wraps one URL string that TextListAdapter shows and loads on tap.
 */
package app.model;

/**
 * One URL typed in the Load Image dialog.
 */
public final class TextItem {
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }
}
