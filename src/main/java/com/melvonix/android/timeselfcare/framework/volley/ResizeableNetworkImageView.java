package com.melvonix.android.timeselfcare.framework.volley;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * This enables individual image dimensions (width & height) to be auto resized
 *
 * by using a '-2' (wrap-content) value as a width or height value
 */

public class ResizeableNetworkImageView extends BaseNetworkImageView {

	/**
	 * Used by onMeasure to choose which dimension follows the drawable's aspect ratio.
	 */
	private boolean mWidthIsWrapped;
	private boolean mHeightIsWrapped;

	public ResizeableNetworkImageView(Context context) {
		super(context);
	}

	public ResizeableNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setBounds(attrs);
	}

	public ResizeableNetworkImageView(Context context, AttributeSet attrs,
	                                  int defStyle) {
		super(context, attrs, defStyle);
		this.setBounds(attrs);
	}

	/**
	 * With no drawable, or with both flags set, measuring is left to the superclass.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();
		if (d != null) {
			// Each side is scaled from the other spec's size. A 400x300 drawable with specs 300
			// wide and 200 high measures ceil(200*400/300)=267 by ceil(300*300/400)=225.
			if (!mHeightIsWrapped && !mWidthIsWrapped) {
				// neither flag set: both dimensions derived from the opposite spec
				int width = (int) Math.ceil((float) MeasureSpec.getSize(heightMeasureSpec) * d.getIntrinsicWidth() / d.getIntrinsicHeight());
				int height = (int) Math.ceil((float) MeasureSpec.getSize(widthMeasureSpec) * d.getIntrinsicHeight() / d.getIntrinsicWidth());
				setMeasuredDimension(width, height);
			} else if (mHeightIsWrapped && !mWidthIsWrapped) {
				// auto adjust width from the height spec
				int height = MeasureSpec.getSize(heightMeasureSpec);
				// A 400x300 drawable with a height spec of 150 gives a width of
				// ceil(150*400/300)=200.
				int width = (int) Math.ceil((float) height * d.getIntrinsicWidth() / d.getIntrinsicHeight());
				setMeasuredDimension(width, height);
			}
			// auto adjust height from the width spec
			else if (!mHeightIsWrapped && mWidthIsWrapped) {
				int width = MeasureSpec.getSize(widthMeasureSpec);
				// Rounding up keeps the view from being a pixel short of the drawable's ratio.
				int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
				setMeasuredDimension(width, height);
			} else {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}

		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Reads the raw layout_width and layout_height attribute values, which is why only the
	 * constructors taking attrs call it.
	 */
	private void setBounds(AttributeSet attributeSet) {

		final Integer WRAP_CONTENT = -2;
		String width = findAttributeValue(attributeSet, "layout_width");
		String height = findAttributeValue(attributeSet, "layout_height");

		mWidthIsWrapped = !String.valueOf(WRAP_CONTENT).equals(width);
		mHeightIsWrapped = !String.valueOf(WRAP_CONTENT).equals(height);
	}

	private static String findAttributeValue(AttributeSet attributeSet, String name) {
		for (int i = 0; i < attributeSet.getAttributeCount(); i++) {
			if (name.equals(attributeSet.getAttributeName(i))) {
				return attributeSet.getAttributeValue(i);
			}
		}
		return null;
	}
}
