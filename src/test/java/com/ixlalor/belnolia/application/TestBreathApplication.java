package com.ixlalor.belnolia.application;

/**
 * Robolectric's test application (found by its name): the app as it starts, except that the crash
 * handler, whose end is System.exit, is taken out again so that it cannot end the test JVM.
 */
public class TestBreathApplication extends BreathApplication {
    @Override
    public void onCreate() {
        Thread.UncaughtExceptionHandler testHandler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(testHandler);
    }
}
