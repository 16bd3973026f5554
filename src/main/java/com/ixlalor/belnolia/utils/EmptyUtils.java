/*
 * Declares a final class with no members and no behavior.
 */
package com.ixlalor.belnolia.utils;

public final class EmptyUtils {
}
