/*
 * Stand-in for the activity library's addMenuProvider, which the activity version this build can
 * use (1.3.1) does not have yet: the provider's items join the activity's options menu through a
 * fragment without a view, until the owner is destroyed.
 */
package androidx.core.view

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun FragmentActivity.addMenuProvider(provider: MenuProvider, owner: LifecycleOwner) {
    val host = MenuProviderFragment().also { it.provider = provider }
    supportFragmentManager.beginTransaction().add(host, null).commitAllowingStateLoss()
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            if (!supportFragmentManager.isDestroyed) {
                supportFragmentManager.beginTransaction().remove(host).commitAllowingStateLoss()
            }
        }
    })
}

/** Holds one provider; one recreated by the system has none and adds nothing. */
class MenuProviderFragment : Fragment() {
    var provider: MenuProvider? = null

    init {
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        provider?.onCreateMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return provider?.onMenuItemSelected(item) ?: false
    }
}
