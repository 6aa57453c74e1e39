/*
 * A vocabulary drill screen for one word list at a time, chosen by Type. showList loads every word
 * of Type through WordBeanSqlUtil and splits them into words with no RememberBean for their
 * English text (the to-do list) and remembered ones. It shows one to-do card at index Num and
 * draws a counter and two circular progress bars. onResume only recounts the remembered rows and
 * redraws the counter and bars. Taps routed through onViewClicked add or delete RememberBean rows,
 * then call onResume or showList to redraw. Views are bound in onCreateView and released in
 * onDestroyView, so showList and the handlers expect the bound views to exist.
 */
package com.brabevel.word.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevel.word.AD.ADSDK;
import com.brabevel.word.Bean.RememberBean;
import com.brabevel.word.Bean.RememberBeanSqlUtil;
import com.brabevel.word.Bean.WordBean;
import com.brabevel.word.Bean.WordBeanSqlUtil;
import com.brabevel.word.MyView.MyCircleProgress;
import com.brabevel.word.R;
import com.brabevel.word.Util.HandlerUtil;
import com.brabevel.word.Util.TTSUtil;
import com.brabevel.word.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("ValidFragment")
public class MemoryFragment extends Fragment {

    /**
     * Used by the dialogs, TTS and ad calls. The Context constructor sets it, and onAttach sets it
     * again from the activity.
     */
    private Context mContext;
    private Activity mActivity;
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_progress_no)
    MyCircleProgress mIdProgressNo;
    @Bind(R.id.id_progress_yes)
    MyCircleProgress mIdProgressYes;
    @Bind(R.id.id_english)
    TextView mIdEnglish;
    @Bind(R.id.id_chinese)
    TextView mIdChinese;
    @Bind(R.id.id_word)
    LinearLayout mIdWord;
    @Bind(R.id.id_forget)
    TextView mIdForget;
    @Bind(R.id.id_konw)
    TextView mIdKonw;
    @Bind(R.id.id_reset)
    TextView mIdReset;
    @Bind(R.id.id_num)
    TextView mIdNum;
    /**
     * Holds the words of Type that have no RememberBean for their English text, in searchList
     * order. Num indexes into it. showList replaces the list, and the remembered or forgotten taps
     * do not shrink it.
     */
    private List<WordBean> todoBeanList = new ArrayList<>();//待记忆的列表
    private List<RememberBean> doneBeanList = new ArrayList<>();//已经记住的列表
    /**
     * Reloaded on each tap of the remembered bar. The selection callback later reads it by menu
     * position.
     */
    private List<RememberBean> newDoneList = new ArrayList<>();//已经记住的列表(新)
    private List<WordBean> searchList = new ArrayList<>();//查询的列表（原始数据）
    /**
     * Name of the current word list. It is the query key for both databases, and showList also
     * puts it in the title bar.
     */
    private String Type = "小学三年级上";
    private int Num = 0;
    private int AllSize, DoneSize, TodoSize;

    /**
     * The system recreates the fragment through this constructor, and mContext then comes from
     * onAttach.
     */
    @SuppressLint("ValidFragment")
    public MemoryFragment() {
    }

    @SuppressLint("ValidFragment")
    public MemoryFragment(Context mContext) {
        // Dialogs and TTS calls use mContext; onAttach also sets it when the system recreates the
        // fragment through the no-arg constructor.
        this.mContext = mContext;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_memory, null);
        // Must come before showList, which writes straight into the bound views.
        ButterKnife.bind(this, mView);//绑定视图

        showList(Type);

        // The back button opens the word-list picker, and the menu button reports the total word
        // count.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onBackClick(View v) {
                // Each label is passed as Type to both databases. A label with no stored words
                // makes showList show the "updating" toast and leave the screen as it was.
                String[] strings = {"小学三年级上", "小学三年级下", "小学四年级上", "小学四年级下", "小学五年级上", "小学五年级下", "小学六年级上", "小学六年级下", "初中一年级", "初中二年级", "初中三年级", "高中一年级", "高中二年级", "高中三年级"};
                YYSDK.getInstance().showBottomListMenu(mContext, "请选择您要记忆的词库", strings, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Type is set before either branch, so the later onResume and reset taps
                        // also use the new list.
                        Type = text;
                        if (ADSDK.isCheck) {
                            showList(Type);
                        } else {
                            // randomNum is a value from 1 to 4, so an ad runs on roughly one
                            // selection in four. For example, Math.random() returning 0.2 gives
                            // (int)0.8 + 1 = 1.
                            int randomNum = (int) (Math.random() * 4) + 1;
                            if (randomNum == 1) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");

                                // Waits 1000 ms after the toast before the ad. showList runs in
                                // the ad's finish callback whatever its ok flag is.
                                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                    @Override
                                    public void result(boolean ok) {
                                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean ok) {
                                                showList(Type);
                                            }
                                        });
                                    }
                                });
                            } else {
                                showList(Type);
                            }
                        }
                    }
                });
            }

            @Override
            public void onMenuClick(View v) {
                // AllSize comes from the last showList that found words.
                YYSDK.toast(YYSDK.YToastEnum.warn, "所有词汇共：" + AllSize + "个");
            }
        });


        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<RememberBean> readList = RememberBeanSqlUtil.getInstance().searchList(Type);
        DoneSize = readList.size();
        if (AllSize == 0) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "该词库正在更新中！");
        } else {
            mIdNum.setText(DoneSize + "/" + AllSize);
            // Integer division rounds each bar down, so the two bars can sum to less than 100. For
            // example, 1 of 3 remembered gives 66 and 33.
            mIdProgressNo.SetCurrent(100 * (AllSize - DoneSize) / AllSize);
            mIdProgressYes.SetCurrent(100 * (DoneSize) / AllSize);
        }

    }

    /**
     * One handler for the six clickable views. The ids here match the listeners the view binder
     * attaches.
     */
    @OnClick({R.id.id_progress_no, R.id.id_progress_yes, R.id.id_word, R.id.id_forget, R.id.id_konw, R.id.id_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_progress_no://待记忆单词
                List<WordBean> newtodoBeanList = new ArrayList<>();
                for (WordBean bean : searchList) {
                    String id = bean.getEnglish();
                    // The lookup passes only the English text, not Type.
                    RememberBean oneItem = RememberBeanSqlUtil.getInstance().searchOne(id);
                    if (oneItem == null) {
                        newtodoBeanList.add(bean);
                    }
                }
                if (newtodoBeanList.size() == 0) {
                    YYSDK.toast(YYSDK.YToastEnum.success, "太棒了！您已记忆了所有单词！");
                } else {
                    List<String> nameList = new ArrayList<>();
                    int size = newtodoBeanList.size();
                    for (int i = 0; i < size; i++) {
                        nameList.add(newtodoBeanList.get(i).getEnglish() + "  " + newtodoBeanList.get(i).getChinese());
                    }
                    String[] strings = nameList.toArray(new String[0]);
                    // The menu strings are built in newtodoBeanList order, so the selected
                    // position indexes that list directly.
                    YYSDK.getInstance().showBottomListMenu(mContext, "待记忆的单词", strings, new OnSelectListener() {
                        @Override
                        public void onSelect(final int position, String text) {
                            YYSDK.getInstance().showSure(mContext, "是否要添加到已记忆的词库？", "", "取消", "确定", true, true, new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    String id = TimeUtils.createID();
                                    RememberBean bean = new RememberBean(null, newtodoBeanList.get(position).getEnglish(),
                                            newtodoBeanList.get(position).getChinese(), newtodoBeanList.get(position).getGrade(), id);
                                    RememberBeanSqlUtil.getInstance().add(bean);
                                    onResume();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    });

                }
                break;
            case R.id.id_progress_yes://已记忆单词
                // Kept in a field so the confirm callback reads the same list the menu was built
                // from.
                newDoneList = RememberBeanSqlUtil.getInstance().searchList(Type);
                if (newDoneList.size() == 0) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "您还没开始记忆单词哦！");
                } else {
                    List<String> nameList = new ArrayList<>();
                    int size = newDoneList.size();
                    for (int i = 0; i < size; i++) {
                        nameList.add(newDoneList.get(i).getEnglish() + "  " + newDoneList.get(i).getChinese());
                    }
                    String[] strings = nameList.toArray(new String[0]);
                    YYSDK.getInstance().showBottomListMenu(mContext, "已记忆的单词", strings, new OnSelectListener() {
                        @Override
                        public void onSelect(final int position, String text) {
                            YYSDK.getInstance().showSure(mContext, "是否要移出已记忆的词库？", "", "取消", "确定", true, true, new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Deletes by the word's English text through delByID.
                                    RememberBeanSqlUtil.getInstance().delByID(newDoneList.get(position).getEnglish());
                                    onResume();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.id_word:
                // Shows the Chinese meaning and speaks the English word slowly.
                if (todoBeanList.size() != 0) {
                    mIdChinese.setVisibility(View.VISIBLE);
                    TTSUtil.startSlow(mContext, todoBeanList.get(Num).getEnglish());
                    // The English word plays slowly first and the Chinese of the tapped card
                    // follows 1500 ms later.
                    final String chinese = todoBeanList.get(Num).getChinese();
                    HandlerUtil.start(1500, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean ok) {
                            TTSUtil.startNormal(mContext, chinese);
                        }
                    });
                }
                break;
            // Moves to the next card without saving anything. On the last index it only shows a
            // toast; for example, with 5 cards and Num 4 it stays on card 4. showList hides this
            // button when the to-do list is empty.
            case R.id.id_forget:
                if (Num == todoBeanList.size() - 1) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一个单词啦！");
                } else {
                    Num++;
                    mIdChinese.setVisibility(View.GONE);
                    mIdEnglish.setText(todoBeanList.get(Num).getEnglish());
                    mIdChinese.setText(todoBeanList.get(Num).getChinese());
                }
                break;
            // Saves the current word as remembered, then moves to the next card with its Chinese
            // hidden. On the last card it stays there and shows a toast. onResume then redraws the
            // counts.
            case R.id.id_konw:
                if (Num == todoBeanList.size()) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一个单词啦！");
                } else {
                    String id = TimeUtils.createID();
                    RememberBean bean = new RememberBean(null, todoBeanList.get(Num).getEnglish(),
                            todoBeanList.get(Num).getChinese(), todoBeanList.get(Num).getGrade(), id);
                    RememberBeanSqlUtil.getInstance().add(bean);
                    if (Num == todoBeanList.size() - 1) {
                        mIdChinese.setVisibility(View.GONE);
                        YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一个单词啦！");
                    } else {
                        Num++;
                        mIdChinese.setVisibility(View.GONE);
                        mIdEnglish.setText(todoBeanList.get(Num).getEnglish());
                        mIdChinese.setText(todoBeanList.get(Num).getChinese());
                    }
                    onResume();
                }
                break;
            // Deletes the remembered rows for Type, then showList rebuilds the to-do list from
            // every word and puts Num back to 0.
            case R.id.id_reset:
                List<RememberBean> readList = RememberBeanSqlUtil.getInstance().searchAll();
                for (RememberBean bean : readList) {
                    if (bean.getType().equals(Type)) {
                        RememberBeanSqlUtil.getInstance().delByType(Type);
                    }
                }
                showList(Type);
                break;
        }
    }

    /**
     * The parameter shadows the Type field. When the list is empty it sets Num to 0 and shows a
     * toast but leaves the lists and views as they were.
     */
    private void showList(String Type) {
        Num = 0;
        searchList = WordBeanSqlUtil.getInstance().searchList(Type);
        AllSize = searchList.size();
        if (AllSize == 0) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "该词库正在更新中！");
        } else {
            // Assigns a new list instead of clearing the old one, so any earlier reference to the
            // old list is not changed.
            todoBeanList = new ArrayList<>();
            for (WordBean bean : searchList) {
                String id = bean.getEnglish();
                RememberBean oneItem = RememberBeanSqlUtil.getInstance().searchOne(id);
                if (oneItem == null) {
                    todoBeanList.add(bean);
                }
            }
            TodoSize = todoBeanList.size();

            doneBeanList = RememberBeanSqlUtil.getInstance().searchList(Type);
            DoneSize = doneBeanList.size();

            mIdNum.setText(DoneSize + "/" + AllSize);
            mIdProgressNo.SetCurrent(100 * (TodoSize) / AllSize);
            mIdProgressYes.SetCurrent(100 * (DoneSize) / AllSize);
            mIdChinese.setVisibility(View.GONE);
            // With words left, it shows the first card with its meaning hidden and offers forget
            // and know. Otherwise it shows the red completion text and the reset button.
            if (todoBeanList.size() != 0) {
                mIdEnglish.setText(todoBeanList.get(Num).getEnglish());
                mIdChinese.setText(todoBeanList.get(Num).getChinese());
                mIdReset.setVisibility(View.GONE);
                mIdChinese.setVisibility(View.GONE);
                mIdForget.setVisibility(View.VISIBLE);
                mIdKonw.setVisibility(View.VISIBLE);
            } else {
                mIdChinese.setVisibility(View.VISIBLE);
                mIdReset.setVisibility(View.VISIBLE);
                mIdEnglish.setText("");
                mIdChinese.setText("太棒了！\n所有单词已记完");
                mIdChinese.setTextColor(Color.RED);
                mIdForget.setVisibility(View.GONE);
                mIdKonw.setVisibility(View.GONE);
            }
            // The menu text shows the total word count of the list, as a string.
            mIdTitleBar.setMenu("" + AllSize);
            mIdTitleBar.setTitle(Type);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;//获取activity
        mContext = activity;
    }


    /**
     * Returns the activity stored in onAttach, or null before the first attach.
     */
    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the view binder's unbind.
        ButterKnife.unbind(this);
    }
}
