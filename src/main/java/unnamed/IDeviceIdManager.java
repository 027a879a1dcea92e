/*
 * Binder interface for a device-ID service under the descriptor
 * "com.coolpad.deviceidsupport.IDeviceIdManager". asInterface turns an IBinder into an
 * IDeviceIdManager: the local object when it lives in this process, otherwise a Proxy. The Proxy
 * sends a key as transaction 2 and reads back a string. When that transaction is not handled, it
 * can fall back to the shared static default implementation.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdManager extends IInterface {

    public static abstract class Stub extends Binder implements IDeviceIdManager {
        public static IDeviceIdManager getDefault() {
            // Returns the static sDefaultImpl held on Proxy, which may be null.
            return Proxy.sDefaultImpl;
        }

        public static IDeviceIdManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A same-process binder returns its own implementation here, so no marshalling is
            // needed.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IDeviceIdManager)) ? new Proxy(binder) : (IDeviceIdManager) queryLocalInterface;
        }

        public static class Proxy implements IDeviceIdManager {
            public IBinder mRemote;
            public static IDeviceIdManager sDefaultImpl;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getIdByKey(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    data.writeString(key);
                    // The remote call is used when transact succeeds or when no default exists; in
                    // both cases any exception in the reply is raised first.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefault() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    // Falls back to the default implementation when the service did not handle
                    // transaction 2.
                    return ((Proxy) Stub.getDefault()).getIdByKey(key);
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
