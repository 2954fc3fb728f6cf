package com.huawei.netopen.mobile.sdk.service.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface of the push-message service that BaseMessageService binds to: it is given the
 * web-socket addresses and credentials, and the callback that receives the pushed messages.
 */
public interface ITaskBinder extends IInterface {
    void initAuth(String url, String userName, String accessToken, String account) throws RemoteException;

    void initXCAuth(String url, String userName, String accessToken, String account) throws RemoteException;

    void registerCallback(ITaskCallback callback) throws RemoteException;

    void unRegisterCallback(ITaskCallback callback) throws RemoteException;

    /**
     * Base of a service-side implementation. A binder from a service in the same process is
     * handed back as the implementation itself.
     */
    abstract class Stub extends Binder implements ITaskBinder {
        private static final String DESCRIPTOR = "com.huawei.netopen.mobile.sdk.service.message.ITaskBinder";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITaskBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ITaskBinder ? (ITaskBinder) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
