/*
 * Drives the search screen under Robolectric. Slot 0 of the home title bar opens SearchActivity,
 * which finds a word among the words from storeWords and also among favourites. On a miss it
 * offers a dialog that adds the word to favourites. Each step checks the toast or text the screen
 * shows, so the order matters: empty input, a known word, a favourite-only word, then a miss.
 */
package com.brabevel.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.brabevel.word.Bean.StoreBean;
import com.brabevel.word.Bean.StoreBeanSqlUtil;
import com.brabevel.word.MyActivity.MainActivity;
import com.brabevel.word.MyActivity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppCase {

    @Test
    public void searchFindsWordsAndFavouritesAndOffersToAddAMiss() {
        storeWords();
        // zebra goes in only as a favourite, so finding it later shows that the search also reads
        // favourites.
        StoreBeanSqlUtil.getInstance().add(new StoreBean(null, "zebra", "斑马", null, null));
        MainActivity main = launch();
        clickBar(main.findViewById(R.id.id_title_bar), 0);
        // Robolectric records the started intent instead of starting it, so the search activity is
        // built by hand from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.id_english);

        click(activity.findViewById(R.id.id_done));
        assertEquals("请输入要查询的单词！", toast());
        input.setText("cat");
        click(activity.findViewById(R.id.id_done));
        assertEquals("猫", text(activity.findViewById(android.R.id.content), R.id.id_chinese));
        input.setText("zebra");
        click(activity.findViewById(R.id.id_done));
        assertEquals("斑马", text(activity.findViewById(android.R.id.content), R.id.id_chinese));

        input.setText("kite");
        click(activity.findViewById(R.id.id_done));
        // A miss asks whether to add the word; confirming opens the add dialog with the typed word
        // already in its English field.
        confirm();
        Dialog add = dialog();
        EditText english = add.findViewById(R.id.id_english);
        EditText chinese = add.findViewById(R.id.id_chinese);
        assertEquals("kite", english.getText().toString());
        // With kite filled in but no Chinese, the Chinese toast shows, and with both fields empty
        // the English toast shows, so English is checked before Chinese.
        click(add.findViewById(R.id.id_done));
        assertEquals("请输入中文！", toast());
        english.setText("");
        click(add.findViewById(R.id.id_done));
        assertEquals("请输入英文！", toast());
        english.setText("zebra");
        chinese.setText("斑马");
        click(add.findViewById(R.id.id_done));
        assertEquals("词汇已存在，请重新输入！", toast());
        english.setText("kite");
        chinese.setText("风筝");
        click(add.findViewById(R.id.id_done));
        // A new valid pair closes the dialog and is written to the favourites table.
        assertFalse(add.isShowing());
        assertEquals("风筝", StoreBeanSqlUtil.getInstance().searchOne("kite").getChinese());
    }
}
