/*
 * Shows one randomly chosen entry of the 美文 kind: its grade as the title, its English text, and
 * its Chinese text, which stays hidden until the check button is tapped. The title bar menu lists
 * the grade of every such entry and, on a pick, shows that entry, sometimes after a one-second
 * delay and an ad. Tapping the English text reads the title and English aloud, and text-to-speech
 * is stopped when the activity is destroyed.
 */
package com.brabevel.word.MyActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevel.word.AD.ADSDK;
import com.brabevel.word.Bean.WordBean;
import com.brabevel.word.Bean.WordBeanSqlUtil;
import com.brabevel.word.R;
import com.brabevel.word.Util.HandlerUtil;
import com.brabevel.word.Util.TTSUtil;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class MeiWenActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_title)
    TextView mIdTitle;
    @Bind(R.id.id_english)
    TextView mIdEnglish;
    @Bind(R.id.id_chinese)
    TextView mIdChinese;
    @Bind(R.id.id_check)
    TextView mIdCheck;
    @Bind(R.id.id_add)
    RelativeLayout mIdAdd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meiwen);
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
                //获取grade的list
                List<String> gradeList = new ArrayList<>();
                // Menu labels are the grades in the order the store returns them; the pick is
                // looked up again by its label text, not its index, so entries sharing a grade
                // cannot be told apart here.
                List<WordBean> listType = WordBeanSqlUtil.getInstance().searchListType("美文");
                for (int i = 0, len = listType.size(); i < len; i++) {
                    gradeList.add(listType.get(i).grade);
                }
                String array[] = gradeList.toArray(new String[]{});
                //弹出美文赏
                YYSDK.getInstance().showBottomListMenu(MeiWenActivity.this, "美文欣赏", array, new OnSelectListener() {
                    @Override
                    public void onSelect(int index, String text) {
                        final WordBean noteBean = WordBeanSqlUtil.getInstance().searchOneGrade(text);
                        // No match leaves the current entry on screen.
                        if (noteBean!=null){
                            //广告控制
                            if (ADSDK.isCheck){
                                mIdTitle.setText(noteBean.grade);
                                mIdEnglish.setText(noteBean.english);
                                mIdChinese.setText(noteBean.chinese);
                            }else {
                                //开始随机
                                int anInt = (int) (Math.random() * 4 + 1);
                                if (anInt == 1) {
                                    YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                                    //开始延迟
                                    HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                        @Override
                                        public void result(boolean isOK) {
                                            ADSDK.getInstance().showAD(MeiWenActivity.this, false, new ADSDK.OnADFinishListener() {
                                                @Override
                                                public void result(boolean isClick) {
                                                    mIdTitle.setText(noteBean.grade);
                                                    mIdEnglish.setText(noteBean.english);
                                                    mIdChinese.setText(noteBean.chinese);
                                                }
                                            });

                                        }
                                    });
                                } else {
                                    mIdTitle.setText(noteBean.grade);
                                    mIdEnglish.setText(noteBean.english);
                                    mIdChinese.setText(noteBean.chinese);
                                }
                            }
                        }

                    }
                });
            }
        });

        // The Chinese view starts hidden to match Check being true, so the first tap on id_check
        // shows it.
        mIdAdd.setVisibility(View.GONE);
        mIdChinese.setVisibility(View.GONE);
        // Lets long English and Chinese texts scroll within their TextViews.
        mIdEnglish.setMovementMethod(new ScrollingMovementMethod());
        mIdChinese.setMovementMethod(new ScrollingMovementMethod());

        //获取美文
        List<WordBean> listType = WordBeanSqlUtil.getInstance().searchListType("美文");
        // Guards the random pick: with an empty list the index would be 0 and get(0) would throw.
        if (listType.size() != 0) {
            //随机一个数
            int index = (int) (Math.random() * listType.size());
            mIdTitle.setText(listType.get(index).grade);
            mIdEnglish.setText(listType.get(index).english);
            mIdChinese.setText(listType.get(index).chinese);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any speech still playing so reading does not go on after this screen is gone.
        TTSUtil.stop();
    }

    /**
     * True while the translation is hidden; each tap on id_check flips it along with the view's
     * visibility and the button label.
     */
    private boolean Check = true;

    @OnClick({R.id.id_english, R.id.id_check, R.id.id_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_english:
                //朗读
                TTSUtil.startSlow(MeiWenActivity.this, "。" + mIdTitle.getText().toString() +
                        "。" + mIdEnglish.getText().toString());
                break;
            case R.id.id_check:
                //查看翻译
                if (Check) {
                    mIdChinese.setVisibility(View.VISIBLE);
                    Check = false;
                    mIdCheck.setText("关闭翻译");
                } else {
                    mIdChinese.setVisibility(View.GONE);
                    Check = true;
                    mIdCheck.setText("查看翻译");
                }
                break;
            case R.id.id_add:
                //添加文章
                YYSDK.getInstance().showSure(this, "添加新文章？", "", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }
}
