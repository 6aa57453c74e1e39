/*
 * Tests the word tab on the home screen. When the day table has no 单词 record, or one seven days
 * old, launch asks before downloading. Confirming looks the pack up in the object store, saves it
 * to external storage, fills the word table and writes a fresh record. A MockWebServer plays the
 * object store, and the storage permission is granted or withheld through Robolectric. Each
 * failure must leave the grid without an adapter and show its own toast. Other tests cover
 * cancelling, the grade filters, and a row's speech and favourite heart.
 */
package com.brabevel.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.brabevel.word.AD.ADSDK;
import com.brabevel.word.Bean.DayBean;
import com.brabevel.word.Bean.DayBeanSqlUtil;
import com.brabevel.word.Bean.StoreBeanSqlUtil;
import com.brabevel.word.Bean.WordBeanSqlUtil;
import com.brabevel.word.MyActivity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class WordTabTest extends AppCase {

    /**
     * Title of the download question; asking() matches on it to tell that dialog apart from
     * others.
     */
    private static final String ASK = "本次下载资源包需要权限，是否申请？";

    /**
     * An object store whose File folder lists listing and serves the sample pack under its name.
     */
    private static MockWebServer store(final String listing, final int packStatus) throws Exception {
        // The pack body comes from a file path relative to the working directory, so the tests
        // must run where the stubs folder sits.
        final String pack = new String(Files.readAllBytes(new File("stubs/objectstore/File/english_word.json").toPath()), "UTF-8");
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the folder listing path gets listing; every other path, including the
                // pack's own URL, gets the pack body with packStatus, so 404 fails the download
                // after a good listing.
                if (request.getPath().equals("/File/")) {
                    return new MockResponse().setBody(listing);
                }
                return new MockResponse().setResponseCode(packStatus).setBody(pack);
            }
        });
        server.start();
        // Points the object-store client, which reads the yyoss.endpoint property, at this
        // server's port.
        System.setProperty("yyoss.endpoint", "http://127.0.0.1:" + server.getPort());
        return server;
    }

    private static GridView grid(MainActivity activity) {
        return activity.findViewById(R.id.id_gridview);
    }

    private static String title(MainActivity activity, int slot) {
        return slot(activity.findViewById(R.id.id_title_bar), slot);
    }

    private static boolean asking() {
        // Also checks the title, since dialog() may return a showing dialog other than the
        // download question.
        return dialog() != null && dialog().isShowing()
                && ASK.equals(shadowOf((android.app.AlertDialog) dialog()).getTitle().toString());
    }

    @Test
    public void firstLaunchDownloadsThePackAndShowsThirdGradeWords() throws Exception {
        MockWebServer server = store("readme.txt\nenglish_word.json\n", 200);
        // Storage is granted before launch so the download can go on after confirming.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final MainActivity activity = launch();
        assertTrue(asking());
        confirm();
        // The download finishes off the main thread, so the test polls until the grid has an
        // adapter before stopping the server.
        waitFor(() -> grid(activity).getAdapter() != null);
        server.shutdown();

        // Of the 18 words in the pack, 5 belong to the grade shown at launch, and title slot 2
        // shows the same count.
        assertEquals(5, grid(activity).getAdapter().getCount());
        assertEquals("5", title(activity, 2));
        assertEquals(18, WordBeanSqlUtil.getInstance().searchAll().size());
        // Exactly one 单词 record stamps this load; its age decides whether a later launch asks
        // again.
        assertEquals(1, DayBeanSqlUtil.getInstance().searchList("单词").size());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "AAAA/english_word.json").exists());
    }

    @Test
    public void eachDownloadFailureShowsItsToast() throws Exception {
        // One expected toast per case, in loop order: the listing lacks the pack, the server is
        // down, storage is not granted, and storage is granted but the pack answers 404.
        String[] toasts = {"当前没有查询到数据", "搜索失败,请检查网络是否连接", "需要申请存储权限！", "下载错误！"};
        for (int i = 0; i < toasts.length; i++) {
            // Case 0 lists another file only; the other cases list the pack, and the pack itself
            // always answers 404.
            MockWebServer server = store(i == 0 ? "other.txt\n" : "english_word.json\n", 404);
            if (i == 1) {
                // Stopping the server before launch makes the listing request fail to connect.
                server.shutdown();
            }
            if (i == 3) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            final MainActivity activity = launch();
            confirm();
            final String expected = toasts[i];
            // The failure toast comes from the background lookup, so the test polls for it.
            waitFor(() -> expected.equals(toast()));
            // Case 1's server is already down.
            if (i != 1) {
                server.shutdown();
            }
            assertEquals(expected, toast());
            assertNull(grid(activity).getAdapter());
        }
        // No failed attempt may write a day record.
        assertTrue(DayBeanSqlUtil.getInstance().searchList("单词").isEmpty());
    }

    @Test
    public void cancelUsesStoredWordsWithoutDoublingThem() {
        // With words already stored, cancelling must show them without inserting them again and
        // still write exactly one day record.
        WordBeanSqlUtil.getInstance().addList(WORDS);
        MainActivity activity = launch();
        assertTrue(asking());
        cancel();
        assertEquals(3, grid(activity).getAdapter().getCount());
        assertEquals(WORDS.size(), WordBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(1, DayBeanSqlUtil.getInstance().searchList("单词").size());
    }

    /**
     * Day-record time a given number of days back in local time: the date as yyyyMMdd followed by
     * the fixed suffix 120000000.
     */
    private static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(calendar.getTime()) + "120000000";
    }

    @Test
    public void aRecordSixDaysOldLoadsStoredWordsAtOnce() {
        WordBeanSqlUtil.getInstance().addList(WORDS);
        // A six-day-old record counts as fresh: the stored words load with no question, and 三年级上
        // shows as the grade.
        DayBeanSqlUtil.getInstance().add(new DayBean(null, daysAgo(6), "单词"));
        MainActivity activity = launch();
        assertFalse(asking());
        assertEquals(3, grid(activity).getAdapter().getCount());
        assertEquals("三年级上", title(activity, 1));
    }

    @Test
    public void aRecordSevenDaysOldAsksAgain() {
        WordBeanSqlUtil.getInstance().addList(WORDS);
        // At seven days the question shows, and it shows again after the activity is recreated.
        DayBeanSqlUtil.getInstance().add(new DayBean(null, daysAgo(7), "单词"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertTrue(asking());
        controller.recreate();
        idle();
        assertTrue(asking());
    }

    @Test
    public void filtersShowTheirWords() {
        storeWords();
        MainActivity activity = launch();
        // The junior button opens a grade menu whose second entry is 初中二年级; picking the first
        // shows 一年级 with 2 words.
        click(activity.findViewById(R.id.id_junior));
        ShadowAlertDialog menu = shadowOf((android.app.AlertDialog) dialog());
        assertEquals("初中二年级", menu.getItems()[1].toString());
        pick(0);
        assertEquals("一年级", title(activity, 1));
        assertEquals("2", title(activity, 2));
        assertEquals(2, grid(activity).getAdapter().getCount());

        click(activity.findViewById(R.id.id_gaokao));
        assertEquals("高考", title(activity, 1));
        // Expected counts are written against WORDS.size(), so they follow changes to that list:
        // four fewer for 高考 and five fewer for 四六级.
        assertEquals(WORDS.size() - 4, grid(activity).getAdapter().getCount());
        click(activity.findViewById(R.id.id_siliuji));
        assertEquals("四六级", title(activity, 1));
        assertEquals(WORDS.size() - 5, grid(activity).getAdapter().getCount());

        // With isCheck false the all-words button runs the ad first, and idleFor lets its finish
        // callback arrive before the list is checked.
        ADSDK.isCheck = false;
        click(activity.findViewById(R.id.id_all));
        idleFor(1100);
        assertEquals("全部单词", title(activity, 1));
        assertEquals(WORDS.size() - 3, grid(activity).getAdapter().getCount());
        // Tapping slot 2 of the bar toasts the count of words now shown.
        clickBar(activity.findViewById(R.id.id_title_bar), 2);
        assertEquals("当前共有单词：" + (WORDS.size() - 3) + "个", toast());
    }

    @Test
    public void aRowSpeaksAndItsHeartTogglesTheFavourite() {
        storeWords();
        MainActivity activity = launch();
        GridView grid = grid(activity);
        View row = grid.getAdapter().getView(0, null, grid);
        ImageView heart = row.findViewById(R.id.id_img);
        // Row 0 is apple, and its heart starts as love1 because apple is not yet a favourite.
        assertEquals(R.drawable.love1, shadowOf(heart.getDrawable()).getCreatedFromResId());

        click(row);
        assertEquals("苹果", text(row, R.id.id_chinese));
        ShadowTextToSpeech speech = speech();
        assertEquals("apple", speech.getLastSpokenText());
        // A row click speaks the English at once and the Chinese within the next 2000 ms.
        idleFor(2000);
        assertEquals("苹果", speech.getLastSpokenText());

        // Each heart tap asks to confirm, then adds or removes the favourite and swaps the heart
        // between love1 and love2.
        click(row.findViewById(R.id.id_store));
        confirm();
        assertNotNull(StoreBeanSqlUtil.getInstance().searchOne("apple"));
        assertEquals(R.drawable.love2, shadowOf(heart.getDrawable()).getCreatedFromResId());
        click(row.findViewById(R.id.id_store));
        confirm();
        assertNull(StoreBeanSqlUtil.getInstance().searchOne("apple"));
        assertEquals(R.drawable.love1, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }
}
