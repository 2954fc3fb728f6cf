/*
 * Lays out views in a grid. A vertical LinearLayout holds one horizontal LinearLayout per row. The
 * overridden addView counts items already placed, picks row count / mColumnCount, and creates the
 * row if it does not exist yet. setItemViews rebuilds the grid and pads the last row.
 * getGridItemAt maps a flat index back to a row and column.
 */
package com.melvonix.android.timeselfcare.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melvonix.android.timeselfcare.R;

import java.util.List;

/**
 * A custom view adds LinearLayout views to display sub views.
 */
public class GridLayout extends LinearLayout {

    /**
     * Used as a divisor in addView, setItemViews and getGridItemAt, so it must not be zero.
     */
    private int mColumnCount = 1;

    public GridLayout(Context context) {
        super(context);
        setup();
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.GridLayout,
                0, 0
        );

        try {
            mColumnCount = a.getInteger(R.styleable.GridLayout_grid_columns, 1);
        } finally {
            a.recycle();
        }

        setup();
    }

    private void setup() {
        setOrientation(VERTICAL);
    }

    private LinearLayout addRowLayout() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(HORIZONTAL);
        // super.addView skips the override below, which would reset the row's params and nest it
        // inside another row.
        super.addView(linearLayout);

        return linearLayout;
    }

    private LinearLayout getRowLayout(int position) {
        LinearLayout linearLayout = null;

        // Returns the direct child at position, or null when the index is past the last row.
        for (int i = 0; i < this.getChildCount(); i++) {
            if (i == position) {
                linearLayout = (LinearLayout) this.getChildAt(i);
                break;
            }
        }

        return linearLayout;
    }

    public void setItemViews(List<View> viewList) {
        this.removeAllViews();

        for (View view: viewList) {
            addView(view);
        }

        // Pads the last row with invisible placeholders so its weighted items keep the same width
        // as full rows. For example, 7 views in 3 columns leave 7 % 3 = 1, so 2 placeholders are
        // added.
        if (viewList.size() % mColumnCount > 0) {
            int difference = mColumnCount - (viewList.size() % mColumnCount);
            for (int i = 0; i < difference; i++) {
                View view = new View(this.getContext());
                addView(view);
                view.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void addView(View child) {
        // Weight 1 inside a horizontal row shares the row width equally among its items.
        child.setLayoutParams(
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT,
                        1.0f
                )
        );

        int verticalRowItem = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            // Casts each direct child to LinearLayout, so only row layouts may be direct children.
            verticalRowItem += ((LinearLayout) this.getChildAt(i)).getChildCount();
        }

        LinearLayout linearLayout = getRowLayout(verticalRowItem / mColumnCount);

        if (linearLayout == null) {
            linearLayout = addRowLayout();
        }

        linearLayout.addView(child);
    }

    public View getGridItemAt(int position) {
        // Position 5 with 3 columns gives row 1, column 2.
        int row = position / mColumnCount;
        int column = position % mColumnCount;

        LinearLayout linearLayout = getRowLayout(row);

        if (linearLayout == null) return null;

        return linearLayout.getChildAt(column);
    }
}
