// Stand-in for the vendor crypto SDK's saved session state: the base keeps no fields of its own.
package com.ixsalin.cryptography.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionState {

    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }

    public boolean fromJson(JSONObject json) {
        return json != null;
    }
}
