package com.melvonix.android.timeselfcare

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

// Test helper: finds what a user reads on a screen, and taps it.

/** The shown views under this one that read [text]: a text, or a field's hint. */
fun View.viewsWithText(text: String): List<View> = when {
    !isShown -> emptyList()
    this is TextInputLayout && hint?.toString() == text -> listOf(this)
    this is TextView && this.text.toString() == text -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).viewsWithText(text) }
    else -> emptyList()
}

/** Whether a view under this one reads [text]. */
fun View.shows(text: String) = viewsWithText(text).isNotEmpty()

/** Taps [text] as a finger does: the touch goes to the first view reading it that is clickable or has a clickable parent. */
fun View.tap(text: String): Boolean = viewsWithText(text)
    .firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } }
    ?.performClick() ?: throw AssertionError("Nothing to tap reads \"$text\"")

/** The field whose hint reads [hint]. */
fun View.field(hint: String): TextInputLayout =
    viewsWithText(hint).filterIsInstance<TextInputLayout>().firstOrNull() ?: throw AssertionError("No field \"$hint\"")
