package app.crypto;

import com.ixsalin.cryptography.entity.CryptoConfig;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> This class provides the entry to encode the cryptography configurations
 * into JSON format.
 */
public class CryptoConfigJson {

    /**
     * <p> Encodes all the cryptography configurations into a JSON format,
     * keyed by scene.
     *
     * @param cryptoConfigs all the configurations
     * @return the JSON of all the configurations
     * @throws JSONException if encoding failed
     * @throws NullPointerException if a scene has no configuration in the map
     */
    public static String encodeCryptoConfigs(Map<String, CryptoConfig> cryptoConfigs) throws JSONException {
        // Each value is stored under its scene key as returned by toJson.
        final JSONObject cryptoConfigJson = new JSONObject();
        for (String scene : cryptoConfigs.keySet()) {
            CryptoConfig cryptoConfig = cryptoConfigs.get(scene);
            // A key mapped to null fails the whole call with a NullPointerException naming the
            // scene, so no partial JSON is returned.
            if (cryptoConfig == null) {
                throw new NullPointerException("scene(" + scene + ") not found in cryptoConfigs.");
            }
            cryptoConfigJson.put(scene, cryptoConfig.toJson());
        }
        return cryptoConfigJson.toString();
    }

}
