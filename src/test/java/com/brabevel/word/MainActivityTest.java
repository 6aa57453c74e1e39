/*
 * Checks that MainActivity opens on WordFragment and that each bottom navigation item puts its own
 * fragment, visible, into the main container. It also checks the checked label's colour.
 */
package com.brabevel.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.brabevel.word.Fragment.MemoryFragment;
import com.brabevel.word.Fragment.MoreFragment;
import com.brabevel.word.Fragment.StoreFragment;
import com.brabevel.word.Fragment.TypeFragment;
import com.brabevel.word.Fragment.WordFragment;
import com.brabevel.word.MyActivity.MainActivity;

import org.junit.Test;

public class MainActivityTest extends AppCase {

    @Test
    public void opensOnWordTabAndEachItemShowsItsFragment() {
        storeWords();
        MainActivity activity = launch();
        assertTrue(shown(activity) instanceof WordFragment);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // items and fragments are parallel arrays: id_more shows TypeFragment and id_my shows
        // MoreFragment. id_word comes last, so the word item ends up checked for the colour check.
        int[] items = {R.id.id_memory, R.id.id_store, R.id.id_more, R.id.id_my, R.id.id_word};
        Class<?>[] fragments = {MemoryFragment.class, StoreFragment.class, TypeFragment.class, MoreFragment.class, WordFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            idle();
            assertTrue(fragments[i].isInstance(shown(activity)));
            assertTrue(shown(activity).isVisible());
        }
        // The checked item's label is drawn in the theme's colorPrimary, readable on the light bar.
        TextView label = navigation.findViewById(R.id.id_word).findViewById(R.id.largeLabel);
        assertEquals(Color.rgb(33, 150, 243), label.getCurrentTextColor());
    }

    private static Fragment shown(MainActivity activity) {
        // Whichever fragment currently fills id_main_framelayout, which the test expects
        // navigation to change.
        return activity.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
    }
}
