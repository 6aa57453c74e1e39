/*
 * Checks the favourites tab. Adding goes through the title-bar dialog with its empty and duplicate
 * checks, and the grid lists rows newest first. Slot 2 of the bar reports the count. Clicking a
 * row speaks it and deleting rows removes them. The count in the title bar must follow each delete
 * and still read zero after the activity is stopped and restarted.
 */
package com.brabevel.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.brabevel.word.Bean.StoreBeanSqlUtil;
import com.brabevel.word.MyActivity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StoreTest extends AppCase {

    /**
     * Opens the add dialog from slot 0 and submits it; callers read the resulting toast or dialog
     * state afterwards.
     */
    private static void add(View bar, String english, String chinese) {
        clickBar(bar, 0);
        Dialog add = dialog();
        ((EditText) add.findViewById(R.id.id_english)).setText(english);
        ((EditText) add.findViewById(R.id.id_chinese)).setText(chinese);
        click(add.findViewById(R.id.id_done));
    }

    @Test
    public void favouritesAreAddedListedNewestFirstSpokenAndDeleted() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_store);
        idle();
        // With no favourites yet, opening the tab toasts that the list is empty.
        assertEquals("您还未收藏过任何词汇哦！", toast());
        View bar = main.findViewById(R.id.id_title_bar);
        GridView grid = main.findViewById(R.id.id_gridview);

        add(bar, "", "");
        assertEquals("请输入英文！", toast());
        add(bar, "apple", "");
        assertEquals("请输入中文！", toast());
        // The first valid add closes the dialog, and repeating the same pair hits the duplicate
        // check.
        add(bar, "apple", "苹果");
        assertFalse(dialog().isShowing());
        add(bar, "apple", "苹果");
        assertEquals("词汇已存在，请重新输入！", toast());
        add(bar, "cat", "猫");
        assertEquals(2, grid.getAdapter().getCount());
        clickBar(bar, 2);
        assertEquals("您当前收藏了：2个词汇！", toast());

        // Position 0 is cat, added after apple, so the adapter puts the newest favourite first.
        View newest = grid.getAdapter().getView(0, null, grid);
        click(newest);
        assertEquals("猫", text(newest, R.id.id_chinese));
        assertEquals("cat", speech().getLastSpokenText());

        View oldest = grid.getAdapter().getView(1, null, grid);
        assertEquals("apple", text(oldest, R.id.id_english));
        click(oldest.findViewById(R.id.id_store));
        confirm();
        // Deleting hides the row at once, removes it from the table, and slot 2 of the bar drops
        // to the new count.
        assertEquals(View.GONE, oldest.getVisibility());
        assertNull(StoreBeanSqlUtil.getInstance().searchOne("apple"));
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("1", slot(bar, 2));

        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.id_store));
        confirm();
        // Cycling the activity through stop and restart checks that the empty list and zero count
        // hold once it comes back.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals("0", slot(bar, 2));
    }
}
