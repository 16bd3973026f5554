/*
 * Groups standard Java Cryptography Architecture algorithm names for MAC, ECDSA and RSA-PSS
 * signatures and for message digests as string constants. Each group is an annotation type serving
 * as a namespace: its fields are implicitly public static final, and SOURCE retention keeps any
 * use of these annotations out of compiled class files.
 */
package app.crypto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Algorithms {
    @Retention(RetentionPolicy.SOURCE)
    public @interface MacNames {
        String HMAC_SHA1_NAME = "HmacSHA1";
        String HMAC_SHA224_NAME = "HmacSHA224";
        String HMAC_SHA256_NAME = "HmacSHA256";
        String HMAC_SHA384_NAME = "HmacSHA384";
        String HMAC_SHA512_NAME = "HmacSHA512";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EcdsaSignatureNames {
        String ECDSA_SHA1_NAME = "SHA1withECDSA";
        String ECDSA_SHA224_NAME = "SHA224withECDSA";
        String ECDSA_SHA256_NAME = "SHA256withECDSA";
        String ECDSA_SHA384_NAME = "SHA384withECDSA";
        String ECDSA_SHA512_NAME = "SHA512withECDSA";
        /**
         * NONEwithECDSA applies no hash, so the caller passes an already computed digest as the
         * data.
         */
        String ECDSA_NONE_NAME = "NONEwithECDSA";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PssSignatureNames {
        String PSS_SHA1_NAME = "SHA1withRSA/PSS";
        String PSS_SHA224_NAME = "SHA224withRSA/PSS";
        String PSS_SHA256_NAME = "SHA256withRSA/PSS";
        String PSS_SHA384_NAME = "SHA384withRSA/PSS";
        String PSS_SHA512_NAME = "SHA512withRSA/PSS";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DigestNames {
        String SHA256_NAME = "SHA-256";
        String SHA384_NAME = "SHA-384";
        String SHA512_NAME = "SHA-512";
    }
}
