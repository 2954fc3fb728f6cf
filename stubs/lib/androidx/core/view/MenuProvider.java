/*
 * Stand-in for androidx.core's MenuProvider, which the androidx.core version this build can use
 * (1.6.0) does not have yet: a part of the options menu that a screen adds while it is shown.
 */
package androidx.core.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuProvider {
    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    boolean onMenuItemSelected(MenuItem menuItem);
}
