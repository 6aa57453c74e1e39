/*
 * Lists stored entries of the kind returned by type() in a random order, one row per entry, with
 * only the English text shown at first. Tapping a row fills in its Chinese text and reads the
 * English aloud slowly. The title bar's menu shows the entry count taken at startup, and tapping
 * it queries the store again and toasts the current count.
 */
package com.brabevel.word.MyActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.word.Bean.WordBean;
import com.brabevel.word.Bean.WordBeanSqlUtil;
import com.brabevel.word.R;
import com.brabevel.word.Util.TTSUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.Collections;
import java.util.List;

public class JuZiActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juzi);
        // Must follow setContentView, since the views are looked up in the inflated layout; before
        // this call both fields are null.
        ButterKnife.bind(this);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                // Runs a fresh query on every tap, so this count can differ from the one set in
                // the title if entries changed while the screen was open.
                List<WordBean> list = WordBeanSqlUtil.getInstance().searchListType(type());
                YYSDK.toast(YYSDK.YToastEnum.success, "当前有：" + list.size() + "条例句");
            }
        });

        //获取数据
        List<WordBean> list = WordBeanSqlUtil.getInstance().searchListType(type());
        mIdTitleBar.setMenu(list.size() + "");
        //打乱顺序
        Collections.shuffle(list);
        MyAdapter adapter = new MyAdapter(list);
        mIdListview.setAdapter(adapter);
    }

    /**
     * The stored entries this screen lists.
     */
    protected String type() {
        return "句子";
    }

    private class MyAdapter extends BaseAdapter {
        List<WordBean> wordBeanList;

        public MyAdapter(List<WordBean> wordBeanList) {
            this.wordBeanList = wordBeanList;
        }

        @Override
        public int getCount() {
            return wordBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh row on every call and ignores the recycled view, so a translation
            // revealed by a tap is not carried into another row, but it is gone once the row
            // scrolls away and back.
            View view1 = View.inflate(JuZiActivity.this,R.layout.item_juzi,null);
            WordBean bean = wordBeanList.get(i);
            TextView tvEnglish = view1.findViewById(R.id.id_english);
            final TextView tvChinese = view1.findViewById(R.id.id_chinese);
            final String English = bean.getEnglish();
            final String Chinese = bean.getChinese();
            tvEnglish.setText(English);

            // The Chinese text is set only here, so each row shows it after its first tap; every
            // tap also speaks the English through TTSUtil.startSlow.
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvChinese.setText(Chinese);
                    TTSUtil.startSlow(JuZiActivity.this,English);
                }
            });

            return view1;
        }
    }
}
