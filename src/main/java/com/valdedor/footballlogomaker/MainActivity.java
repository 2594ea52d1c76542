/*
 * Wires the main menu: each button gets a MainMenuClickListener with its own index. Back is
 * replaced by a dialog whose two buttons share ExitDialogClickListener with indexes 0 and 1. The
 * tests show index 0 opening the editor, 1 the saved images, 2 a share chooser and 3 a developer
 * store page. Dialog index 0 rates and finishes; index 1 just finishes.
 */
package com.valdedor.footballlogomaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import app.ads.AdManager;
import app.listeners.ExitDialogClickListener;
import app.listeners.MainMenuClickListener;

/**
 * The launcher: the main menu's four buttons, and a rate-or-exit dialog on Back.
 */
public final class MainActivity extends Activity {
    public AdManager adManager;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.adManager = new AdManager(this);
        // The ad manager is built, then attached to this activity, and kept in a field for the
        // activity's lifetime.
        this.adManager.attach(this);
        findViewById(R.id.btn_create).setOnClickListener(new MainMenuClickListener(this, 0));
        findViewById(R.id.btn_saved).setOnClickListener(new MainMenuClickListener(this, 1));
        findViewById(R.id.btn_share).setOnClickListener(new MainMenuClickListener(this, 2));
        findViewById(R.id.btn_more).setOnClickListener(new MainMenuClickListener(this, 3));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so Back alone never closes the screen; the dialog's
        // buttons decide.
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Enjoying the app? Rate it before you go.")
                .setPositiveButton("Rate", new ExitDialogClickListener(this, 0))
                .setNegativeButton("Exit", new ExitDialogClickListener(this, 1))
                .show();
    }
}
