/*
 * Drives the memory tab over the stored pack. Cards of the current bank are learned with know or
 * forget. The two rings report remembered and unremembered shares and let words be moved between
 * them, and the title bar's back slot switches bank.
 */
package com.brabevel.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.brabevel.word.AD.ADSDK;
import com.brabevel.word.Bean.RememberBean;
import com.brabevel.word.Bean.RememberBeanSqlUtil;
import com.brabevel.word.MyActivity.MainActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class MemoryTest extends AppCase {

    private MainActivity main;

    /**
     * Selecting another item and then memory again reopens the tab, which is how these tests see
     * stored progress; use the returned view, not an older one.
     */
    private View memoryTab(int item) {
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        navigation.setSelectedItemId(item);
        idle();
        navigation.setSelectedItemId(R.id.id_memory);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout).getView();
    }

    private static int ring(View tab, int id) {
        // Reads the ring's private current, so renaming that field breaks these tests.
        return ReflectionHelpers.getField(tab.findViewById(id), "current");
    }

    private static String counter(View tab) {
        return text(tab, R.id.id_num);
    }

    @Test
    public void cardsAreLearnedOnceUntilAllAreDoneAndReset() {
        storeWords();
        main = launch();
        View tab = memoryTab(R.id.id_word);
        assertEquals("apple", text(tab, R.id.id_english));
        // Bank 小学三年级上 holds apple, cat and red, so the counter starts at 0 of 3.
        assertEquals("0/3", counter(tab));
        click(tab.findViewById(R.id.id_word));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_chinese).getVisibility());
        assertEquals("apple", speech().getLastSpokenText());
        idleFor(1500);
        // The Chinese is spoken after a delay, so the clock is advanced 1.5 s before it is heard.
        assertEquals("苹果", speech().getLastSpokenText());

        click(tab.findViewById(R.id.id_konw));
        assertEquals("cat", text(tab, R.id.id_english));
        click(tab.findViewById(R.id.id_forget));
        assertEquals("red", text(tab, R.id.id_english));
        click(tab.findViewById(R.id.id_konw));
        // Only at the last card does know raise this toast; after the next tap the counter reads
        // 2/3.
        assertEquals("这已经是最后一个单词啦！", toast());
        click(tab.findViewById(R.id.id_konw));
        assertEquals("2/3", counter(tab));
        // Shares are truncated, not rounded: one of three gives 33 and two of three give 66, not
        // 67.
        assertEquals(33, ring(tab, R.id.id_progress_no));
        assertEquals(66, ring(tab, R.id.id_progress_yes));

        tab = memoryTab(R.id.id_store);
        // After reopening, the tab shows only the card still unremembered, cat.
        assertEquals("cat", text(tab, R.id.id_english));
        click(tab.findViewById(R.id.id_konw));
        tab = memoryTab(R.id.id_store);
        assertEquals("3/3", counter(tab));
        assertEquals("太棒了！\n所有单词已记完", text(tab, R.id.id_chinese));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_reset).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.id_konw).getVisibility());

        click(tab.findViewById(R.id.id_reset));
        assertEquals("apple", text(tab, R.id.id_english));
        assertEquals("0/3", counter(tab));
    }

    @Test
    public void ringsListWordsAndTheBackSlotPicksABank() {
        storeWords();
        main = launch();
        View tab = memoryTab(R.id.id_word);
        click(tab.findViewById(R.id.id_progress_yes));
        assertEquals("您还没开始记忆单词哦！", toast());

        click(tab.findViewById(R.id.id_progress_no));
        // The unremembered ring lists the bank's three words; picking one and confirming moves it
        // over, so the counter reads 1/3.
        assertEquals(3, shadowOf((AlertDialog) dialog()).getItems().length);
        pick(1);
        confirm();
        assertEquals("1/3", counter(tab));
        click(tab.findViewById(R.id.id_progress_yes));
        // Items read english, two spaces, chinese; moving cat back returns the counter to 0/3.
        assertEquals("cat  猫", shadowOf((AlertDialog) dialog()).getItems()[0].toString());
        pick(0);
        confirm();
        assertEquals("0/3", counter(tab));

        for (String english : new String[]{"apple", "cat", "red"}) {
            // Rows written straight to the table count at once, so with every word remembered the
            // ring only toasts.
            RememberBeanSqlUtil.getInstance().add(new RememberBean(null, english, "", "小学三年级上", "1"));
        }
        click(tab.findViewById(R.id.id_progress_no));
        assertEquals("太棒了！您已记忆了所有单词！", toast());

        View bar = tab.findViewById(R.id.id_title_bar);
        clickBar(bar, 0);
        // Item 11 is a bank still being updated, so it only toasts.
        pick(11);
        assertEquals("该词库正在更新中！", toast());
        ADSDK.isCheck = false;
        clickBar(bar, 0);
        pick(1);
        // With isCheck false, item 1 switches to 小学三年级下 after a delay the 1.1 s advance covers,
        // and its one word shows as 0/1.
        idleFor(1100);
        assertEquals("小学三年级下", slot(bar, 1));
        assertEquals("0/1", counter(tab));
        assertTrue(tab.findViewById(R.id.id_english).isShown());
        clickBar(bar, 2);
        assertEquals("所有词汇共：1个", toast());
    }
}
