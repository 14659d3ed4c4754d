/*
 * Declares a Binder interface for a remote custom tabs service with three calls: warming up,
 * opening a session with a callback, and announcing a URL that may be launched. The nested Proxy
 * implements each call on the caller's side. Each call packs its arguments into a Parcel, sends it
 * to the remote IBinder under a fixed transaction code, and then reads back an optional exception
 * and an int result that becomes the returned boolean.
 */
package android.support.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ICustomTabsService extends IInterface
{
    boolean mayLaunchUrl(final ICustomTabsCallback session, final Uri uri, final Bundle bundle, final List<Bundle> list) throws RemoteException;
    
    boolean newSession(final ICustomTabsCallback session) throws RemoteException;
    
    boolean warmup(final long flags) throws RemoteException;
    
    public abstract static class Stub extends Binder implements ICustomTabsService
    {
        public static class Proxy implements ICustomTabsService
        {
            /**
             * Binder of the remote service; every call is sent through it, and asBinder returns it
             * as is.
             */
            public IBinder remote;
            
            public Proxy(final IBinder remote) {
                this.remote = remote;
            }
            
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            
            @Override
            public boolean mayLaunchUrl(final ICustomTabsCallback session, final Uri uri, final Bundle bundle, final List<Bundle> list) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    // The token goes first so the receiving side can check which interface the
                    // parcel is meant for.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(session != null ? (ICustomTabsCallback.Stub) session : null);
                    // A 1 or 0 flag comes before the Uri so the reader knows whether Uri fields
                    // follow; a null uri writes only the 0.
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // The bundle is always flagged as present, so it is always written after a 1.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    data.writeTypedList(list);
                    // Flag 0 makes this a two-way call that blocks until the reply is filled; the
                    // code must match the one the remote side uses for this method.
                    this.remote.transact(4, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // result int is read.
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean newSession(final ICustomTabsCallback session) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder((ICustomTabsCallback.Stub) session);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean warmup(final long flags) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
