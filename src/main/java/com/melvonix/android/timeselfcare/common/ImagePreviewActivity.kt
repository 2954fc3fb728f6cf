/*
 * Takes an image address from its intent, wraps it in an ImageContent and shows it through a
 * network image fragment scaled with FIT_CENTER. ImageContent carries only the address: its JSON
 * and parcel output hold just the url. When a parcel is read, the init block sets the type again.
 */
package com.melvonix.android.timeselfcare.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.melvonix.android.timeselfcare.databinding.ActivityImagePreviewBinding
import com.melvonix.android.timeselfcare.framework.BaseActivity
import com.melvonix.android.timeselfcare.framework.model.MediaContent
import com.melvonix.android.timeselfcare.framework.ui.media.NetworkImageFragment
import org.json.JSONObject

/**
 * Shows one attachment image full screen, through a NetworkImageFragment in the content container.
 */
class ImagePreviewActivity : BaseActivity() {

    private lateinit var binding: ActivityImagePreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores the image fragment itself.
        if (savedInstanceState == null) {
            // A missing extra gives an empty address rather than null.
            val image = ImageContent(intent.getStringExtra(EXTRA_IMAGE_URL) ?: "")
            val fragment = NetworkImageFragment.newInstance(image, ImageView.ScaleType.FIT_CENTER, 0)
            supportFragmentManager.beginTransaction()
                .replace(binding.contentContainer.id, fragment, fragment.javaClass.simpleName)
                .commit()
        }
    }

    /**
     * An image known only by its address.
     */
    class ImageContent(imageUrl: String) : MediaContent() {
        init {
            url = imageUrl
            type = ContentType.IMAGE
        }

        override fun toJson(): JSONObject = JSONObject().put("url", url)

        /**
         * Only the url goes into the parcel; createFromParcel passes it back through the
         * constructor, whose init block restores the type.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        override fun describeContents(): Int = 0

        /**
         * The companion is named CREATOR so that the platform finds the static Parcelable creator
         * field on this class.
         */
        companion object CREATOR : Parcelable.Creator<ImageContent> {
            /**
             * A null string read from the parcel becomes an empty address.
             */
            override fun createFromParcel(source: Parcel): ImageContent = ImageContent(source.readString() ?: "")
            override fun newArray(size: Int): Array<ImageContent?> = arrayOfNulls(size)
        }
    }

    companion object {
        private const val EXTRA_IMAGE_URL = "ImagePreview.url"

        fun newLaunchIntent(context: Context, imageUrl: String): Intent {
            return Intent(context, ImagePreviewActivity::class.java).apply {
                putExtra(EXTRA_IMAGE_URL, imageUrl)
            }
        }
    }
}
