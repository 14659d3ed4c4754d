/*
 * Stand-in for a browser's custom tabs service, the far side of ICustomTabsService.Stub.Proxy: a
 * host that can't be had here. It reads each call's parcel as the Proxy writes it, does the work
 * on what it is sent and answers with no exception and the boolean result as an int.
 */
package android.support.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StandInCustomTabsService extends ICustomTabsService.Stub {
    public Long warmupFlags;
    public Uri launchedUri;
    public final Set<IBinder> sessions = new HashSet<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 2 || code > 4) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("android.support.customtabs.ICustomTabsService");
        boolean result;
        if (code == 2) {
            result = warmup(data.readLong());
        } else if (code == 3) {
            result = newSession(data.readStrongBinder());
        } else {
            IBinder session = data.readStrongBinder();
            Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
            data.readInt();
            data.readBundle();
            data.createTypedArrayList(Bundle.CREATOR);
            result = mayLaunchUrl(session, uri);
        }
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
    }

    @Override
    public boolean warmup(long flags) {
        warmupFlags = flags;
        return true;
    }

    @Override
    public boolean newSession(ICustomTabsCallback session) {
        return newSession(session.asBinder());
    }

    private boolean newSession(IBinder session) {
        return sessions.add(session);
    }

    @Override
    public boolean mayLaunchUrl(ICustomTabsCallback session, Uri uri, Bundle bundle, List<Bundle> list) {
        return mayLaunchUrl(session == null ? null : session.asBinder(), uri);
    }

    private boolean mayLaunchUrl(IBinder session, Uri uri) {
        launchedUri = uri;
        return sessions.contains(session) && uri != null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
