/*
 * Declares one binding id constant, all, whose value is 0.
 */
package com.ixlalor.belnolia;

public class BindingIds {
    public static final int all = 0x0;
}
