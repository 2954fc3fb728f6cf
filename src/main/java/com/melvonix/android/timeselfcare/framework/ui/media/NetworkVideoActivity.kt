/*
 * Shows a single network video full screen by placing a NetworkVideoFragment into R.id.container,
 * with a toolbar whose up button closes the screen. Callers build the launch Intent with
 * newLaunchIntent; onCreate reads the same extras back and passes the link, controls and autoplay
 * flags to the fragment. The optional listener travels as a Serializable extra and is attached to
 * the fragment on every creation, including when the fragment manager restores an existing
 * fragment.
 */
package com.melvonix.android.timeselfcare.framework.ui.media

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.framework.BaseActivity

open class NetworkVideoActivity : BaseActivity() {

    var listener: NetworkVideoFragment.OnVideoListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aaf__activity_network_video)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        val videoUrl = intent.getStringExtra(ARG_LINK)
        if (intent.hasExtra(ARG_LISTENER)) {
            // The safe cast leaves listener null if the deserialized extra is not an
            // OnVideoListener.
            listener = intent?.getSerializableExtra(ARG_LISTENER) as? NetworkVideoFragment.OnVideoListener
        }
        val shouldUseDefaultMediaControls = intent.getBooleanExtra(ARG_MEDIA_CONTROLS, true)
        val shouldAutoPlay = intent.getBooleanExtra(ARG_AUTO_PLAY, false)
        // After recreation the fragment manager has already restored the fragment, but its
        // listener field is not kept in its arguments, so it is reattached here and returning
        // skips adding a duplicate fragment.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.container) as? NetworkVideoFragment
        if (restoredFragment != null) {
            restoredFragment.listener = listener
            return
        }
        val videoFragment = NetworkVideoFragment.newInstance(videoUrl, shouldUseDefaultMediaControls, shouldAutoPlay)
        videoFragment.listener = listener
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, videoFragment)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up button reports RESULT_OK before finishing, so a caller using a result sees
            // the same outcome as completing the screen.
            setResult(RESULT_OK)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val ARG_LINK = "link"
        const val ARG_MEDIA_CONTROLS = "controls"
        const val ARG_LISTENER = "listener"
        const val ARG_AUTO_PLAY = "autoplay"

        /**
         * Defaults here are controls on and autoplay off, so a bare call with only a link gives
         * standard player controls.
         */
        fun newLaunchIntent(context: Context,
                            videoLink: String,
                            shouldUseDefaultMediaControls: Boolean = true,
                            shouldAutoPlay: Boolean = false,
                            listener: NetworkVideoFragment.OnVideoListener? = null): Intent {
            val intent = Intent(context, NetworkVideoActivity::class.java)
            intent.putExtra(ARG_LINK, videoLink)
            intent.putExtra(ARG_MEDIA_CONTROLS, shouldUseDefaultMediaControls)
            intent.putExtra(ARG_AUTO_PLAY, shouldAutoPlay)
            // The listener is stored under the Serializable overload, even when null.
            intent.putExtra(ARG_LISTENER, listener)
            return intent
        }
    }
}
