// Stand-in for com.pixelcan.inkpageindicator.InkPageIndicator (page indicator view, not served):
// one dot per page of the attached ViewPager, the current page's dot filled.
package com.pixelcan.inkpageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Redraws only on onPageSelected and ignores scroll progress, so the fill jumps between dots,
 * where the library animates it. The radius is 4dp and dots sit 12dp apart, so three dots span 3 ×
 * 8 + 2 × 4 = 32dp, centred.
 */
public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint unselected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * context.getResources().getDisplayMetrics().density;
        unselected.setColor(Color.argb(0x80, 0xff, 0xff, 0xff));
        selected.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        float gap = radius * 3;
        float left = (getWidth() - (count * 2 * radius + (count - 1) * (gap - 2 * radius))) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * gap, y, radius, i == viewPager.getCurrentItem() ? selected : unselected);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
