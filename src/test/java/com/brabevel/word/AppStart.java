/*
 * Grants storage permission, launches MainActivity with an empty database, prints the title of the
 * dialog the word tab raises and accepts it. It then waits up to about five seconds for the grid
 * to fill or a toast to appear. It prints what it finds rather than asserting, and prints only the
 * toast when no list arrives.
 */
package com.brabevel.word;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.GridView;

import com.brabevel.word.MyActivity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (tools/start.sh): MainActivity on the word tab, fetching the word pack from the
 * object-store stand-in on loopback as a user who allows storage would.
 */
public class AppStart extends AppCase {

    @Test
    public void start() throws InterruptedException {
        // Granted before launch so no permission request interrupts the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final MainActivity activity = launch();
        System.out.println("Word tab asks: " + shadowOf((android.app.AlertDialog) dialog()).getTitle());
        confirm();
        final GridView grid = activity.findViewById(R.id.id_gridview);
        waitFor(() -> grid.getAdapter() != null || toast() != null);
        if (grid.getAdapter() == null) {
            System.out.println("Toast: " + toast());
            return;
        }
        // Slot 1 of the title bar holds the title.
        System.out.println("Word tab shows " + slot(activity.findViewById(R.id.id_title_bar), 1)
                + " (" + grid.getAdapter().getCount() + " words):");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            System.out.println("  " + text(row, R.id.id_english));
        }
    }
}
