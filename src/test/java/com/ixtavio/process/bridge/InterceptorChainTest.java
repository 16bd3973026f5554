/*
 * Checks one dispatch path end to end: a request built once is shown to two interceptors in turn,
 * a selector picks a target, and the request's extras are carried to an AIDL stub as a Bundle. The
 * second interceptor runs only while the result so far is not intercepted, like a chain that stops
 * at the first hit. The binder step forces the Proxy to write the Bundle into a Parcel, and the
 * stub to read it back and answer. The assertions then check that both interceptors saw the
 * request in order and that the reply came back through the parcels.
 */
package com.ixtavio.process.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.test.core.app.ApplicationProvider;

import com.ixtavio.process.bridge.client.TargetInfo;
import com.ixtavio.process.bridge.interceptor.InterceptRequest;
import com.ixtavio.process.bridge.interceptor.InterceptResult;
import com.ixtavio.process.bridge.interceptor.Interceptor;
import com.ixtavio.process.bridge.interceptor.RequestInterceptor;
import com.ixtavio.process.bridge.interceptor.TargetSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import process.bridge.BridgeResultCodes;
import process.bridge.ProcessBridgeConstants;

@RunWith(RobolectricTestRunner.class)
public class InterceptorChainTest {

    @Test
    public void callPassesThroughTheChainToItsTarget() throws RemoteException {
        // The package name serves as the process name, so the second interceptor's entry can be
        // checked against it.
        Context context = ApplicationProvider.getApplicationContext();
        Bundle extras = new Bundle();
        extras.putString(ProcessBridgeConstants.methodIdKey, "ping");
        InterceptRequest request = new InterceptRequest.Builder()
                .setContext(context)
                .setAction(ProcessBridgeConstants.dispatchActionName)
                .setExtras(extras)
                .setProcessName(context.getPackageName())
                .build();

        List<String> seen = new ArrayList<>();
        Interceptor first = r -> {
            seen.add("first:" + r.getAction());
            // If DEFAULT counted as intercepted, the second interceptor would be skipped and the
            // final check on seen would fail.
            return InterceptResult.DEFAULT;
        };
        RequestInterceptor second = r -> {
            seen.add("second:" + r.getProcessName());
            return new InterceptResult();
        };
        InterceptResult result = first.intercept(request);
        if (!result.isIntercepted()) {
            result = second.intercept(request);
        }
        assertFalse(result.isIntercepted());

        TargetInfo local = new TargetInfo();
        TargetInfo remote = new TargetInfo();
        // Picks the last entry, so [local, remote] gives remote; assertSame compares identity,
        // which tells the two fresh TargetInfo objects apart.
        TargetSelector selector = (c, list) -> list.get(list.size() - 1);
        assertSame(remote, selector.select(request.getContext(), Arrays.asList(local, remote)));

        BridgeInterface.Stub target = new BridgeInterface.Stub() {
            @Override
            public Bundle invoke(Bundle args) {
                Bundle reply = new Bundle();
                reply.putInt(ProcessBridgeConstants.resultCodeKey, BridgeResultCodes.SUCCESS);
                reply.putString(ProcessBridgeConstants.resultDataKey,
                        "pong:" + args.getString(ProcessBridgeConstants.methodIdKey));
                return reply;
            }
        };
        // A binder with no local interface, so the call goes through Proxy's parcels as across
        // processes.
        IBinder remoteBinder = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                // Hands the raw transaction to the stub, which reads the arguments from data,
                // calls invoke and writes the reply Bundle into reply.
                return target.onTransact(code, data, reply, flags);
            }
        };
        // Because the binder has no local interface, asInterface returns a Proxy, and invoke
        // crosses a Parcel in both directions.
        Bundle reply = BridgeInterface.Stub.asInterface(remoteBinder).invoke(request.getExtras());

        assertEquals(Arrays.asList("first:" + ProcessBridgeConstants.dispatchActionName,
                "second:" + context.getPackageName()), seen);
        // A reply without the result code reads as -1.
        assertEquals(BridgeResultCodes.SUCCESS, reply.getInt(ProcessBridgeConstants.resultCodeKey, -1));
        // Traced: the extras carry "ping" under methodIdKey, the stub prefixes "pong:", and the
        // string returns through the reply parcel.
        assertEquals("pong:ping", reply.getString(ProcessBridgeConstants.resultDataKey));
    }
}
