/*
 * Extends the base session state with the pair of send and receive cipher keys. It saves them as
 * Base64 strings under send_k and recv_k and rebuilds a CipherStatePair from them on load. Only
 * the keys are saved; cipher and IV mode are not stored.
 */
package com.ixsalin.cryptography.noiseprotocol.entity;

import static app.crypto.Base64Util.decodeBase64;
import static app.crypto.Base64Util.encodeBase64;

import com.ixsalin.cryptography.entity.SessionState;
import com.ixsalin.cryptography.noiseprotocol.CipherState;

import org.json.JSONException;
import org.json.JSONObject;

public class NoiseSessionState extends SessionState {

    private static final String SEND_KEY_NAME= "send_k";
    private static final String RECV_KEY_NAME ="recv_k";

    private CipherStatePair cipherStates;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();

        // Both states are read without a null check, so the pair must still hold both; wipe() on
        // the pair sets them to null.
        if(cipherStates != null) {
            byte[] send_k = cipherStates.getSendState().getKey();
            byte[] recv_k = cipherStates.getRecvState().getKey();

            if(send_k != null) {
                json.put(SEND_KEY_NAME, encodeBase64(send_k));
            }
            if(recv_k != null) {
                json.put(RECV_KEY_NAME, encodeBase64(recv_k));
            }
        }

        return json;
    }

    @Override
    public boolean fromJson(JSONObject json) {
        super.fromJson(json);

        // Restored states always use AESGCM with RANDOM_IV, whatever the saved pair used.
        CipherState s = new CipherState(CipherAlgorithm.AESGCM, IvMode.RANDOM_IV);
        CipherState r = new CipherState(CipherAlgorithm.AESGCM, IvMode.RANDOM_IV);

        String send_k = json.optString(SEND_KEY_NAME);
        String recv_k = json.optString(RECV_KEY_NAME);

        // Both keys must be present; if either is missing the method returns false and leaves
        // cipherStates as it was, and the result of super.fromJson does not affect the return
        // value.
        if(!send_k.equals("") && !recv_k.equals("")) {
            s.setKey(decodeBase64(send_k));
            r.setKey(decodeBase64(recv_k));

            cipherStates = new CipherStatePair(s, r);
            return true;
        }

        return false;
    }

    public CipherStatePair getCipherStates() {
        return cipherStates;
    }

    public void setCipherStates(CipherStatePair cipherStates) {
        this.cipherStates = cipherStates;
    }
}
