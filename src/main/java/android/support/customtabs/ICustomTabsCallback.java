/*
 * Binder side of the session callback that a custom tabs client hands over; Stub makes the object
 * its own IBinder, so it can be sent through a Parcel.
 */
package android.support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of a custom tabs session, which ICustomTabsService sends as a Stub.
 */
public interface ICustomTabsCallback extends IInterface
{
    public abstract static class Stub extends Binder implements ICustomTabsCallback
    {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
