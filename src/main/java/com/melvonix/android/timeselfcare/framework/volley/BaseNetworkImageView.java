/*
 * Lets a Volley network image view show a local bitmap, drawable resource or drawable instead of
 * its URL image. The three setLocal methods and setImageUrlWithDefault each leave at most one of
 * three flags set; onLayout reads them after the superclass layout and re-applies the chosen local
 * image. Each setLocal method calls requestLayout, so the local image is drawn on the next layout
 * pass.
 */
package com.melvonix.android.timeselfcare.framework.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

public class BaseNetworkImageView extends NetworkImageView {
	
	/**
	 * At most one of these three flags is true at a time; each setter clears the other two, and
	 * onLayout checks them in this order.
	 */
	private boolean 	mShowBitmap;
	private boolean 	mShowDrawableResource;
	private boolean 	mShowDrawable;
	private Bitmap 		mLocalBitmap;
	private Drawable 	mLocalDrawable;
	private int			mDrawableId;
	
	public BaseNetworkImageView(Context context) {
		super(context);
	}

	public BaseNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BaseNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Clears all three local flags, so onLayout no longer overrides the image loaded from the URL.
	 * The loader comes from Images, and the given resource is shown until the URL image arrives.
	 */
	public void setImageUrlWithDefault(String url, Context context, int default_drawable_nid) {
		mShowBitmap = false;
		mShowDrawableResource = false;
		mShowDrawable = false;
		super.setDefaultImageResId(default_drawable_nid);
		super.setImageUrl(url, Images.getImageLoader(context));
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// The local image is set after the superclass layout on every pass, so it replaces
		// whatever the superclass set during that pass.
		super.onLayout(changed, left, top, right, bottom);
		if(mShowBitmap) {
			setImageBitmap(mLocalBitmap);
		}
		else if(mShowDrawableResource) {
			setImageResource(mDrawableId);
		}
		else if(mShowDrawable) {
			setImageDrawable(mLocalDrawable);
		}
	}
	
	public void setLocalImageBitmap(Bitmap bm) {
		mShowBitmap = true;
		mShowDrawableResource = false;
		mShowDrawable = false;
		mLocalBitmap = bm;
		requestLayout();
	}
	
	public void setLocalImageResource(int resId) {
		mShowDrawableResource = true;
		mShowBitmap = false;
		mShowDrawable = false;
		mDrawableId = resId;
		requestLayout();
	}
	
	public void setLocalDrawable(Drawable drawable) {
		mShowDrawable = true;
		mShowBitmap = false;
		mShowDrawableResource = false;
		mLocalDrawable = drawable;
		requestLayout();
	}
}
