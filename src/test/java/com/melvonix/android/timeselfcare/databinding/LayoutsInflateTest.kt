package com.melvonix.android.timeselfcare.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melvonix.android.timeselfcare.R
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
        for (name in File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()) {
            try {
                val id = R.layout::class.java.getField(name).getInt(null)
                val root: View = inflater.inflate(id, FrameLayout(context), false)
                val binding = bindingClass(name) ?: continue
                if (ViewDataBinding::class.java.isAssignableFrom(binding)) {
                    DataBindingUtil.bind<ViewDataBinding>(root)!!.executePendingBindings()
                } else {
                    binding.getMethod("bind", View::class.java).invoke(null, root)
                }
            } catch (e: Throwable) {
                failures += "$name: ${(e.cause ?: e)}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    private fun bindingClass(layout: String): Class<*>? {
        val simple = layout.split('_').filter { it.isNotEmpty() }
            .joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
        return try {
            Class.forName("com.melvonix.android.timeselfcare.databinding.$simple")
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
