/*
 * Declares one callback, onUpdate, with no arguments and no result, for implementing classes.
 */
package com.ixlalor.belnolia.widget.keyguardbottom;

public interface Updatable {
    void onUpdate();
}
