/*
 * Click handler for MainActivity's buttons, whose action code picks one of four behaviours:
 * starting CreateActivity, starting SavedImagesActivity, sharing a store link to this app through
 * the system chooser, or opening a developer page in whatever app handles that URL. The two
 * activity launches also call the activity's adManager.showInterstitial after startActivity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valdedor.footballlogomaker.CreateActivity;
import com.valdedor.footballlogomaker.MainActivity;
import com.valdedor.footballlogomaker.SavedImagesActivity;

// One listener for all main menu buttons; action selects the button.
public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * 0 opens the create screen, 1 opens the saved images, 2 shares, and any other value opens the
     * developer page.
     */
    public final int action;

    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity activity = this.activity;
                activity.startActivity(new Intent(activity, CreateActivity.class));
                activity.adManager.showInterstitial(activity);
                return;
            case 1:
                MainActivity activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, SavedImagesActivity.class));
                activity2.adManager.showInterstitial(activity2);
                return;
            case 2:
                MainActivity activity3 = this.activity;
                // The link ends with the running package name; for example, package a.b gives a
                // link ending in id=a.b.
                StringBuilder sb = new StringBuilder("Check out this awesome app: https://play.google.com/store/apps/details?id=");
                sb.append(activity3.getPackageName());
                String shareText = sb.toString();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                // createChooser shows the system picker even when a default app for SEND is set.
                activity3.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            default:
                MainActivity activity4 = this.activity;
                activity4.getPackageName();
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev+Studio"));
                activity4.startActivity(intent2.resolveActivity(activity4.getPackageManager()) != null ? intent2 : new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev+Studio")));
                return;
        }
    }
}
