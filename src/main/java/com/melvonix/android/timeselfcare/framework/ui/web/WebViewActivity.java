/*
 * Hosts a WebViewFragment for the URL passed in the intent extras, under a toolbar with an up
 * button. The toolbar's own title is hidden, and the title extra, if present, goes into a separate
 * TextView. Tapping up finishes the activity.
 */
package com.melvonix.android.timeselfcare.framework.ui.web;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.databinding.AafActivityWebViewBinding;
import com.melvonix.android.timeselfcare.framework.BaseActivity;

public class WebViewActivity extends BaseActivity {

    public static final String ARG_URL = "WebViewActivity.url";

    public static final String ARG_TITLE = "WebViewActivity.title";

    private AafActivityWebViewBinding mViewBinding;

    public WebViewActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewBinding = DataBindingUtil.setContentView(this, R.layout.aaf__activity_web_view);

        setSupportActionBar(mViewBinding.toolbar);
        // Not null here, because setSupportActionBar was just given the toolbar.
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // The built-in title is hidden because the title extra is shown in the layout's
        // toolbar_title view.
        actionBar.setDisplayShowTitleEnabled(false);

        if (getIntent().getExtras() != null) {
            String url = getIntent().getStringExtra(ARG_URL);

            // The fragment is added only on first creation; after recreation the fragment manager
            // restores it, so adding it again would make a duplicate.
            if (url != null && savedInstanceState == null) {
                // Navigation is disabled, so the fragment shows no back/forward menu.
                getSupportFragmentManager().beginTransaction()
                        .add(mViewBinding.container.getId(), WebViewFragment.newInstance(url, false), "WebViewFragment")
                        .commit();
            }

            String title = getIntent().getStringExtra(ARG_TITLE);

            if (title != null) {
                TextView titleTextView = findViewById(R.id.toolbar_title);
                titleTextView.setText(title);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button closes this activity and does not navigate to a parent screen.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
