/*
 * Configures the ImageLoader singleton in Application.onCreate, which runs before any activity, so
 * later displayImage calls find it initialised.
 */
package com.valdedor.footballlogomaker;

import android.app.Application;

import app.imageloader.ImageLoader;
import app.imageloader.LoaderConfig;

/**
 * Initialises the image loader once, before any screen loads an image.
 */
public final class LogoMakerApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(new LoaderConfig(this));
    }
}
