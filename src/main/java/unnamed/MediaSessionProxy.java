/*
 * Forwards media-session queries and callback registration to a remote process as binder
 * transactions. Every method follows the same sequence: obtain a request and a reply Parcel, write
 * the IMediaSession interface token, call transact with its own code, let readException rethrow
 * any error the remote side reported, read the result, and recycle both parcels. The binder is the
 * only state.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Client-side proxy that forwards each call over the binder of a remote media session.
public final class MediaSessionProxy implements MediaSessionControl {
    /**
     * Assigned from outside; every method dereferences it without a check, so a call made before
     * assignment throws NullPointerException.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final PlaybackStateData getPlaybackState() throws RemoteException {
        int readInt;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // Each method uses a distinct transaction code, which must stay aligned with the code
            // the remote dispatcher expects for that call.
            if (!this.binder.transact(28, obtain, obtain2, 0)) {
                int fallback = TransactDefaults.fallbackCode;
            }
            obtain2.readException();
            // The reply starts with a presence flag: zero yields null, and any other value means a
            // PlaybackStateData follows and is read by its CREATOR.
            readInt = obtain2.readInt();
            PlaybackStateData createFromParcel = readInt != 0 ? PlaybackStateData.CREATOR.createFromParcel(obtain2) : null;
            return createFromParcel;
        } finally {
            // Recycling in finally returns both parcels even when transact or readException
            // throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final int getRepeatMode() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!this.binder.transact(37, obtain, obtain2, 0)) {
                int fallback = TransactDefaults.fallbackCode;
            }
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean isShuffleEnabled() throws RemoteException {
        boolean enabled = false;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!this.binder.transact(45, obtain, obtain2, 0)) {
                int fallback = TransactDefaults.fallbackCode;
            }
            obtain2.readException();
            // The boolean travels as an int, so any nonzero value, not only 1, counts as true.
            if (obtain2.readInt() != 0) {
                enabled = true;
            }
            return enabled;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final int getShuffleMode() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!this.binder.transact(47, obtain, obtain2, 0)) {
                int fallback = TransactDefaults.fallbackCode;
            }
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void registerCallback(ControllerCallback callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // The cast requires a ControllerCallbackStub; any other implementation throws
            // ClassCastException before anything is sent.
            obtain.writeStrongBinder((ControllerCallbackStub) callback);
            if (!this.binder.transact(3, obtain, obtain2, 0)) {
                int fallback = TransactDefaults.fallbackCode;
            }
            // No payload comes back, but reading the exception is still needed so a remote failure
            // surfaces here.
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void unregisterCallback(ControllerCallback callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            obtain.writeStrongBinder((ControllerCallbackStub) callback);
            if (!this.binder.transact(4, obtain, obtain2, 0)) {
                int fallback = TransactDefaults.fallbackCode;
            }
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
