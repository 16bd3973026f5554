/*
 * Contract for objects that serialize both to JSON text and to CBOR bytes.
 */
package com.ixsalin.cryptography.noiseprotocol.entity;

import com.ixsalin.cryptography.util.cbor.CborException;

import org.json.JSONException;

public interface Encodable {
    public  String toJson() throws JSONException;
    public  byte[] toCbor() throws CborException;
}
