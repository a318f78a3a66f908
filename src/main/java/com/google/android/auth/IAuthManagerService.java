/*
 * Defines a Binder contract for asking a service for a token Bundle, either by account name or by
 * an Account object. Callers pass a remote IBinder to Stub.asInterface, which returns the local
 * object inside the same process and otherwise wraps the binder in a Proxy. Proxy writes each
 * call's arguments into a Parcel in a fixed order and sends it with transaction code 1 or 5. On
 * the service side, Stub.onTransact reads the arguments back in that same order, calls the
 * implementation and writes the Bundle reply. Nullable parcelables on both sides use the
 * int-prefixed encoding in _Parcel.
 */
package com.google.android.auth;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IAuthManagerService extends IInterface {
    /**
     * Both sides must use this exact string: Proxy writes it as the interface token, and
     * onTransact checks it before dispatching.
     */
    String DESCRIPTOR = "com.google.android.auth.IAuthManagerService";

    Bundle getToken(String accountName, String scope, Bundle params) throws RemoteException;

    Bundle getTokenWithAccount(Account account, String scope, Bundle params) throws RemoteException;

    public static abstract class Stub extends Binder implements IAuthManagerService {
        /**
         * These codes must equal the literals Proxy passes to transact; codes 2 to 4 are
         * unassigned, so they fall through to super.onTransact.
         */
        static final int TRANSACTION_getToken = 1;
        static final int TRANSACTION_getTokenWithAccount = 5;

        public Stub() {
            // Registering here lets queryLocalInterface return this object to callers in the same
            // process, so they skip parceling.
            attachInterface(this, IAuthManagerService.DESCRIPTOR);
        }

        public static IAuthManagerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IAuthManagerService.DESCRIPTOR);
            // A null or foreign local interface means the binder lives in another process, so
            // calls must be marshalled through a Proxy.
            if (iin == null || !(iin instanceof IAuthManagerService)) {
                return new Proxy(obj);
            }
            return (IAuthManagerService) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user call range 1 to 16777215 must carry the interface token;
            // enforceInterface rejects a parcel whose leading token differs from DESCRIPTOR.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(IAuthManagerService.DESCRIPTOR);
            }
            // This code asks for the interface name; the reply is just DESCRIPTOR, with no
            // exception header.
            if (code == 1598968902) {
                reply.writeString(IAuthManagerService.DESCRIPTOR);
                return true;
            } else if (code == 1) {
                // The reads follow the write order in Proxy.getToken: name, scope, then params; a
                // null params arrives as null through the 0 flag.
                Bundle _result = getToken(data.readString(), data.readString(), (Bundle) _Parcel.readTypedObject(data, Bundle.CREATOR));
                reply.writeNoException();
                // Flag 1 marks the Bundle as a return value; a null result is written as a lone 0
                // int.
                _Parcel.writeTypedObject(reply, _result, 1);
                return true;
            } else if (code != 5) {
                return super.onTransact(code, data, reply, flags);
            } else {
                Bundle _result2 = getTokenWithAccount((Account) _Parcel.readTypedObject(data, Account.CREATOR), data.readString(), (Bundle) _Parcel.readTypedObject(data, Bundle.CREATOR));
                reply.writeNoException();
                _Parcel.writeTypedObject(reply, _result2, 1);
                return true;
            }
        }

        private static class Proxy implements IAuthManagerService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IAuthManagerService.DESCRIPTOR;
            }

            @Override // com.google.android.auth.IAuthManagerService
            public Bundle getToken(String packageName, String scope, Bundle params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must come first so that enforceInterface on the receiving side
                    // reads it before the arguments.
                    _data.writeInterfaceToken(IAuthManagerService.DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(scope);
                    _Parcel.writeTypedObject(_data, params, 0);
                    // Flags 0 make this a blocking call that returns once the service has filled
                    // _reply.
                    this.mRemote.transact(1, _data, _reply, 0);
                    // Rethrows any exception that the service recorded with its reply header
                    // before the Bundle is read.
                    _reply.readException();
                    return (Bundle) _Parcel.readTypedObject(_reply, Bundle.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.google.android.auth.IAuthManagerService
            public Bundle getTokenWithAccount(Account account, String scope, Bundle params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IAuthManagerService.DESCRIPTOR);
                    // A null account is sent as a single 0 int, which onTransact reads back as
                    // null.
                    _Parcel.writeTypedObject(_data, account, 0);
                    _data.writeString(scope);
                    _Parcel.writeTypedObject(_data, params, 0);
                    this.mRemote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    return (Bundle) _Parcel.readTypedObject(_reply, Bundle.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation: every call returns null, and it has no binder.
     */
    public static class Default implements IAuthManagerService {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.google.android.auth.IAuthManagerService
        public Bundle getToken(String accountName, String scope, Bundle params) throws RemoteException {
            return null;
        }

        @Override // com.google.android.auth.IAuthManagerService
        public Bundle getTokenWithAccount(Account account, String scope, Bundle params) throws RemoteException {
            return null;
        }
    }

    /**
     * Nullable values are encoded as an int 1 followed by the object's own fields, or as a single
     * int 0. For example, a null Bundle writes only 0, and the reader returns null without calling
     * the creator.
     */
    public static class _Parcel {
        private static <T> T readTypedObject(Parcel p, Parcelable.Creator<T> c) {
            if (p.readInt() != 0) {
                return c.createFromParcel(p);
            }
            return null;
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel p, T value, int flags) {
            if (value != null) {
                p.writeInt(1);
                value.writeToParcel(p, flags);
                return;
            }
            p.writeInt(0);
        }
    }
}
