package com.ixlalor.belnolia.utils;

import android.content.Context;

/**
 * White noise of the zen screens, by theme name, played through WhiteNoisePlayer. The app ships one
 * noise track, so every theme plays it (WhiteNoisePlayer's theme 0).
 */
public class ZenManager {
    private static final String TAG = "ZenManager";
    private static volatile ZenManager instance;

    /**
     * Set when stop() paused a playing noise, so resume() knows there is something to resume.
     */
    private boolean paused = false;

    private ZenManager() {
    }

    public static ZenManager getInstance() {
        if (instance == null) {
            synchronized (ZenManager.class) {
                if (instance == null) {
                    instance = new ZenManager();
                }
            }
        }
        return instance;
    }

    public boolean isPlaying() {
        return WhiteNoisePlayer.getInstance().isPlaying();
    }

    public void play(String theme) {
        paused = false;
        WhiteNoisePlayer.getInstance().play(0);
        AppLog.d(TAG, "play theme:" + theme);
    }

    /**
     * Plays the noise of the given theme (the in-session screen calls this to start it).
     */
    public void setTheme(String theme) {
        play(theme);
    }

    public void stop() {
        paused = isPlaying();
        WhiteNoisePlayer.getInstance().pause();
    }

    /**
     * Plays again what stop() paused; nothing if nothing was playing then.
     */
    public void resume() {
        if (paused) {
            paused = false;
            WhiteNoisePlayer.getInstance().rePlay();
        }
    }

    public void release() {
        paused = false;
        WhiteNoisePlayer.getInstance().release();
    }

    /**
     * Turning the theme noise off stops what plays.
     */
    public void setNoiseThemeOpen(Context context, boolean open) {
        if (!open) {
            stop();
        }
    }

    public void logAction(Context context, int fromWhere, String action) {
        EventTracker.trackEvent(context, fromWhere, StatEventUtils.WHITENOISE_PROGRESS, action);
    }
}
