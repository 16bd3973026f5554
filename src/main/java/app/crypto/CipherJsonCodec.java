package app.crypto;

import com.ixsalin.cryptography.entity.AeadCipherData;
import com.ixsalin.cryptography.entity.CipherData;
import com.ixsalin.cryptography.entity.KeyInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class provides methods for encoding and decoding ciphertexts into JSON formats
 */
public class CipherJsonCodec {

    /**
     * These key names form the stored format. Renaming one makes previously encoded JSON
     * unreadable by the parsers below.
     */
    private static final String CIPHER_KEY = "cipher";
    private static final String IV_KEY = "iv";
    private static final String AUTH_TAG_KEY = "auth_tag";
    private static final String AAD_KEY = "aad";
    private static final String T_PUB_KEY = "t_pub";
    private static final String SALT_KEY = "salt";
    private static final String INFO_KEY = "info";
    private static final String OKM_LEN_KEY = "okm_len";
    private static final String CIPHER_INFO_KEY = "cipher_info";

    /**
     * Reads the layout written by serializeAeadCipher. The cipher, iv and auth_tag keys are
     * required and raise JSONException when absent. Malformed Base64 raises
     * IllegalArgumentException from the decoder instead.
     */
    private static AeadCipherData parseAeadCipher(String jsonCipherInfo) throws JSONException {
        final JSONObject cipherInfoJson = new JSONObject(jsonCipherInfo);
        final String cipherInText = cipherInfoJson.getString(CIPHER_KEY);
        final String ivInText = cipherInfoJson.getString(IV_KEY);
        final String tagInText = cipherInfoJson.getString(AUTH_TAG_KEY);
        // optString yields an empty string for a missing key, so an absent aad becomes null. A
        // zero-byte AAD also encodes to an empty string and therefore reads back as null.
        final String aadInText = cipherInfoJson.optString(AAD_KEY);

        final byte[] aad = aadInText.isEmpty() ? null : Base64Util.decodeBase64(aadInText);
        return new AeadCipherData(
                Base64Util.decodeBase64(ivInText),
                Base64Util.decodeBase64(cipherInText),
                Base64Util.decodeBase64(tagInText),
                aad);
    }

    /**
     * Parses the cipher from the JSON string representation.
     *
     * @param jsonCipherInfo The JSON formatted string representation of the cipher.
     * @return A {@link CipherData} object containing the decoded information.
     * @throws JSONException If the JSON is malformed or a required key is missing.
     */
    private static CipherData parseCipher(String jsonCipherInfo) throws JSONException {
        // Only cipher and iv are read and other keys are ignored. AEAD JSON therefore parses here
        // but loses its auth_tag and aad.
        final JSONObject cipherInfoJson = new JSONObject(jsonCipherInfo);
        final String cipherText = cipherInfoJson.getString(CIPHER_KEY);
        final String iv = cipherInfoJson.getString(IV_KEY);
        return new CipherData(
                Base64Util.decodeBase64(cipherText),
                Base64Util.decodeBase64(iv));
    }

    /**
     * Returns null both when the key is absent and when its value is an empty string. Malformed
     * JSON still throws.
     */
    public static String optJsonString(String json, String key) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        String value = jsonObject.optString(key);
        return value.isEmpty() ? null : value;
    }

    /**
     * Serializes the cipher into a JSON string representation.
     *
     * @param cipher The {@link CipherData} object to serialize.
     * @return The JSON formatted string representation of the cipher.
     * @throws JSONException If the cipher can't be converted into a JSON
     */
    private static String serializeCipher(CipherData cipher) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put(CIPHER_KEY, Base64Util.encodeBase64(cipher.getCipherText()));
        json.put(IV_KEY, Base64Util.encodeBase64(cipher.getIv()));
        return json.toString();
    }

    private static String serializeAeadCipher(AeadCipherData cipher) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put(CIPHER_KEY, Base64Util.encodeBase64(cipher.getCipherText()));
        json.put(IV_KEY, Base64Util.encodeBase64(cipher.getIv()));
        json.put(AUTH_TAG_KEY, Base64Util.encodeBase64(cipher.getAuthTag()));
        // The aad key is left out entirely when there is no AAD, matching the optional read in
        // parseAeadCipher.
        if (cipher.getAad() != null) {
            json.put(AAD_KEY, Base64Util.encodeBase64(cipher.getAad()));
        }
        return json.toString();
    }

    /**
     * Serializes the key information into a JSON string representation.
     *
     * @param keyInfo The {@link KeyInfo} object to serialize.
     * @return The JSON formatted string representation of the key information.
     * @throws JSONException If the key information can't be converted into a JSON
     */
    private static String serializeKeyInfo(KeyInfo keyInfo) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put(T_PUB_KEY, Base64Util.encodeBase64(keyInfo.getTempPublicKey()));
        json.put(SALT_KEY, Base64Util.encodeBase64(keyInfo.getSalt()));
        json.put(INFO_KEY, Base64Util.encodeBase64(keyInfo.getInfo()));
        json.put(OKM_LEN_KEY, keyInfo.getOkmLength());
        // The AEAD part is stored as a string holding its own JSON, not as a nested object.
        // parseKeyInfo reads it with getString and parses it a second time.
        json.put(CIPHER_INFO_KEY, serializeAeadCipher(keyInfo.getCipherInfo()));
        return json.toString();
    }

    /**
     * Parses the key information from the JSON string representation.
     *
     * @param jsonKeyInfo The JSON formatted string representation of the key information.
     * @return A {@link KeyInfo} object containing the decoded information.
     * @throws JSONException If the JSON is malformed or a required key is missing.
     */
    private static KeyInfo parseKeyInfo(String jsonKeyInfo) throws JSONException  {
        final JSONObject keyInfoJson = new JSONObject(jsonKeyInfo);
        final String tPubText = keyInfoJson.getString(T_PUB_KEY);
        final String saltText = keyInfoJson.getString(SALT_KEY);
        final String infoText = keyInfoJson.getString(INFO_KEY);
        // okm_len is written as a JSON number. A missing value fails with JSONException like the
        // other required keys.
        final int okmLen = keyInfoJson.getInt(OKM_LEN_KEY);
        final String cipherInfoText = keyInfoJson.getString(CIPHER_INFO_KEY);

        final AeadCipherData cipherInfo = parseAeadCipher(cipherInfoText);

        return new KeyInfo(
                Base64Util.decodeBase64(tPubText),
                Base64Util.decodeBase64(saltText),
                Base64Util.decodeBase64(infoText),
                okmLen,
                cipherInfo
                );
    }

    /**
     * Decodes a JSON formatted string representation of a cipher into a cipher data object.
     *
     * @param jsonCipher The JSON formatted string representation of the cipher.
     * @return The decoded cipher information.
     * @throws JSONException If the JSON is malformed or a required key is missing.
     */
    public static CipherData decodeCipher(String jsonCipher) throws JSONException {
        return parseCipher(jsonCipher);
    }

    /**
     * Decodes the JSON formatting of the key information
     * to recover the corresponding key information.
     *
     * @param encodedKeyInfo the key information in JSON format
     * @return the key information
     */
    public static KeyInfo decodeKeyInfo(String encodedKeyInfo) throws JSONException {
        return parseKeyInfo(encodedKeyInfo);
    }

    /**
     * Encodes the cipher data into the JSON format.
     * <p>
     * Note: the format is different from AEAD cipher's JSON format.
     *
     * @param cipher the needed encoding cipher data
     * @return the corresponding String in JSON format
     */
    public static String encodeCipher(CipherData cipher) throws JSONException {
        return serializeCipher(cipher);
    }

    /**
     * Encodes the key information into the JSON format.
     *
     * @param keyInfo the needed encoding key information
     * @return the corresponding String in JSON format
     */
    public static String encodeKeyInfo(KeyInfo keyInfo) throws JSONException {
        return serializeKeyInfo(keyInfo);
    }

    /**
     * Encodes the cipher text and the IV into the JSON format.
     *
     * @param cipherText the needed encoding cipher text
     * @param iv the corresponding IV
     * @return the corresponding String in JSON format
     */
    public static String encodeCipherParts(byte[] cipherText, byte[] iv) throws JSONException {
        // Wraps the raw parts so the output matches encodeCipher exactly, with only the cipher and
        // iv keys.
        return serializeCipher(new CipherData(cipherText, iv));
    }
}
