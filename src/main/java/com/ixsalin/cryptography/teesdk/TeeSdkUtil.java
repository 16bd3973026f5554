/*
 * Static helpers that prepare data for calls to a trusted execution environment and check what
 * comes back. Some pack ints and booleans into big-endian bytes with DataOutputStream, unpack ints
 * the same way, and turn strings into UTF-8 bytes. Others build JSON request strings for key
 * derivation and signing, with byte fields Base64-encoded and numbers written as strings. The rest
 * read a TeeResult.Response: they map a CertLabel to certificate slots, parse each present slot as
 * X.509, and check that the response's method type matches the one expected. The class holds no
 * mutable state.
 */
package com.ixsalin.cryptography.teesdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import constants.CertLabel;
import constants.CertType;
import constants.MethodType;
import app.crypto.Base64Util;
import utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final, with a private constructor, so it is never instantiated or subclassed.
 */
public final class TeeSdkUtil {
    /**
     * Log tag shared by every message from these helpers.
     */
    private static final String TAG = "Util";

    /**
     * int转byte[]
     *
     * @param data int
     * @return byte[]
     */
    static byte[] intToByteArray(int data) {
        byte[] result = null;
        ByteArrayOutputStream byteOutput = null;
        DataOutputStream dataOutput = null;
        try {
            byteOutput = new ByteArrayOutputStream();
            dataOutput = new DataOutputStream(byteOutput);
            // writeInt emits four bytes, most significant first, so 258 becomes {0, 0, 1, 2}.
            dataOutput.writeInt(data);
            result = byteOutput.toByteArray();
        } catch (Exception e) {
            LogUtil.e(TAG, "intToByteArray e = " + e);
        } finally {
            if (dataOutput != null) {
                try {
                    dataOutput.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, "intToByteArray dataOut close e = " + e);
                }
            }
            if (byteOutput != null) {
                try {
                    byteOutput.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, "intToByteArray byteOut close e = " + e);
                }
            }
        }
        return result;
    }

    /**
     * Reads the first four bytes as a big-endian int, so {0, 0, 1, 2} gives 258 and any bytes past
     * the fourth are ignored. A null array or fewer than four bytes throws inside the try and
     * leaves the result at -1.
     */
    static int byteArrayToInt(byte[] bytes) {
        int result = -1;
        ByteArrayInputStream byteInput = null;
        DataInputStream dataIn = null;
        try {
            byteInput = new ByteArrayInputStream(bytes);
            dataIn = new DataInputStream(byteInput);
            result = dataIn.readInt();
        } catch (Exception e) {
            LogUtil.e(TAG, "byteArrayToInt: e = " + e);
        } finally {
            if (byteInput != null) {
                try {
                    byteInput.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, "byteArrayToInt byteInput close e = " + e);
                }
            }
            if (dataIn != null) {
                try {
                    dataIn.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, "byteArrayToInt dataInput close e = " + e);
                }
            }
        }
        return result;
    }

    /**
     * Base64-encodes the public key and wraps it in PEM markers before storing it. Salt and info
     * are Base64-encoded as well, and okm_len is written as a string, so 32 is stored as "32".
     */
    static String buildDeriveKeyJson(byte[] publicKey, byte[] salt, byte[] info, int okmLen) throws JSONException {
        String publicKeyString = Base64Util.encodeBase64(publicKey);
        String formatPublicKey = wrapPublicKeyPem(publicKeyString);
        JSONObject deriveKeyJson = new JSONObject();
        deriveKeyJson.put("salt", Base64Util.encodeBase64(salt));
        deriveKeyJson.put("info", Base64Util.encodeBase64(info));
        deriveKeyJson.put("pub_key", formatPublicKey);
        deriveKeyJson.put("okm_len", String.valueOf(okmLen));
        return deriveKeyJson.toString();
    }

    /**
     * 封装公钥字符串为 PEM 格式
     * @param base64 Base64编码的公钥字符串
     * @return 封装好的公钥字符串
     */
    private static String wrapPublicKeyPem(String base64) {
        // 使用 StringBuffer 进行封装
        StringBuffer buffer = new StringBuffer();
        buffer.append("-----BEGIN PUBLIC KEY-----").append("\n");
        buffer.append(base64).append("\n");
        buffer.append("-----END PUBLIC KEY-----").append("\n");
        return new String(buffer);
    }

    /**
     * Request that names only a key label, marked by only_key_label set to "1".
     */
    static String buildOnlyKeyLabelJson(String keyLabel) throws JSONException{
        JSONObject keyLabelJson = new JSONObject();
        keyLabelJson.put("only_key_label", "1");
        keyLabelJson.put("key_label", keyLabel);
        return keyLabelJson.toString();
    }

    /**
     * Unlike buildDeriveKeyJson, this names the key by label instead of sending key bytes. It sets
     * only_key_label to "0" and adds a hash field; the numbers are again written as strings.
     */
    static String buildDeriveKeyJsonWithLabel(String keyLabel, byte[] salt,
                                              byte[] info, int okmLen, int hash) throws JSONException {
        JSONObject deriveKeyJson = new JSONObject();
        deriveKeyJson.put("only_key_label", "0");
        deriveKeyJson.put("key_label", keyLabel);
        deriveKeyJson.put("info", Base64Util.encodeBase64(info));
        deriveKeyJson.put("salt", Base64Util.encodeBase64(salt));
        deriveKeyJson.put("okm_len", String.valueOf(okmLen));
        deriveKeyJson.put("hash", String.valueOf(hash));
        return deriveKeyJson.toString();
    }

    /**
     * The digest arrives already Base64-encoded and is stored unchanged. The key label and
     * algorithm ints are written as strings, so 3 becomes "3".
     */
    static String buildSignJson(String digestB64, int keyLabel, int signAlg) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("data", digestB64);
        json.put("key_label", String.valueOf(keyLabel));
        json.put("sign_alg", String.valueOf(signAlg));
        return json.toString();
    }

    static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    /**
     * Returns true when there is nothing worth parsing: result is null or empty, or result is
     * byte-for-byte equal to ta, which is logged as unsupported. If ta and result are both null,
     * the empty check catches that first.
     */
    static boolean shouldSkipParse(byte[] ta, byte[] result) {
        if (isEmpty(result)) {
            LogUtil.i(TAG, "parse buffer is empty");
            return true;
        }
        if (Arrays.equals(ta, result)) {
            LogUtil.i(TAG, "ta unsupported");
            return true;
        }
        return false;
    }

    /**
     * A null string gives an empty array rather than null, so callers can always read the length.
     */
    static byte[] getUtf8Bytes(String value) {
        if (value == null) {
            return new byte[0];
        }
        try {
            return value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ue) {
            LogUtil.w(TAG, "getUTF8Bytes UnsupportedEncodingException ue = " + ue);
        }
        // Fallback used only if the UTF-8 charset lookup fails. It writes the string with
        // writeUTF, which produces Java's modified UTF-8 after a two-byte length.
        ByteArrayOutputStream bos = null;
        DataOutputStream dos = null;
        try {
            byte[] bytes;
            bos = new ByteArrayOutputStream();
            dos = new DataOutputStream(bos);
            // writeUTF throws if the encoded form exceeds 65535 bytes; the catch below then
            // returns an empty array.
            dos.writeUTF(value);
            byte[] rawBytes = bos.toByteArray();
            // drop the two-byte length prefix written by writeUTF
            int utfLen = rawBytes.length - 2;
            bytes = new byte[utfLen];
            System.arraycopy(rawBytes, 2, bytes, 0, utfLen);
            return bytes;
        } catch (Exception e) {
            return new byte[0];
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, "getUTF8Bytes bos close e = " + e);
                }
            }
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, "getUTF8Bytes dos close e = " + e);
                }
            }
        }
    }

    /**
     * boolean转byte数组
     */
    static byte[] booleanToByteArray(boolean updatable) {
        byte[] result = null;
        ByteArrayOutputStream byteOutput = null;
        DataOutputStream dataOut = null;
        try {
            byteOutput = new ByteArrayOutputStream();
            dataOut = new DataOutputStream(byteOutput);
            dataOut.writeBoolean(updatable);
            result = byteOutput.toByteArray();
        } catch (Exception e) {
            LogUtil.e(TAG, "booleanToByteArray e = " + e);
        } finally {
            if (dataOut != null) {
                try {
                    dataOut.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, "booleanToByteArray dataOut close e = " + e);
                }
            }
            if (byteOutput != null) {
                try {
                    byteOutput.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, "booleanToByteArray byteOut close e = " + e);
                }
            }
        }
        return result;
    }

    /**
     * Reads one DER or PEM certificate from the bytes. Input that is not a certificate raises
     * CertificateException to the caller. getCertificatesByLabel only passes non-empty data here.
     */
    static X509Certificate parseCertificate(byte[] data) throws CertificateException, IOException {
        InputStream is = new ByteArrayInputStream(data);
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        X509Certificate x509Certificate = (X509Certificate) certificateFactory.generateCertificate(is);
        is.close();
        return x509Certificate;
    }

    /**
     * Gathers certificates in the slot order set by getCertTypesForLabel. Slots with no entry or
     * with empty data are skipped, so the list can be shorter than the number of slots, or empty.
     * The first slot that fails to parse aborts the whole call with an exception.
     */
    static List<X509Certificate> getCertificatesByLabel(TeeResult.Response response, CertLabel certLabel)
            throws CertificateException, IOException {
        List<CertType> certTypes = getCertTypesForLabel(certLabel);
        List<X509Certificate> certificates = new ArrayList<>();
        for (CertType certType : certTypes) {
            TeeResult.CertEntry certEntry = response.getCert(certType);
            if (certEntry != null) {
                byte[] certData = certEntry.getData();
                if (!TeeSdkUtil.isEmpty(certData)) {
                    X509Certificate x509Certificate = TeeSdkUtil.parseCertificate(certData);
                    certificates.add(x509Certificate);
                }
            }
        }
        return certificates;
    }

    /**
     * Each single label maps to one slot. ALL_CA_CERT_LABEL maps to three slots in the order root,
     * device, service. Any other label, including null, gives an empty list.
     */
    private static List<CertType> getCertTypesForLabel(CertLabel certLabel) {
        List<CertType> certTypes = new ArrayList<>();
        if (certLabel == CertLabel.ROOT_CA_CERT_LABEL) {
            certTypes.add(CertType.PKI_ROOT_CA_CERT_TYPE_T);
        } else if (certLabel == CertLabel.SERVICE_CA_CERT_LABEL) {
            certTypes.add(CertType.PKI_SERVICE_CA_CERT_TYPE_T);
        } else if (certLabel == CertLabel.DEVICE_CA_CERT_LABEL) {
            certTypes.add(CertType.PKI_DEVICE_CA_CERT_TYPE_T);
        } else if (certLabel == CertLabel.DEVICE_EE_CERT_LABEL) {
            certTypes.add(CertType.PKI_DEVICE_EE_CERT_TYPE_T);
        } else if (certLabel == CertLabel.ALL_CA_CERT_LABEL) {
            certTypes.add(0, CertType.PKI_ROOT_CA_CERT_TYPE_T);
            certTypes.add(1, CertType.PKI_DEVICE_CA_CERT_TYPE_T);
            certTypes.add(2, CertType.PKI_SERVICE_CA_CERT_TYPE_T);
        }
        return certTypes;
    }

    /**
     * Success needs every check to pass: a non-null response and expected type, a response method
     * type equal to the expected one, and isExeSuccess true. Types are compared by getValue()
     * rather than by identity, so two MethodType objects that share a value count as a match.
     */
    static boolean isMethodExecuteSuccess(TeeResult.Response response, MethodType methodType) {
        if (response == null) {
            return false;
        }
        if (methodType == null) {
            return false;
        }
        MethodType resultMethodType = response.getMethodType();
        if (resultMethodType == null) {
            LogUtil.w(TAG, "isMethodExecuteSuccess resultMethodType is null");
            return false;
        }
        // A response produced for another method fails here even if it reports success, so one
        // call's result is never taken for another's.
        if (resultMethodType.getValue() != methodType.getValue()) {
            LogUtil.w(TAG, "isMethodExecuteSuccess resultMethodType = " + resultMethodType + ", methodType = " + methodType);
            return false;
        }
        boolean isExeSuccess = response.isExeSuccess();
        if (!isExeSuccess) {
            LogUtil.w(TAG, "isMethodExecuteSuccess isExeSuccess = false");
            return false;
        }
        return true;
    }

    /**
     * Runs the same type checks as isMethodExecuteSuccess but ignores isExeSuccess. It returns
     * true for a matching response even when execution failed.
     */
    static boolean isMethodResultTypeMatch(TeeResult.Response response, MethodType methodType) {
        if (response == null) {
            return false;
        }
        if (methodType == null) {
            return false;
        }
        MethodType resultMethodType = response.getMethodType();
        if (resultMethodType == null) {
            LogUtil.w(TAG, "isMethodExecuteSuccess resultMethodType is null");
            return false;
        }
        if (resultMethodType.getValue() != methodType.getValue()) {
            LogUtil.w(TAG, "isMethodExecuteSuccess resultMethodType = " + resultMethodType + ", methodType = " + methodType);
            return false;
        }
        return true;
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private TeeSdkUtil() {
    }
}
