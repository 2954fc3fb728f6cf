package com.melvonix.android.timeselfcare

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertTrue

// Test helper: finds what a user reads on a screen, and taps it.

/** The shown views under this one that read [text]: a text, a field's hint, or an icon that a screen reader names so. */
fun View.viewsWithText(text: String): List<View> = when {
    !isShown -> emptyList()
    this is TextInputLayout && hint?.toString() == text -> listOf(this)
    this is TextView && this.text.toString() == text -> listOf(this)
    contentDescription?.toString() == text -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).viewsWithText(text) }
    else -> emptyList()
}

/** Whether a view under this one reads [text]. */
fun View.shows(text: String) = viewsWithText(text).isNotEmpty()

/** Taps [text] as a finger does: the touch lands on the clickable view that holds it, which must have a size
 *  and, once its scroll views are scrolled to it, lie in the window. */
fun View.tap(text: String) {
    val target = viewsWithText(text)
        .firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } }
        ?: throw AssertionError("Nothing to tap reads \"$text\"")
    assertTrue("\"$text\" measures 0 px", target.width > 0 && target.height > 0)
    target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), true)
    assertTrue("\"$text\" lies outside the window", target.getGlobalVisibleRect(Rect()))
    target.performClick()
}

/** The field whose hint reads [hint]. */
fun View.field(hint: String): TextInputLayout =
    viewsWithText(hint).filterIsInstance<TextInputLayout>().firstOrNull() ?: throw AssertionError("No field \"$hint\"")

/** Asserts that [texts] read top to bottom: each stands lower on the screen than the one before. */
fun View.readsTopToBottom(vararg texts: String) {
    val tops = texts.map { text ->
        val view = viewsWithText(text).firstOrNull() ?: throw AssertionError("Nothing reads \"$text\"")
        IntArray(2).also { view.getLocationOnScreen(it) }[1]
    }
    assertTrue("${texts.toList()} stand at y $tops", tops.zipWithNext().all { (above, below) -> above < below })
}
