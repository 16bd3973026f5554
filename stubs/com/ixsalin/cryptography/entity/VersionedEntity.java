// Stand-in for the vendor crypto SDK's versioned entity: a version and its JSON form.
package com.ixsalin.cryptography.entity;

import org.json.JSONException;
import org.json.JSONObject;

public interface VersionedEntity {
    long getVersion();

    JSONObject toJson() throws JSONException;
}
