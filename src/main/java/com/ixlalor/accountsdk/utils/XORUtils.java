/*
 * XOR byte transforms. The static encrypt XORs each byte of the string's default-charset bytes
 * with the low 8 bits of key. The instance pair works in place as a chain, seeded with 0x12, where
 * each output byte is the input byte XOR the previous output. For example, [0x01,0x02] encrypts to
 * [0x13,0x11].
 */
package com.ixlalor.accountsdk.utils;

public class XORUtils {
    private XORUtils() {}

    public static String encrypt(String data, int key) {
        byte[] bytes = data.getBytes();
        int len = bytes.length;
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) (bytes[i] ^ key);
        }
        return new String(bytes);
    }

    /**
     * 对数据进行加密
     *
     * @param buffer 需要加密的数据
     *
     * @reutrn 加密后的数据
     */
    public byte[] encrypt(byte[] buffer) {
        //对数据buffer进行加密
        byte tmp = 0x12;
        int len = buffer.length;
        for (int i=0; i<len; i++) {
            // tmp carries the previous output byte into the next step.
            tmp = (byte)(buffer[i] ^ tmp);
            buffer[i] = tmp;
        }

        return buffer;
    }

    /**
     * 对数据进行解密
     *
     * @param buffer 需要解密的数据
     *
     * @reutrn 解密后的数据
     */
    public byte[] decrypt(byte[] buffer) {
        //对数据buffer进行解密
        int len = buffer.length;
        // The loop runs from the end so that each byte is XORed with the previous byte while it is
        // still encrypted. For example, 0x11 ^ 0x13 gives 0x02.
        for (int i=len-1; i>0; i--) {
            buffer[i] = (byte)(buffer[i] ^ buffer[i-1]);
        }
        // The first byte was chained to the seed, so 0x13 ^ 0x12 gives 0x01. An empty buffer
        // throws ArrayIndexOutOfBoundsException here.
        buffer[0] = (byte)(buffer[0] ^ 0x12);
        return buffer;
    }
}
