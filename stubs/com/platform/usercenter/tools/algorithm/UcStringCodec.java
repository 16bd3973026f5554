// Stand-in for the account SDK's string codec: it decodes nothing and hands each string back as given.
package com.platform.usercenter.tools.algorithm;

public class UcStringCodec {

    public static String decode(String encoded, int size) {
        return encoded;
    }
}
