// Stand-in for the vendor crypto SDK's cipher spec: the JCA transformations, named with '_' for '/'.
package com.ixsalin.cryptography.entity;

public class CipherSpec {

    public enum Transformation {
        AES_GCM_NoPadding,
        AES_CTR_NoPadding
    }
}
