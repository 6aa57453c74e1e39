/*
 * Tests the topic tab. It shows a grid of 26 letters, and each cell opens a dialog with the
 * letter's picture and, after a delay, its sound. A song plays and stops through the start and
 * stop buttons. A topic menu in the title bar swaps the grid for a topic's words and back to the
 * letters. Media players are captured as they are created, so each test can check which sound each
 * one loaded and whether it was released.
 */
package com.brabevel.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.brabevel.word.AD.ADSDK;
import com.brabevel.word.Bean.StoreBeanSqlUtil;
import com.brabevel.word.MyActivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

public class TypeTest extends AppCase {

    /**
     * Every MediaPlayer the app creates, in creation order, filled by the create listener
     * registered before launch.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private MainActivity main;
    private View tab;

    @Before
    public void openTopicTab() {
        // Gives every data source a 1000 ms duration and no preparation delay, so playback can
        // advance under idleFor.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Registered before launch so that no player the app creates goes unrecorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        storeWords();
        main = launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_more);
        idle();
        // Root view of the fragment in the main container; both tests look up their views under
        // it.
        tab = main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout).getView();
    }

    private String sound(MediaPlayer player) {
        return shadowOf(player).getDataSource().toString();
    }

    /**
     * Data-source string a player gets for a raw resource of this package, built to compare with
     * sound().
     */
    private static String raw(int id) {
        return DataSource.toDataSource("android.resource://com.brabevel.word/" + id).toString();
    }

    private static int image(Dialog dialog) {
        // Resource id that the dialog's picture was created from.
        return shadowOf(((ImageView) dialog.findViewById(R.id.id_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lettersShowTheirPictureAndSoundAndTheSongPlays() {
        GridView grid = tab.findViewById(R.id.id_gridview);
        assertEquals(26, grid.getAdapter().getCount());
        click(grid.getAdapter().getView(0, null, grid));
        Dialog letter = dialog();
        assertEquals(R.drawable.a, image(letter));
        // After 3100 ms the test expects exactly three players, the third holding the sound for a.
        idleFor(3100);
        assertEquals(3, players.size());
        assertEquals(raw(R.raw.aa), sound(players.get(2)));

        click(letter.findViewById(R.id.id_up));
        // Going back from the first letter stays on a and says aloud that it is the first.
        assertEquals("这是第一个字母", speech().getLastSpokenText());
        assertEquals(R.drawable.a, image(letter));
        click(letter.findViewById(R.id.id_next));
        assertEquals(R.drawable.b, image(letter));
        click(letter.findViewById(R.id.id_close));
        assertFalse(letter.isShowing());
        // Closing the dialog leaves the latest player in END, the state a released player ends in.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());

        click(tab.findViewById(R.id.id_start));
        assertEquals(raw(R.raw.abc), sound(players.get(players.size() - 1)));
        // Start and stop swap visibility, so only one of the two buttons shows at a time.
        assertEquals(View.GONE, tab.findViewById(R.id.id_start).getVisibility());
        click(tab.findViewById(R.id.id_stop));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_start).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.id_stop).getVisibility());
    }

    @Test
    public void aTopicShowsItsWordsAndTheLettersComeBack() {
        View bar = tab.findViewById(R.id.id_title_bar);
        // With isCheck false the ad runs before the topic menu, and idleFor lets its finish
        // callback, posted to the main looper, arrive.
        ADSDK.isCheck = false;
        clickBar(bar, 2);
        idleFor(1100);
        // The menu holds 14 entries: entry 1 is the animal topic, whose name and word count go to
        // slot 1, and entry 0 brings the letters back.
        assertEquals(14, shadowOf((AlertDialog) dialog()).getItems().length);
        pick(1);
        GridView grid = tab.findViewById(R.id.id_gridview);
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("动物类：1", slot(bar, 1));
        click(row);
        assertEquals("猫", text(row, R.id.id_chinese));
        click(row.findViewById(R.id.id_store));
        confirm();
        assertNotNull(StoreBeanSqlUtil.getInstance().searchOne("cat"));

        // With isCheck true no ad runs first, so the menu is picked from at once.
        ADSDK.isCheck = true;
        clickBar(bar, 2);
        pick(0);
        assertEquals(26, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_start).getVisibility());
    }
}
