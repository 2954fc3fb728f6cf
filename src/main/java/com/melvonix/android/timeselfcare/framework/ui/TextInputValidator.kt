/*
 * Checks the current text of a weakly held TextInputLayout against rules kept in the order they
 * were added, each a predicate paired with an error message.
 */
package com.melvonix.android.timeselfcare.framework.ui

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.WeakReference

class TextInputValidator (textInputLayout: TextInputLayout) {

    private var textInputLayoutReference: WeakReference<TextInputLayout> = WeakReference(textInputLayout)
    private val rules = ArrayList<Pair<(String) -> Boolean, String>>()

    fun getEditText(): EditText? {
        return textInputLayoutReference.get()?.editText
    }

    /**
     * True when no rule fails, including when none were added; a missing layout or edit text is
     * checked as an empty string.
     */
    fun isValid(): Boolean {
        return rules.filter {
            val text = textInputLayoutReference.get()?.editText?.text?.toString() ?: ""
            !it.first(text)
        }.isEmpty()
    }

    //Adds the next rule
    fun addRule(rule: (String) -> Boolean, errorMessage: String): TextInputValidator {
        rules.add(Pair(rule, errorMessage))
        return this
    }

    //Stops at the first rule that the text does not pass
    //Runs through rules and displays the error if the rule failed.
    fun showErrorIfNotValid() {
        // Example: with the rules non-empty, then length at least 3, and the text "ab", the first
        // rule passes and clears the error, and the second fails and shows its message.
        for (rule in rules) {
            val text = textInputLayoutReference.get()?.editText?.text?.toString() ?: ""
            if (!rule.first(text)) {
                textInputLayoutReference.get()?.error = rule.second
                return
            }
            textInputLayoutReference.get()?.error = null
            textInputLayoutReference.get()?.isErrorEnabled = false
        }
    }
}
