/*
 * Draws a horizontal pill-shaped bar: a rounded background across the whole canvas, then a rounded
 * strip painted with a left-to-right gradient over part of it. The bar is split into mLevelsCount
 * equal segments. mLevelBitmask picks which segments are filled: getRangeStart and getRangeWidth
 * turn it into a pixel span, and draw uses that span as the strip's rectangle. Setters change the
 * stored colors or mask and rebuild paints in setup or schedule a redraw.
 */
package com.melvonix.android.timeselfcare.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.melvonix.android.timeselfcare.R;

/**
 * Display a range of color based on gradient
 *
 * You can specify one or multiple levels of range,
 * which decides partially color display ratio
 */

public class GradientRangeBar extends View {

    /**
     * Goes to mBackgroundPaint via setup, not to the View's own background.
     */
    private int mBackgroundColor;
    /**
     * With null positions, LinearGradient needs at least two colors here.
     */
    private int[] mGradientColors;
    /**
     * Only the values handled in getRangeStart and getRangeWidth fill part of the bar. Any other
     * value, including 0, fills the full width from the left edge.
     */
    private int mLevelBitmask;
    /**
     * Divides the canvas width in both range methods, so it must not be zero.
     */
    private int mLevelsCount = 3;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mGradientPaint = new Paint();

    public GradientRangeBar(Context context) {
        super(context);
        this.mBackgroundColor = Color.LTGRAY;
        this.mGradientColors = new int[]{Color.GREEN, Color.YELLOW, Color.RED};
        setup();
    }

    public GradientRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundColor = Color.LTGRAY;
        mGradientColors = new int[]{Color.GREEN, Color.YELLOW, Color.RED};

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.GradientRangeBar,
                0, 0
        );

        try {
            // Index 1 is the background color and index 0 the level count. The light grey set
            // above is kept when the attribute is absent.
            mBackgroundColor = a.getColor(1, mBackgroundColor);
            mLevelsCount = a.getInteger(0, 3);


        } finally {
            a.recycle();
        }

        setup();
    }

    public GradientRangeBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBackgroundColor = Color.LTGRAY;
        mGradientColors = new int[]{Color.GREEN, Color.YELLOW, Color.RED};

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.GradientRangeBar,
                0, 0
        );

        try {
            mBackgroundColor = a.getColor(1, mBackgroundColor);
            mLevelsCount = a.getInteger(0, 3);


        } finally {
            a.recycle();
        }

        setup();
    }

    public int getLevelsCount() {
        return mLevelsCount;
    }

    /**
     * Does not call the View implementation, so the color only reaches the pill drawn in draw.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        setup();
    }

    public void setGradientColors(int[] gradientColors) {
        this.mGradientColors = gradientColors;
        setup();
        invalidate();
    }

    /**
     * @param levelBitmask bitmask converted to int
     */
    public void setLevelBitmask(int levelBitmask) {
        this.mLevelBitmask = levelBitmask;
        invalidate();
    }

    private void setup() {
        mBackgroundPaint.setColor(mBackgroundColor);
        mBackgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // The shadow is on the gradient paint, so only the filled range gets a dark halo. The
        // background pill has none.
        mGradientPaint.setShadowLayer(3.0f, 0.0f, 0.0f, Color.BLACK);
        mGradientPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Returns left-most position of the range to fill in.
     *
     * @param canvas specify your view
     */
    protected int getRangeStart(Canvas canvas) {
        // Width 300 with 3 levels: 16 and 17 start at 100, 1 starts at 200, and every other mask
        // starts at 0. Widths are integer-divided first, so width 301 still gives 100-pixel
        // segments.
        switch (mLevelBitmask) {
            case 16:
            case 17:
                return canvas.getWidth() / mLevelsCount * 1;
            case 1:
                return canvas.getWidth() / mLevelsCount * (mLevelsCount - 1);
            default:
                return 0;
        }
    }

    /**
     * Specifies the width of range to fill in gradient color.
     *
     * This returns result based on canvas size and set level bitmask.
     *
     * @param canvas specify your view
     */
    protected int getRangeWidth(Canvas canvas) {
        // Width 300 with 3 levels: 1, 16 and 256 span 100, and 17 and 272 span 200. Mask 17
        // therefore covers 100 to 300, and 272 covers 0 to 200.
        switch (mLevelBitmask) {
            case 1:
            case 16:
            case 256:
                return canvas.getWidth() / mLevelsCount * 1;
            case 17:
            case 272:
                return canvas.getWidth() / mLevelsCount * 2;
            default:
                return canvas.getWidth();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        RectF backgroundRoundRectF = new RectF(
                0.0f,
                0.0f,
                canvas.getWidth(),
                canvas.getHeight()
        );

        // A corner radius of half the height gives round ends. Integer division rounds odd heights
        // down.
        canvas.drawRoundRect(
                backgroundRoundRectF,
                canvas.getHeight() / 2,
                canvas.getHeight() / 2,
                mBackgroundPaint
        );

        // The gradient spans the full canvas width, not the range. The filled strip shows only the
        // part of the gradient beneath it, so the right-hand segment always shows the last colors.
        LinearGradient linearGradient = new LinearGradient(
                0.0f,
                0.0f,
                canvas.getWidth(),
                0.0f,
                mGradientColors,
                null,
                Shader.TileMode.CLAMP
        );

        mGradientPaint.setShader(linearGradient);


        int leftRectPos = getRangeStart(canvas);
        int widthRect = getRangeWidth(canvas);
        int rightRectPos = leftRectPos + widthRect;

        RectF roundRectF = new RectF(
                leftRectPos,
                0.0f,
                rightRectPos,
                canvas.getHeight()
        );

        canvas.drawRoundRect(roundRectF, canvas.getHeight() / 2, canvas.getHeight() / 2, mGradientPaint);

        // Runs after the custom painting, so any View background or foreground is drawn on top of
        // the bar.
        super.draw(canvas);
    }
}
