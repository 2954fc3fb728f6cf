package com.huawei.netopen.mobile.sdk.service.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives each raw message that the push-message service delivers.
 */
public interface ITaskCallback extends IInterface {
    void notifyMessage(String message) throws RemoteException;

    /**
     * Base of the app-side callback that is handed to the push-message service.
     */
    abstract class Stub extends Binder implements ITaskCallback {
        private static final String DESCRIPTOR = "com.huawei.netopen.mobile.sdk.service.message.ITaskCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
