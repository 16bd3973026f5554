/*
 * Wraps a version number set once in the constructor and writes it as a JSON object with the
 * single key "version", so 3 becomes {"version":3}.
 */
package com.ixsalin.cryptography.noiseprotocol.entity;

import com.ixsalin.cryptography.entity.VersionedEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfo implements VersionedEntity {
    private static final String KEY_VERSION = "version";

    public VersionInfo(long version) {
        this.version = version;
    }

    private final long version;

    @Override
    public long getVersion() {
        return version;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(KEY_VERSION, version);
        return obj;
    }
}
