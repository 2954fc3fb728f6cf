/*
 * Copies name, title, path, related app name and enabled flag out of a CardWidgest once, at
 * construction, into final fields that only have getters.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import com.huawei.netopen.mobile.sdk.plugin.model.app.CardWidgest;

/**
 * A widget card that a plugin offers, as the app sees it.
 */
public class WidgetMeta {
    private final String name;
    private final String title;
    private final String path;
    private final String relativeAppName;
    private final boolean enabled;

    /**
     * A null argument throws NullPointerException on the first getter call; later changes to the
     * CardWidgest do not reach this object, since each value is read once here.
     */
    public WidgetMeta(CardWidgest cardWidgest) {
        this.name = cardWidgest.getName();
        this.title = cardWidgest.getTitle();
        this.path = cardWidgest.getWidgestPath();
        this.relativeAppName = cardWidgest.getRelativeAppName();
        this.enabled = cardWidgest.isEnabled();
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getRelativeAppName() {
        return relativeAppName;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
