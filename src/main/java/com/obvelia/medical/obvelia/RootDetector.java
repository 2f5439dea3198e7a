/*
 * Both sides of a one-call Binder exchange. RootCheckStub is the service's binder and answers code
 * IS_ROOTED with 1 or 0. check binds IsolatedService, sends that code with an empty parcel and
 * reads the int back. The answer reaches the Listener asynchronously once the connection is made,
 * and a RemoteException is reported as not rooted.
 */
package com.obvelia.medical.obvelia;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.obvelia.medical.obvelia.util.IsolatedService;

/**
 * Asks IsolatedService, which runs in an isolated process, whether the device is rooted.
 */
public class RootDetector {
    /**
     * Both sides must agree on this code; FIRST_CALL_TRANSACTION is the lowest code open to app
     * use.
     */
    static final int IS_ROOTED = IBinder.FIRST_CALL_TRANSACTION;

    public interface Listener {
        void onResult(boolean rooted);
    }

    /** The service side: answers IS_ROOTED with isRooted(). */
    public abstract static class RootCheckStub extends Binder {
        public abstract boolean isRooted();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != IS_ROOTED) {
                // Other codes, such as the system's interface and ping transactions, go to
                // Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeInt(isRooted() ? 1 : 0);
            return true;
        }
    }

    /** Binds the service, hands its answer to the listener and unbinds. */
    public static void check(Context context, Listener listener) {
        context.bindService(new Intent(context, IsolatedService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 makes this a synchronous call, so reply is filled when transact
                    // returns.
                    service.transact(IS_ROOTED, data, reply, 0);
                    listener.onResult(reply.readInt() == 1);
                } catch (RemoteException e) {
                    listener.onResult(false);
                } finally {
                    // Parcels come from a pool and must be recycled. Unbinding in finally releases
                    // the service after one answer, whether the call succeeded or not.
                    data.recycle();
                    reply.recycle();
                    context.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
