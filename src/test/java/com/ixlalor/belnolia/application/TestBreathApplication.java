package com.ixlalor.belnolia.application;

/**
 * Robolectric's test application (found by its name): the app as a phone starts it. A phone creates
 * the manifest's providers when the process starts (Robolectric only when one is first asked for),
 * so the AndroidX start-up provider, which initialises WorkManager, is created here first. The crash
 * handler, whose end is System.exit, is taken out again so that it cannot end the test JVM.
 */
public class TestBreathApplication extends BreathApplication {
    @Override
    public void onCreate() {
        getContentResolver().acquireContentProviderClient(getPackageName() + ".androidx-startup").close();
        Thread.UncaughtExceptionHandler testHandler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(testHandler);
    }
}
