package com.melvonix.android.timeselfcare

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue

/** The shown view under this one that reads [text], or an icon that a screen reader names so; null if none. */
fun View.withText(text: String): View? {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    return found.firstOrNull {
        it.isShown && ((it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text)
    }
}

/** Taps [text] as a user does: the tap lands on the clickable view that holds it, which must have a size. */
fun View.tap(text: String) {
    var target: View = withText(text) ?: throw AssertionError("\"$text\" is not on the screen")
    while (!target.isClickable) target = target.parent as? View ?: throw AssertionError("\"$text\" can't be tapped")
    assertTrue("\"$text\" measures 0 px", target.width > 0 && target.height > 0)
    target.performClick()
}
