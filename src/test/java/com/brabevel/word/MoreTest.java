/*
 * Opens the More tab over the stored pack and follows each of its screens. The three rows and the
 * menu slot start their activities, and the back slot thanks the user. The sentence, article and
 * grammar screens show the stored entries, and their speech, translation and closing are checked
 * as a user sees them.
 */
package com.brabevel.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.ListView;

import com.brabevel.word.AD.ADSDK;
import com.brabevel.word.MyActivity.JuZiActivity;
import com.brabevel.word.MyActivity.MainActivity;
import com.brabevel.word.MyActivity.MeiWenActivity;
import com.brabevel.word.MyActivity.SettingActivity;
import com.brabevel.word.MyActivity.YuFaActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

public class MoreTest extends AppCase {

    private MainActivity main;

    @Before
    public void openMoreTab() {
        storeWords();
        main = launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_my);
        idle();
    }

    /**
     * Taps view and starts the screen it opens, which must be screen.
     */
    private <T extends Activity> ActivityController<T> open(View view, Class<T> screen) {
        click(view);
        // getNextStartedActivity consumes the intent the tap recorded, so each call takes the
        // screen its own tap started, and building from that intent keeps any extras the screen
        // reads.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup();
    }

    @Test
    public void rowsAndSlotsOpenTheirScreensAndThank() {
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout).getView();
        View bar = tab.findViewById(R.id.id_title_bar);
        open(tab.findViewById(R.id.id_juzi), JuZiActivity.class);
        open(tab.findViewById(R.id.id_meiwen), MeiWenActivity.class);
        open(tab.findViewById(R.id.id_yufa), YuFaActivity.class);
        open(((android.view.ViewGroup) bar).getChildAt(2), SettingActivity.class);
        // The back slot only toasts; with isCheck false the message also announces an ad.
        clickBar(bar, 0);
        assertEquals("非常感谢您的支持！", toast());
        ADSDK.isCheck = false;
        clickBar(bar, 0);
        assertEquals("非常感谢您的支持！广告后马上回来！", toast());
    }

    @Test
    public void sentencesAreListedCountedAndSpoken() {
        JuZiActivity juzi = open(main.findViewById(R.id.id_juzi), JuZiActivity.class).get();
        View bar = juzi.findViewById(R.id.id_title_bar);
        ListView list = juzi.findViewById(R.id.id_listview);
        // Both 句子 entries are listed, and the menu slot shows their count.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2", slot(bar, 2));
        View row = list.getAdapter().getView(0, null, list);
        click(row);
        String english = text(row, R.id.id_english);
        // Either sentence is accepted at row 0, since this test does not fix the order; tapping a
        // row shows its Chinese and speaks its English.
        assertEquals(english.equals("How are you?") ? "你好吗？" : "早上好。", text(row, R.id.id_chinese));
        assertEquals(english, speech().getLastSpokenText());
        clickBar(bar, 2);
        assertEquals("当前有：2条例句", toast());
        clickBar(bar, 0);
        assertTrue(juzi.isFinishing());
    }

    @Test
    public void anArticleIsReadTranslatedAndPicked() {
        ActivityController<MeiWenActivity> controller = open(main.findViewById(R.id.id_meiwen), MeiWenActivity.class);
        MeiWenActivity meiwen = controller.get();
        View content = meiwen.findViewById(android.R.id.content);
        String title = text(content, R.id.id_title);
        assertTrue(title.equals("春") || title.equals("冬"));
        click(meiwen.findViewById(R.id.id_english));
        ShadowTextToSpeech speech = speech();
        // The spoken text is the title and the body, each preceded by a full-width stop.
        assertEquals("。" + title + "。" + text(content, R.id.id_english), speech.getLastSpokenText());

        View check = meiwen.findViewById(R.id.id_check);
        click(check);
        assertEquals(View.VISIBLE, meiwen.findViewById(R.id.id_chinese).getVisibility());
        // The check button toggles the translation and its own label together.
        assertEquals("关闭翻译", text(content, R.id.id_check));
        click(check);
        assertEquals(View.GONE, meiwen.findViewById(R.id.id_chinese).getVisibility());
        assertEquals("查看翻译", text(content, R.id.id_check));

        ADSDK.isCheck = false;
        clickBar(meiwen.findViewById(R.id.id_title_bar), 2);
        // With isCheck false the menu slot lists the articles by title; picking 冬 loads it after a
        // delay the 1.1 s advance covers.
        assertEquals("冬", shadowOf((AlertDialog) dialog()).getItems()[1].toString());
        pick(1);
        idleFor(1100);
        assertEquals("冬", text(content, R.id.id_title));
        assertEquals("下雪了。", text(content, R.id.id_chinese));
        controller.destroy();
        // Destroying the screen stops speech.
        assertTrue(speech.isStopped());
    }

    @Test
    public void grammarAndSettingsShowTheirTitleAndClose() {
        YuFaActivity yufa = open(main.findViewById(R.id.id_yufa), YuFaActivity.class).get();
        View bar = yufa.findViewById(R.id.id_title_bar);
        // YuFaActivity reuses JuZiActivity's list with type 语法, so it shows one entry under its
        // own title.
        assertEquals("语法", slot(bar, 1));
        ListView list = yufa.findViewById(R.id.id_listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("I am a student.", text(list.getAdapter().getView(0, null, list), R.id.id_english));
        clickBar(bar, 0);
        assertTrue(yufa.isFinishing());

        View moreBar = main.findViewById(R.id.id_title_bar);
        // The More tab's menu slot opens settings, whose back slot closes it.
        SettingActivity setting = open(((android.view.ViewGroup) moreBar).getChildAt(2), SettingActivity.class).get();
        assertEquals("设置", slot(setting.findViewById(R.id.id_title_bar), 1));
        clickBar(setting.findViewById(R.id.id_title_bar), 0);
        assertTrue(setting.isFinishing());
    }
}
