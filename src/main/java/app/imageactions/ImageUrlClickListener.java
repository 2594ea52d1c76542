package app.imageactions;

import android.view.View;

import app.session.EditorSession;

/**
 * Forwards the image URL to the session's sticker loader; action only picks which load method
 * runs.
 */
public final class ImageUrlClickListener implements View.OnClickListener {

    public final int action;

    public final String imageUrl;

    /**
     * Actions 0, 3 and 5 load by the loader's mode, 2 and 4 load at screen size, and 1 or any
     * other value load into the background view.
     */
    public ImageUrlClickListener(String imageUrl, int action) {
        this.action = action;
        this.imageUrl = imageUrl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                String str = this.imageUrl;
                // Where this image lands depends on the loader's mode at click time, not when the
                // listener was made.
                EditorSession.current().loadImageByMode(str);
                return;
            case 1:
                String str2 = this.imageUrl;
                EditorSession.current().loadImage(str2);
                return;
            case 2:
                String str3 = this.imageUrl;
                EditorSession.current().loadImageSized(str3);
                return;
            case 3:
                String str4 = this.imageUrl;
                EditorSession.current().loadImageByMode(str4);
                return;
            case 4:
                String str5 = this.imageUrl;
                EditorSession.current().loadImageSized(str5);
                return;
            case 5:
                String str6 = this.imageUrl;
                EditorSession.current().loadImageByMode(str6);
                return;
            default:
                String str7 = this.imageUrl;
                EditorSession.current().loadImage(str7);
                return;
        }
    }
}
