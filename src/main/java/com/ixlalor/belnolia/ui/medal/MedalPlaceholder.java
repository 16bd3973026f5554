/*
 * Declares an empty final class with no members or behaviour.
 */
package com.ixlalor.belnolia.ui.medal;

public final class MedalPlaceholder {
}
