/*
 * Defines a Binder contract with one call, invoke, which sends an optional Bundle to another
 * process and gets an optional Bundle back. Stub is the receiving side: onTransact unpacks the
 * request parcel, calls the subclass's invoke and packs the reply. Proxy is the calling side and
 * writes the matching layout: the interface token, a 1 or 0 presence flag, then the Bundle if
 * present. asInterface chooses between the local stub and a new Proxy. A process-wide default
 * implementation takes over when a transaction is not handled.
 */
package com.ixtavio.process.bridge;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface "com.ixtavio.process.bridge.IBridgeInterface" that passes a Bundle across processes
 * and returns a Bundle.
 */
public interface BridgeInterface extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements BridgeInterface {
        /**
         * Both sides must use this exact string: the proxy writes it as the interface token,
         * enforceInterface checks it, and INTERFACE_TRANSACTION answers with it.
         */
        private static final String DESCRIPTOR = "com.ixtavio.process.bridge.IBridgeInterface";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering the descriptor lets queryLocalInterface in the same process hand back
            // this object instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBridgeInterface interface, generating
         * a proxy if needed.
         */
        public static BridgeInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls go straight to
            // the object without parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof BridgeInterface))) {
                return ((BridgeInterface) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /* package */
        static final int TRANSACTION_INVOKE = (IBinder.FIRST_CALL_TRANSACTION + 0);

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_INVOKE: {
                    // Throws SecurityException when the token the caller wrote does not match
                    // DESCRIPTOR, before any payload is read.
                    data.enforceInterface(DESCRIPTOR);
                    Bundle args;
                    // The leading int is a presence flag: 0 means the caller passed null, so
                    // invoke receives null.
                    if ((0 != data.readInt())) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        args = null;
                    }
                    Bundle result = this.invoke(args);
                    // Written before the payload because Proxy calls readException before it reads
                    // the flag and Bundle.
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements BridgeInterface {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public Bundle invoke(Bundle args) throws RemoteException {
                // Both parcels come from a pool and are recycled in finally, including when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Bundle result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((args != null)) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking two-way call; a false return means the remote
                    // side did not handle the code, and only then is the default implementation
                    // used.
                    boolean _status = remote.transact(Stub.TRANSACTION_INVOKE, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().invoke(args);
                    }
                    // Rethrows on this side any exception the remote side wrote in place of
                    // writeNoException.
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Static, so one fallback serves every proxy of this interface.
             */
            public static BridgeInterface sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is kept; later calls, or a null argument, return
         * false and change nothing.
         */
        public static boolean setDefaultImpl(BridgeInterface impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static BridgeInterface getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    Bundle invoke(Bundle args) throws RemoteException;

    /**
     * Fallback with no behaviour; callers see its null from invoke the same way as a reply without
     * a Bundle.
     */
    class DefaultImpl implements BridgeInterface {
        @Override
        public Bundle invoke(Bundle args) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
