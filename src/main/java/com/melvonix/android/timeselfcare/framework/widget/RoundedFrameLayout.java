/*
 * Clips its children to a rounded rectangle and can draw a rounded border inside its edges.
 * Attributes read in the attrs constructor set the radius, border and software-layer option. setup
 * then builds the border paint from them, so it must run after they are read. All drawing happens
 * in dispatchDraw.
 */
package com.melvonix.android.timeselfcare.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.melvonix.android.timeselfcare.R;

public class RoundedFrameLayout extends FrameLayout {

	private float mCornerRadius;
	private float mBorderWidth;
	private int mBorderColor;
	private Paint mBorderPaint;
	/**
	 * Read only before setup, so only the attrs constructor can switch the view to a software
	 * layer.
	 */
	private boolean mDisableHardwareAcceleration = false;

	// == Constructors ================================================================================

	public RoundedFrameLayout(Context context) {
		super(context);
		this.setClipChildren(true);
		this.setup();
	}

	public RoundedFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setClipChildren(true);

		final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.RoundedFrameLayout, 0, 0);
		try {
			this.mCornerRadius = a.getDimensionPixelSize(R.styleable.RoundedFrameLayout_corner_radius, 0);
			this.mBorderWidth = a.getDimensionPixelSize(R.styleable.RoundedFrameLayout_border_width, 0);
			// A default of 0 is a transparent color, so the border is invisible unless a color is
			// given.
			this.mBorderColor = a.getColor(R.styleable.RoundedFrameLayout_border_color, 0);
			this.mBorderColor = a.getColor(R.styleable.RoundedFrameLayout_border_color, 0);
			this.mDisableHardwareAcceleration = a.getBoolean(R.styleable.RoundedFrameLayout_disable_hardware_acceleration, false);
		} finally {
			a.recycle();
		}

		this.setup();
	}

	// == Public Methods ==============================================================================

	public void setCornerRadius(float radius) {
		this.mCornerRadius = radius;
		this.invalidate();
		// Only dispatchDraw reads the radius, so invalidate is what shows the change.
		this.requestLayout();
	}

	// == Private Methods =============================================================================

	private void setup() {

		if (this.mDisableHardwareAcceleration) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		this.mBorderPaint = new Paint();
		this.mBorderPaint.setColor(this.mBorderColor);
		this.mBorderPaint.setStrokeWidth(this.mBorderWidth);
		this.mBorderPaint.setStyle(Paint.Style.STROKE);
		this.mBorderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		Path clippingPath = new Path();
		// Saving first lets restoreToCount drop the clip, so it does not affect drawing after this
		// view.
		int saveCount = canvas.save();
		RectF rect = new RectF(0.0f, 0.0f, this.getWidth(), this.getHeight());

		clippingPath.addRoundRect(rect, this.mCornerRadius, this.mCornerRadius, Path.Direction.CW);
		canvas.clipPath(clippingPath);

		if (this.mBorderWidth > 0.0f) {
			Path borderPath = new Path();
			// The rectangle is inset by the border width on every side. The stroke is centered on
			// the path, so it covers from half to one and a half widths in from each edge.
			RectF borderRectangle = new RectF(
					this.mBorderWidth,
					this.mBorderWidth,
					this.getWidth() - this.mBorderWidth,
					this.getHeight() - this.mBorderWidth
			);

			borderPath.addRoundRect(borderRectangle, this.mCornerRadius, this.mCornerRadius, Path.Direction.CW);
			canvas.drawPath(borderPath, this.mBorderPaint);
		}

		// Children draw after the border, so they paint over it where they overlap.
		super.dispatchDraw(canvas);
		canvas.restoreToCount(saveCount);
	}
}
