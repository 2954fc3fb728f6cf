package com.melvonix.android.timeselfcare.framework.controller;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for controllers that notify registered listeners of changes; the UpdateType passed along
 * tells listeners what kind of change happened.
 */
public class BaseController {

    public interface UpdateType {
    }

    public interface OnUpdateListener<T extends BaseController> {
        void onControllerUpdated(T controller, UpdateType updateType);
    }

    public enum GenericUpdateType implements UpdateType {
        CONTENT_CHANGED
    }

    private List<OnUpdateListener> mListeners = new ArrayList<>();

    /**
     * Registers the given listener for update notifications.
     *
     * @param listener The listener to be registered for updates.
     */
    public void registerListener(OnUpdateListener listener) {
        // The contains check keeps each listener registered at most once, so it gets one callback
        // per update.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * Unregisters the given listener from update notifications.
     *
     * @param listener The listener to unregister.
     */
    public void unregisterListener(OnUpdateListener listener) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }

    /**
     * Clears all the listeners from the controller.
     */
    public void clearListeners() {
        mListeners.clear();
    }

    /**
     * Notifies all registered listeners of a generic content change.
     */
    protected void notifyListeners() {
        // Listeners are called synchronously on the calling thread, in registration order.
        for (OnUpdateListener listener : new ArrayList<>(mListeners)) {
            listener.onControllerUpdated(this, GenericUpdateType.CONTENT_CHANGED);
        }
    }

    /**
     * Notifies all registered listeners of the given update.
     */
    protected void notifyListeners(UpdateType updateType) {
        for (OnUpdateListener listener : new ArrayList<>(mListeners)) {
            listener.onControllerUpdated(this, updateType);
        }
    }
}
