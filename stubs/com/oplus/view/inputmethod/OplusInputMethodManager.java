// Stand-in for the OEM input-method service: counts the requests to hide the current keyboard.
package com.oplus.view.inputmethod;

public class OplusInputMethodManager {

    private static final OplusInputMethodManager INSTANCE = new OplusInputMethodManager();

    public int hideRequests;

    public static OplusInputMethodManager getInstance() {
        return INSTANCE;
    }

    public void hideCurrentInputMethod() {
        hideRequests++;
    }
}
