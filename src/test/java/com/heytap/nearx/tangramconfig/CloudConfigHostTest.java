package com.heytap.nearx.tangramconfig;

import static org.junit.Assert.assertEquals;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.EncryptHelper;
import com.ixlalor.belnolia.net.util.DomainUtil;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

import zenserver.ZenServer;

/**
 * DomainUtil resolves the server host of its region (SG on this device) from the cloud config,
 * served locally with "belnolia.server" pointing it at this machine; the config gives a bare host,
 * which the app reaches over https.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudConfigHostTest {

    private ZenServer server;

    @After
    public void tearDown() {
        System.clearProperty("belnolia.server");
        server.stop();
    }

    @Test
    public void hostOfTheRegionComesFromTheLocalConfig() throws Exception {
        server = new ZenServer().start();
        System.setProperty("belnolia.server", server.baseUrl());
        String expected = "https://" + URI.create(server.baseUrl()).getRawAuthority() + "/";

        DomainUtil.init();
        long deadline = System.currentTimeMillis() + 10_000;
        while (DomainUtil.INSTANCE.getDomainUpdateFlow().getValue().isEmpty()
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }

        assertEquals(expected, DomainUtil.INSTANCE.getDomainUpdateFlow().getValue());
        assertEquals(expected, BelnoLiaPreferences.getDomainMessage(BreathApplication.getContext()));
        assertEquals(expected, EncryptHelper.getHost());
        assertEquals(4, DomainUtil.INSTANCE.getCacheAreaHostList().size());
        assertEquals("SG", DomainUtil.INSTANCE.getCacheAreaHostList().get(0).getCountryCode());
    }
}
