/*
 * Click handler that passes a fixed image URL to one of the three load methods of the current
 * EditorSession, chosen by the action code given at construction.
 */
package app.imageactions;

import android.view.View;

import app.session.EditorSession;

public final class ImageUrlClickListener implements View.OnClickListener {

    public final int action;

    public final String imageUrl;

    public ImageUrlClickListener(String imageUrl, int action) {
        this.action = action;
        this.imageUrl = imageUrl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Actions 0, 3 and 5 call loadImageByMode, 2 and 4 call loadImageSized, and 1 or any other
        // value calls loadImage. EditorSession.current() is looked up on every click rather than
        // stored, so each click goes to whatever session is current at that moment.
        switch (this.action) {
            case 0:
                EditorSession.current().loadImageByMode(this.imageUrl);
                return;
            case 1:
                EditorSession.current().loadImage(this.imageUrl);
                return;
            case 2:
                EditorSession.current().loadImageSized(this.imageUrl);
                return;
            case 3:
                EditorSession.current().loadImageByMode(this.imageUrl);
                return;
            case 4:
                EditorSession.current().loadImageSized(this.imageUrl);
                return;
            case 5:
                EditorSession.current().loadImageByMode(this.imageUrl);
                return;
            default:
                EditorSession.current().loadImage(this.imageUrl);
                return;
        }
    }
}
