/*
 * Plays one looping raw audio track as a process-wide singleton tied to audio focus. play stores
 * the theme, sets the static playing flag and requests focus. Only a granted request queues
 * handleNoise on the executor; under the instance lock it starts a fresh MediaPlayer, or abandons
 * focus and releases the player if the flag has since been cleared. release clears the flag and
 * queues the same task, so both start and stop run off the caller's thread. Focus changes and
 * refusals are posted as WhiteNoiseState events on the default EventBus; pause and rePlay act on
 * the existing player directly.
 */
package com.ixlalor.belnolia.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.WhiteNoiseStatus;
import app.belnolia.WhiteNoiseState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WhiteNoisePlayer {
    private static final String TAG = "WhiteNoiseUtil";
    /**
     * Volatile for the double-checked locking in getInstance, so no thread sees a partly built
     * instance.
     */
    private static volatile WhiteNoisePlayer instance;
    /**
     * Static and volatile because executor threads create and release it while isPlaying, rePlay
     * and pause read it from other threads.
     */
    private static volatile MediaPlayer mediaPlayer;
    /**
     * handleNoise reads this when the queued task runs, not when it was queued, so the last
     * setPlaying before then decides start or stop.
     */
    private static volatile boolean playing = false;
    /**
     * Several handleNoise tasks may run at once, but synchronized (this) inside handleNoise
     * serializes them.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(8);
    private AudioManager audioManager;
    private AudioFocusRequest focusRequest;
    /**
     * 0 selects the default noise_comfortable track; any other value is passed to
     * MediaPlayer.create as a raw resource id.
     */
    public int theme;

    private WhiteNoisePlayer() {
    }

    public static WhiteNoisePlayer getInstance() {
        if (instance == null) {
            synchronized (WhiteNoisePlayer.class) {
                if (instance == null) {
                    instance = new WhiteNoisePlayer();
                }
            }
        }
        return instance;
    }

    private void scheduleNoiseHandling() {
        executor.execute(() -> handleNoise());
    }

    private void startPlaying() {
        // Releasing first keeps at most one player alive when playback is started again.
        releaseMediaPlayer();
        int id = theme == 0 ? R.raw.noise_comfortable : theme;
        LogUtils2.info(TAG, "play theme:" + id);
        // MediaPlayer.create returns null when the resource cannot be prepared; the following
        // calls then throw, and handleNoise's catch clears the flag and abandons focus.
        setMediaPlayer(MediaPlayer.create(BreathApplication.getContext(), id));
        mediaPlayer.setVolume(1f, 1f);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtils2.info(TAG, "onError");
                // reset moves the player to its idle state; it stays in the field until the next
                // releaseMediaPlayer.
                mp.reset();
                return false;
            }

        });
    }

    private void handleNoise() {
        synchronized (this) {
            try {
                LogUtils2.info(TAG, "observable:" + playing);
                if (playing) {
                    startPlaying();
                } else {
                    stopNoise();
                }
            } catch (Exception e) {
                // After any failure the flag is cleared and focus abandoned, so isPlaying reports
                // false and the next play must request focus again.
                LogUtils2.info(TAG, "handleNoise error:" + e.getLocalizedMessage() + "inPlaying:" + playing);
                e.printStackTrace();
                setPlaying(false);
                abandonFocus();
            }
        }
    }

    private void releaseMediaPlayer() {
        try {
            // stop can throw in some player states; such an exception is only logged, and the
            // field is then not cleared.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                LogUtils2.error(TAG, "releaseMediaPlayer");
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, "release:" + e.getLocalizedMessage());
        }
    }

    private void stopNoise() {
        abandonFocus();
        releaseMediaPlayer();
    }

    public synchronized static void setPlaying(boolean playing) {
        WhiteNoisePlayer.playing = playing;
    }

    public static synchronized void setMediaPlayer(MediaPlayer mediaPlayer) {
        WhiteNoisePlayer.mediaPlayer = mediaPlayer;
    }

    public void abandonFocus() {
        // Clearing both makes the next requestFocus build a new request and fetch the audio
        // manager again.
        if (focusRequest != null && audioManager != null) {
            audioManager.abandonAudioFocusRequest(focusRequest);
            audioManager = null;
            focusRequest = null;
        }
    }

    public void requestFocus() {
        try {
            // The request and listener are built once and reused until abandonFocus clears them.
            // Any focus loss, transient or not, posts RELEASE and regained focus posts PLAYING.
            // Other codes are ignored, and the listener never touches the player itself.
            if (focusRequest == null) {
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build())
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(new AudioManager.OnAudioFocusChangeListener() {
                            @Override
                            public void onAudioFocusChange(int focusChange) {
                                LogUtils2.info(TAG, "onAudioFocusChange focusChange:" + focusChange);
                                WhiteNoiseState whiteNoiseState = new WhiteNoiseState();
                                switch (focusChange) {
                                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                        whiteNoiseState.status = WhiteNoiseStatus.RELEASE;
                                        org.greenrobot.eventbus.EventBus.getDefault().post(whiteNoiseState);
                                        break;
                                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                        whiteNoiseState.status = WhiteNoiseStatus.RELEASE;
                                        org.greenrobot.eventbus.EventBus.getDefault().post(whiteNoiseState);
                                        break;
                                    case AudioManager.AUDIOFOCUS_LOSS:
                                        whiteNoiseState.status = WhiteNoiseStatus.RELEASE;
                                        org.greenrobot.eventbus.EventBus.getDefault().post(whiteNoiseState);
                                        break;
                                    case AudioManager.AUDIOFOCUS_GAIN:
                                        whiteNoiseState.status = WhiteNoiseStatus.PLAYING;
                                        org.greenrobot.eventbus.EventBus.getDefault().post(whiteNoiseState);
                                        break;
                                }
                            }
                        })
                        .build();
            }
            if (audioManager == null) {
                audioManager = (AudioManager) BreathApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
            }
            // Delayed gain is accepted, so the result may be AUDIOFOCUS_REQUEST_DELAYED. That case
            // and a refusal both post PAUSE without touching the player; a later AUDIOFOCUS_GAIN
            // arrives through the listener as PLAYING.
            int result = audioManager.requestAudioFocus(focusRequest);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                scheduleNoiseHandling();
            } else {
                WhiteNoiseState whiteNoiseState = new WhiteNoiseState();
                whiteNoiseState.status = WhiteNoiseStatus.PAUSE;
                org.greenrobot.eventbus.EventBus.getDefault().post(whiteNoiseState);
            }
            LogUtils2.info(TAG, "initRequestFocus result:" + (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result));
        } catch (Exception e) {
            // Only logged: a failed request neither starts playback nor posts an event, and
            // playing stays true.
            LogUtils2.info(TAG, "initRequestFocus error:" + e.getLocalizedMessage());
        }
    }

    public boolean isPlaying() {
        try {
            // A state exception from the player reads as not playing.
            return mediaPlayer != null && mediaPlayer.isPlaying() && playing;
        } catch (Exception e) {
            LogUtils2.error(TAG, "isPlaying:" + e.getLocalizedMessage());
            return false;
        }
    }

    public void play(int theme) {
        // Set before requesting focus so that the queued handleNoise, if focus is granted, starts
        // rather than stops.
        setPlaying(true);
        this.theme = theme;
        requestFocus();
        LogUtils2.error(TAG, "play");
    }

    public void rePlay() {
        setPlaying(true);
        try {
            // A paused player resumes in place without a new focus request. In any other case,
            // including a player that is already playing or absent, a non-zero theme restarts
            // through play, and a theme of 0 leaves only the flag set.
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                LogUtils2.error(TAG, "rePlay");
            } else {
                if (theme != 0) {
                    play(theme);
                }
            }
        } catch (Exception e) {
            if (theme != 0) {
                play(theme);
            }
            LogUtils2.error(TAG, "rePlay:" + e.getLocalizedMessage());
        }
    }

    public void release() {
        // Stopping is asynchronous: player and focus are released later on an executor thread.
        setPlaying(false);
        scheduleNoiseHandling();
        LogUtils2.error(TAG, "release");
    }

    /**
     * Shares the instance lock with handleNoise, so it cannot interleave with a start or stop. It
     * keeps focus and the player so rePlay can resume, and escalates to release on failure.
     */
    public synchronized void pause() {
        try {
            setPlaying(false);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    LogUtils2.error(TAG, "setPause");
                }
            }
        } catch (Exception e) {
            release();
            LogUtils2.error(TAG, "setPause:" + e.getLocalizedMessage());
        }
    }
}
