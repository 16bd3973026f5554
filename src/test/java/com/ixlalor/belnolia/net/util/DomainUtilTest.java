package com.ixlalor.belnolia.net.util;

import static org.junit.Assert.assertEquals;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.EncryptHelper;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenserver.ZenServer;

@RunWith(RobolectricTestRunner.class)
public class DomainUtilTest {

    private ZenServer server;

    @After
    public void tearDown() {
        System.clearProperty("belnolia.server");
        server.stop();
    }

    @Test
    public void hostIsResolvedFromTheSetting() throws Exception {
        server = new ZenServer().start();
        System.setProperty("belnolia.server", server.baseUrl());

        DomainUtil.init();
        long deadline = System.currentTimeMillis() + 10_000;
        while (DomainUtil.INSTANCE.getDomainUpdateFlow().getValue().isEmpty()
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }

        assertEquals(server.baseUrl(), DomainUtil.INSTANCE.getDomainUpdateFlow().getValue());
        assertEquals(server.baseUrl(), BelnoLiaPreferences.getDomainMessage(BreathApplication.getContext()));
        assertEquals(server.baseUrl(), EncryptHelper.getHost());
    }
}
