/*
 * Inflates every XML file in src/main/res/layout, a path resolved against the test's working
 * directory, and binds each with its generated binding class when one exists. Failures are
 * collected per layout and reported together, so a single broken layout does not hide the others.
 * A second test binds a response into the referral caption and checks that the caption's links
 * survive.
 */
package com.melvonix.android.timeselfcare.databinding

import android.text.Spanned
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.response.ResponseHUAE
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every layout of the app inflates, and binds with its binding class where the build has one. */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    @Test
    fun everyLayoutInflatesAndBinds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        // Names are sorted so that failures are reported in a stable order.
        for (name in File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()) {
            try {
                // Looks up the layout's resource id by name, reading the static field of R.layout
                // through reflection.
                val id = R.layout::class.java.getField(name).getInt(null)
                // A FrameLayout parent lets root layout parameters resolve, and attachToRoot false
                // keeps the view unattached.
                val root: View = inflater.inflate(id, FrameLayout(context), false)
                // A layout without a binding class has still been inflated and counts as passing.
                val binding = bindingClass(name) ?: continue
                // Data-binding classes are bound through DataBindingUtil, and
                // executePendingBindings evaluates their expressions. Other binding classes are
                // bound through their static bind(View).
                if (ViewDataBinding::class.java.isAssignableFrom(binding)) {
                    DataBindingUtil.bind<ViewDataBinding>(root)!!.executePendingBindings()
                } else {
                    binding.getMethod("bind", View::class.java).invoke(null, root)
                }
            } catch (e: Throwable) {
                // Reflective invoke wraps errors in InvocationTargetException, so the cause is
                // reported when there is one.
                failures += "$name: ${(e.cause ?: e)}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** The referral caption keeps the links of its HTML as well as those found in its plain text. */
    @Test
    fun htmlCaptionKeepsItsAnchors() {
        val binding = FragmentHuaeHowItWorksBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)))
        binding.huae = Gson().fromJson("""{"data":{"description":
            "Read the <a href=\"https://help.example.org/faq\">FAQ</a> or visit https://www.example.com/refer"}}""",
            ResponseHUAE::class.java)
        binding.executePendingBindings()
        val caption = binding.tvCaption.text as Spanned
        val links = caption.getSpans(0, caption.length, URLSpan::class.java).map { it.url }
        // Both the anchor's href and the bare URL in the plain text must come out as URLSpans.
        assertTrue(links.toString(), "https://help.example.org/faq" in links && "https://www.example.com/refer" in links)
    }

    private fun bindingClass(layout: String): Class<*>? {
        // Turns a layout name into a binding class name: "fragment_huae_how_it_works" becomes
        // "FragmentHuaeHowItWorksBinding". Empty pieces are dropped, so "a__b" becomes
        // "ABBinding".
        val simple = layout.split('_').filter { it.isNotEmpty() }
            .joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
        return try {
            Class.forName("com.melvonix.android.timeselfcare.databinding.$simple")
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
