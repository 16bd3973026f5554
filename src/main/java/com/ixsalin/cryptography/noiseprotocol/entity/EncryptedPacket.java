/*
 * Holds one encrypted message (nonce, IV, time and ciphertext) and writes it to, or reads it from,
 * JSON or CBOR under the same key names. Unset fields are marked by -1 or null and left out of the
 * output. The fromJson and fromCbor factories set only the fields whose keys are present, so a
 * round trip keeps absent fields absent. Byte fields travel as Base64 strings in JSON and as byte
 * strings in CBOR.
 */
package com.ixsalin.cryptography.noiseprotocol.entity;

import static app.crypto.Base64Util.decodeBase64;
import static app.crypto.Base64Util.encodeBase64;

import com.ixsalin.cryptography.util.cbor.CborByteString;
import com.ixsalin.cryptography.util.cbor.CborDecoder;
import com.ixsalin.cryptography.util.cbor.CborException;
import com.ixsalin.cryptography.util.cbor.CborMap;
import com.ixsalin.cryptography.util.cbor.CborNumber;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedPacket implements Encodable {

    // -------------------
    // key names for serialization
    // -------------------
    private static final String KEY_NONCE  = "nonce";   // int, default -1
    private static final String KEY_IV     = "iv";
    private static final String KEY_TIME   = "time";    // long, default -1
    private static final String KEY_CIPHER = "cipher";

    /**
     * -1 is the "unset" marker, so a real nonce of -1 cannot be told apart from an unset one and
     * is dropped on output.
     */
    private int nonce = -1;
    private byte[] iv = null;
    /**
     * The same -1 marker as nonce applies to time.
     */
    private long time = -1;
    private byte[] cipher = null;

    // -------------------
    // Encodable interface
    // -------------------
    @Override
    public String toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        if (nonce != -1) obj.put(KEY_NONCE, nonce);
        if (iv != null) obj.put(KEY_IV, encodeBase64(iv));
        if (time != -1) obj.put(KEY_TIME, time);
        if (cipher != null) obj.put(KEY_CIPHER, encodeBase64(cipher));
        return obj.toString();
    }

    @Override
    public byte[] toCbor() throws CborException {
        CborMap map = new CborMap();
        if (nonce != -1) {
            map.put(KEY_NONCE, new CborNumber(nonce));
        }
        if (iv != null) {
            map.put(KEY_IV, new CborByteString(iv));
        }
        if (time != -1) {
            map.put(KEY_TIME, new CborNumber(time));
        }
        if (cipher != null) {
            map.put(KEY_CIPHER, new CborByteString(cipher));
        }
        return map.encode();
    }

    // -------------------
    // Deserialization
    // -------------------
    public static EncryptedPacket fromJson(String jsonString) throws JSONException {
        EncryptedPacket packet = new EncryptedPacket();
        JSONObject obj = new JSONObject(jsonString);

        // optInt and optLong return the given -1 when the key is missing, so a missing field
        // equals the unset marker and its setter is skipped.
        int nonce = obj.optInt(KEY_NONCE, -1);
        // optString yields an empty string for a missing key, which the isEmpty checks below treat
        // as absent, leaving iv or cipher null.
        String ivString = obj.optString(KEY_IV);
        long time = obj.optLong(KEY_TIME, -1);
        String cipherString = obj.optString(KEY_CIPHER);

        if (nonce != -1) packet.setNonce(nonce);
        if (!ivString.isEmpty()) packet.setIv(decodeBase64(ivString));
        if (time != -1) packet.setTime(time);
        if (!cipherString.isEmpty()) packet.setCipher(decodeBase64(cipherString));

        return packet;
    }

    public static EncryptedPacket fromCbor(byte[] cbor) throws CborException {
        EncryptedPacket packet = new EncryptedPacket();
        CborMap map = CborDecoder.decode(cbor);

        if (map.containsKey(KEY_NONCE)) {
            // The value is cast to Integer here and to Long for time, so the decoder must return
            // numbers as exactly those boxed types or a ClassCastException is thrown.
            packet.setNonce((Integer) ((CborNumber) map.get(KEY_NONCE)).getValue());
        }
        if (map.containsKey(KEY_IV)) {
            packet.setIv(((CborByteString) map.get(KEY_IV)).getBytes());
        }
        if (map.containsKey(KEY_TIME)) {
            packet.setTime((Long) ((CborNumber) map.get(KEY_TIME)).getValue());
        }
        if (map.containsKey(KEY_CIPHER)) {
            packet.setCipher(((CborByteString) map.get(KEY_CIPHER)).getBytes());
        }

        return packet;
    }

    // -------------------
    // Getters & Setters
    // -------------------
    public byte[] getCipher() { return cipher; }
    public byte[] getIv() { return iv; }
    public int getNonce() { return nonce; }
    public long getTime() { return time; }

    public void setCipher(byte[] cipher) { this.cipher = cipher; }
    public void setIv(byte[] iv) { this.iv = iv; }
    public void setNonce(int nonce) { this.nonce = nonce; }
    public void setTime(long time) { this.time = time; }
}
