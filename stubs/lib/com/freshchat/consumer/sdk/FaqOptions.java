// Stand-in for com.freshchat.consumer.sdk.FaqOptions (Freshchat live-chat SDK, not served).
package com.freshchat.consumer.sdk;

/**
 * Chained setters that only record two flags.
 */
public class FaqOptions {
    private boolean categoriesAsGrid;
    private boolean contactUsOnFaqScreens;

    public FaqOptions showFaqCategoriesAsGrid(boolean asGrid) {
        categoriesAsGrid = asGrid;
        return this;
    }

    public FaqOptions showContactUsOnFaqScreens(boolean show) {
        contactUsOnFaqScreens = show;
        return this;
    }
}
