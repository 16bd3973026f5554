/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.ixlalor.belnolia.widget.viewpager;

public final class PagerDefaults {
}
