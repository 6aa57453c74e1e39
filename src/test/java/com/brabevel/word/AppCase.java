/*
 * Base for the Robolectric tests. It resets the static state the app keeps between tests and
 * supplies a fixed word pack to store. It also wraps a user's usual steps in helpers that run the
 * main looper afterwards, so each assertion sees the results of posted work. Dialogs, toasts and
 * speech are read back through Robolectric shadows.
 */
package com.brabevel.word;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabevel.word.AD.ADSDK;
import com.brabevel.word.Bean.DayBean;
import com.brabevel.word.Bean.DayBeanSqlUtil;
import com.brabevel.word.Bean.WordBean;
import com.brabevel.word.Bean.WordBeanSqlUtil;
import com.brabevel.word.MyActivity.MainActivity;
import com.brabevel.word.Util.TTSUtil;
import com.brabevel.word.Util.TimeUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs the app under Robolectric as a user taps through it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    /**
     * Three words share grade 小学三年级上 and one has 小学三年级下, which the memory tests count on. The 句子,
     * 美文 and 语法 entries feed the More tab screens, and the two 美文 grades 春 and 冬 are shown as
     * article titles.
     */
    protected static final List<WordBean> WORDS = Arrays.asList(
            new WordBean("apple", "苹果", "小学三年级上", "食物类"),
            new WordBean("cat", "猫", "小学三年级上", "动物类"),
            new WordBean("red", "红色", "小学三年级上", "颜色类"),
            new WordBean("desk", "书桌", "小学五年级上", "日常用品"),
            new WordBean("travel", "旅行", "初中一年级", "交通工具"),
            new WordBean("ambition", "抱负", "高中三年级", "单词"),
            new WordBean("look after", "照顾", "初中二年级", "短语"),
            new WordBean("How are you?", "你好吗？", "初中一年级", "句子"),
            new WordBean("Good morning.", "早上好。", "小学三年级下", "句子"),
            new WordBean("Spring\nSpring comes.", "春天来了。", "春", "美文"),
            new WordBean("Winter\nSnow falls.", "下雪了。", "冬", "美文"),
            new WordBean("I am a student.", "主系表结构", "be动词", "语法"));

    /**
     * Statics outlive a test in the same JVM. TTSUtil must lose its engine so that speech()
     * reaches the listener of the engine made in this test. ButterKnife's debounce flag, left
     * false by a click whose re-enable post never ran, would swallow the next click. ADSDK.isCheck
     * starts true, and tests set it false to reach the other branch.
     */
    @Before
    public void resetStatics() {
        ADSDK.isCheck = true;
        ReflectionHelpers.setStaticField(TTSUtil.class, "tts", null);
        ReflectionHelpers.setStaticField(TTSUtil.class, "ready", false);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Stores the words and today's download record, so the word tab opens without asking.
     */
    protected static void storeWords() {
        WordBeanSqlUtil.getInstance().addList(WORDS);
        // createID begins with today's yyyyMMdd, the prefix DayBean.time is expected to carry.
        DayBeanSqlUtil.getInstance().add(new DayBean(null, TimeUtils.createID(), "单词"));
    }

    protected static MainActivity launch() {
        // setup drives create, start, resume and visible, and the idle after it runs what those
        // steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Lets background threads post back to the main thread until done holds.
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds; it returns quietly when time runs out,
        // so callers must check the condition again.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Taps slot 0 (back), 1 (title) or 2 (menu) of a title bar.
     */
    protected static void clickBar(View titleBar, int slot) {
        // Relies on TitleBarView holding back, title and menu as its first three children.
        click(((ViewGroup) titleBar).getChildAt(slot));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void confirm() {
        // confirm and cancel both assume the latest dialog is an AlertDialog with that button.
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    protected static void cancel() {
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
    }

    protected static void pick(int index) {
        shadowOf((AlertDialog) dialog()).clickOnItem(index);
        idle();
    }

    /**
     * Lets the speech engine report ready, as a device does once it is bound.
     */
    protected static ShadowTextToSpeech speech() {
        // Calling onInit by hand sets TTSUtil ready and speaks any text that was waiting, so a tap
        // that asked for speech earlier is heard here.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return speech;
    }

    /**
     * The text of slot 0 (back), 1 (title) or 2 (menu) of a title bar.
     */
    protected static String slot(View titleBar, int slot) {
        return ((TextView) ((ViewGroup) titleBar).getChildAt(slot)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
