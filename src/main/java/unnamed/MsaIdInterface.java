/*
 * Minimal Binder interface for the descriptor "com.bun.lib.MsaIdInterface". asInterface returns
 * the local implementation when the binder lives in this process, otherwise a Proxy. That Proxy
 * only keeps the binder and returns it from asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MsaIdInterface extends IInterface {

    public static abstract class Stub extends Binder implements MsaIdInterface {
        public static MsaIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            // When there is no local implementation of the matching type, the binder is wrapped in
            // a new Proxy; a null binder gives null.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof MsaIdInterface)) ? new Proxy(binder) : (MsaIdInterface) queryLocalInterface;
        }

        public static class Proxy implements MsaIdInterface {
            /**
             * The remote binder this proxy wraps, which asBinder hands back.
             */
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
