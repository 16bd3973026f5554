/*
 * Names the one supported curve; getCurveName returns its standard name "secp256r1".
 */
package com.ixsalin.cryptography.noiseprotocol.entity;

public enum EllipticCurve {
    SECP256R1("secp256r1"),
    ;

    private final String curveName;
    EllipticCurve(String curveName) {
        this.curveName = curveName;
    }

    public String getCurveName() {
        return this.curveName;
    }
}
