/*
 * Round-trip test for the noise protocol entities. It fills send and receive cipher states with
 * random keys of the suite's key length and stores them in a NoiseSessionState. It restores that
 * state from its JSON text and checks that both keys come back. It seals a message with AES-GCM
 * under the restored send key, puts it into an EncryptedPacket, and decodes the packet from both
 * CBOR and JSON. Each decoded copy must give back its nonce, time and IV, and decrypt to the
 * original text.
 */
package com.ixsalin.cryptography.noiseprotocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixsalin.cryptography.noiseprotocol.entity.CipherAlgorithm;
import com.ixsalin.cryptography.noiseprotocol.entity.CipherStatePair;
import com.ixsalin.cryptography.noiseprotocol.entity.EncryptedPacket;
import com.ixsalin.cryptography.noiseprotocol.entity.IvMode;
import com.ixsalin.cryptography.noiseprotocol.entity.NoiseProtocolSuite;
import com.ixsalin.cryptography.noiseprotocol.entity.NoiseSessionState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class NoiseEntitiesTest {

    @Test
    public void sessionAndPacketRoundTrip() throws Exception {
        CipherAlgorithm algorithm = NoiseProtocolSuite.NOISE_NN_SECP256R1_AESGCM_SHA256.getCipher();
        SecureRandom random = new SecureRandom();
        byte[] sendKey = new byte[algorithm.getKeyLength()];
        byte[] recvKey = new byte[algorithm.getKeyLength()];
        random.nextBytes(sendKey);
        random.nextBytes(recvKey);
        CipherState send = new CipherState(algorithm, IvMode.RANDOM_IV);
        CipherState recv = new CipherState(algorithm, IvMode.RANDOM_IV);
        // Clones are handed over, so sendKey and recvKey stay as generated for the comparisons
        // below.
        send.setKey(sendKey.clone());
        recv.setKey(recvKey.clone());
        NoiseSessionState session = new NoiseSessionState();
        session.setCipherStates(new CipherStatePair(send, recv));

        NoiseSessionState restored = new NoiseSessionState();
        // The state goes through its JSON text and back, and fromJson reports success with true.
        assertTrue(restored.fromJson(new JSONObject(session.toJson().toString())));
        CipherStatePair pair = restored.getCipherStates();
        assertArrayEquals(sendKey, pair.getSendState().getKey());
        assertArrayEquals(recvKey, pair.getRecvState().getKey());

        // A message sealed with the restored send key, as its suite's cipher sets out.
        byte[] iv = new byte[algorithm.getIvLength()];
        random.nextBytes(iv);
        // The enum constant's underscores become the slashes of a JCA transformation string.
        Cipher cipher = Cipher.getInstance(algorithm.getCipher().name().replace('_', '/'));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(pair.getSendState().getKey(), "AES"),
                new GCMParameterSpec(128, iv));
        EncryptedPacket packet = new EncryptedPacket();
        packet.setNonce(7);
        packet.setIv(iv);
        packet.setTime(System.currentTimeMillis());
        packet.setCipher(cipher.doFinal("hello".getBytes(StandardCharsets.UTF_8)));

        EncryptedPacket fromCbor = EncryptedPacket.fromCbor(packet.toCbor());
        EncryptedPacket fromJson = EncryptedPacket.fromJson(packet.toJson());
        for (EncryptedPacket decoded : new EncryptedPacket[] {fromCbor, fromJson}) {
            assertEquals(7, decoded.getNonce());
            assertEquals(packet.getTime(), decoded.getTime());
            assertArrayEquals(iv, decoded.getIv());
            // The cipher is re-initialised for each decoded copy, and the original sendKey
            // decrypts what the restored key sealed, proving the two keys match.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sendKey, "AES"),
                    new GCMParameterSpec(128, decoded.getIv()));
            assertEquals("hello", new String(cipher.doFinal(decoded.getCipher()), StandardCharsets.UTF_8));
        }

        pair.wipe();
        // After wipe() the pair no longer holds its send state.
        assertNull(pair.getSendState());
        // A packet with no nonce set encodes and decodes to a nonce of -1.
        assertEquals(-1, EncryptedPacket.fromCbor(new EncryptedPacket().toCbor()).getNonce());
    }
}
