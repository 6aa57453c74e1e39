/*
 * Shows a grid of vocabulary words that can be filtered by school level, spoken aloud and saved as
 * favourites. onCreateView checks the dated download records: if there are none, or the newest is
 * seven or more days old, downDialog offers a fresh download through searchList and then downFile.
 * Otherwise the words come from the local database. allList holds every loaded word and newList
 * the subset on screen; each filter rebuilds newList from allList, updates the title bar and sets
 * a new MyAdapter, sometimes only after an ad. Each cell speaks its English and then its Chinese
 * when tapped, and its heart button toggles a favourite record.
 */
package com.brabevel.word.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevel.word.AD.ADSDK;
import com.brabevel.word.Bean.DayBean;
import com.brabevel.word.Bean.DayBeanSqlUtil;
import com.brabevel.word.Bean.StoreBean;
import com.brabevel.word.Bean.StoreBeanSqlUtil;
import com.brabevel.word.Bean.WordBean;
import com.brabevel.word.Bean.WordBeanSqlUtil;
import com.brabevel.word.MyActivity.SearchActivity;
import com.brabevel.word.R;
import com.brabevel.word.Util.ArrayGson;
import com.brabevel.word.Util.HandlerUtil;
import com.brabevel.word.Util.TTSUtil;
import com.brabevel.word.Util.TimeUtils;
import com.brabevel.yyosssdklibrary.SDK.YYOSSSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.Call;

/**
 * Lint's ValidFragment check is suppressed because a public constructor with arguments exists
 * beside the empty one that the system uses to recreate fragments.
 */
@SuppressLint("ValidFragment")
public class WordFragment extends Fragment {


    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_primary)
    TextView mIdPrimary;
    @Bind(R.id.id_junior)
    TextView mIdJunior;
    @Bind(R.id.id_senior)
    TextView mIdSenior;
    @Bind(R.id.id_gaokao)
    TextView mIdGaokao;
    @Bind(R.id.id_siliuji)
    TextView mIdSiliuji;
    private Context mContext;
    @Bind(R.id.id_gridview)
    GridView mIdGridview;
    @Bind(R.id.id_all)
    TextView mIdAll;

    /**
     * Set only in onAttach and read only by getMyActivity, so it is null before the fragment is
     * attached.
     */
    private Activity mActivity;

    @SuppressLint("ValidFragment")
    public WordFragment() {

    }

    /**
     * Every inflate, intent, dialog and ad call in this class reads mContext. This constructor
     * assigns it, and onAttach assigns it again for a fragment recreated by the system.
     */
    @SuppressLint("ValidFragment")
    public WordFragment(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Every word loaded from the database or from the download. The filters only read it and build
     * their results in newList.
     */
    private List<WordBean> allList = new ArrayList<>();
    /**
     * The words currently shown in the grid. Each filter replaces it with a new list, so the menu
     * toast and the delayed ad callbacks read whichever list was built most recently.
     */
    private List<WordBean> newList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_word, null);
        // Binding must run before the code below touches mIdTitleBar or mIdGridview, because
        // WordFragment$$ViewBinder fills those fields.
        ButterKnife.bind(this, rootView);

        //查询,是否需要下载
        List<DayBean> dayList = DayBeanSqlUtil.getInstance().searchList("单词");
        // An empty list means no download has been recorded under the word tag, so a download is
        // offered.
        int listDay = dayList.size();
        boolean isDownDB = false;
        if (listDay == 0) {
            isDownDB = true;
        } else {
            //查询最后一条数据
            String time1 = TimeUtils.createID().substring(0, 8);
            // The last record in the returned list is the reference date.
            DayBean dayBean = dayList.get(listDay - 1);
            String time2 = dayBean.time.substring(0, 8);
            // For example, a record from eight days ago gives 8, and since 8 >= 7 a download is
            // offered. A record from six days ago gives 6, so the local words are used.
            double dayNum = AccountDay(time2, time1);
            if ((int) dayNum >= 7) {
                isDownDB = true;
            } else {
                isDownDB = false;
            }
        }
        // When a download is offered, the grid stays empty until downFile or the dialog's cancel
        // path fills it.
        if (isDownDB) {
            downDialog();
        } else {
            // Without a download, the full list comes from the database and the first view shows
            // third-grade first-term words, matching the title set below.
            allList = WordBeanSqlUtil.getInstance().searchAll();
            newList = new ArrayList<WordBean>();
            for (WordBean bean : allList) {
                if (bean.getGrade().equals("小学三年级上")) {
                    newList.add(bean);
                }
            }
            mIdTitleBar.setTitle("三年级上");
            mIdTitleBar.setMenu(newList.size() + "");
            MyAdapter myAdapter = new MyAdapter(newList);
            mIdGridview.setAdapter(myAdapter);
        }


        // Back opens SearchActivity instead of leaving. The menu click reports the size of
        // newList, the same count the menu label displays.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, SearchActivity.class);
                startActivity(intent);
            }

            @Override
            public void onMenuClick(View view) {
                YYSDK.toast(YYSDK.YToastEnum.success, "当前共有单词：" + newList.size() + "个");
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each branch shows the pressed button with bg, resets the other five to bg_white and then
     * filters. Primary, junior and senior open a grade picker through choseGrade; gaokao, siliuji
     * and all filter allList directly.
     */
    @OnClick({R.id.id_primary, R.id.id_junior, R.id.id_senior, R.id.id_gaokao, R.id.id_siliuji, R.id.id_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_primary:
                mIdPrimary.setBackgroundResource(R.drawable.bg);
                mIdJunior.setBackgroundResource(R.drawable.bg_white);
                mIdSenior.setBackgroundResource(R.drawable.bg_white);
                mIdGaokao.setBackgroundResource(R.drawable.bg_white);
                mIdSiliuji.setBackgroundResource(R.drawable.bg_white);
                mIdAll.setBackgroundResource(R.drawable.bg_white);

                // choseGrade compares the picked name with each word's grade using equals, so
                // these strings must match the stored grade values exactly.
                String[] primary = new String[]{"小学三年级上", "小学三年级下", "小学四年级上", "小学四年级下", "小学五年级上", "小学五年级下", "小学六年级上", "小学六年级下"};
                choseGrade(primary);
                break;
            case R.id.id_junior:
                mIdPrimary.setBackgroundResource(R.drawable.bg_white);
                mIdJunior.setBackgroundResource(R.drawable.bg);
                mIdSenior.setBackgroundResource(R.drawable.bg_white);
                mIdGaokao.setBackgroundResource(R.drawable.bg_white);
                mIdSiliuji.setBackgroundResource(R.drawable.bg_white);
                mIdAll.setBackgroundResource(R.drawable.bg_white);
                String[] junior = new String[]{"初中一年级", "初中二年级", "初中三年级"};
                choseGrade(junior);
                break;
            case R.id.id_senior:
                mIdPrimary.setBackgroundResource(R.drawable.bg_white);
                mIdJunior.setBackgroundResource(R.drawable.bg_white);
                mIdSenior.setBackgroundResource(R.drawable.bg);
                mIdGaokao.setBackgroundResource(R.drawable.bg_white);

                mIdSiliuji.setBackgroundResource(R.drawable.bg_white);
                mIdAll.setBackgroundResource(R.drawable.bg_white);
                String[] senior = new String[]{"高中一年级", "高中二年级", "高中三年级"};
                choseGrade(senior);
                break;
            case R.id.id_gaokao:
                mIdPrimary.setBackgroundResource(R.drawable.bg_white);
                mIdJunior.setBackgroundResource(R.drawable.bg_white);
                mIdSenior.setBackgroundResource(R.drawable.bg_white);
                mIdGaokao.setBackgroundResource(R.drawable.bg);
                mIdSiliuji.setBackgroundResource(R.drawable.bg_white);
                mIdAll.setBackgroundResource(R.drawable.bg_white);

                // A new list is built, so an adapter still showing the previous newList is not
                // changed underneath it.
                newList = new ArrayList<>();
                for (WordBean bean : allList) {
                    String grade = bean.getGrade();
                    // This keeps every word except the four third- and fourth-grade primary terms.
                    if (!(grade.equals("小学三年级上") ||
                            grade.equals("小学三年级下") ||
                            grade.equals("小学四年级上") ||
                            grade.equals("小学四年级下"))) {
                        newList.add(bean);
                    }
                }
                mIdTitleBar.setTitle("高考");
                mIdTitleBar.setMenu(newList.size() + "");
                // When ADSDK.isCheck is set, the grid updates at once and no ad is considered.
                if (ADSDK.isCheck) {
                    MyAdapter myAdapter = new MyAdapter(newList);
                    mIdGridview.setAdapter(myAdapter);
                } else {
                    // Math.random() is in [0,1); times 4 and truncated gives 0 to 3, plus 1 gives
                    // 1 to 4. The result equals 1 one time in four, and only then is an ad shown.
                    boolean isAD = ((int) (Math.random() * 4) + 1 == 1);
                    if (isAD) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                        // The toast stays visible for a one-second delay before the ad. The grid
                        // is filled only from the ad's finish callback, whatever isFinish reports.
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean isOK) {
                                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isFinish) {
                                        MyAdapter myAdapter = new MyAdapter(newList);
                                        mIdGridview.setAdapter(myAdapter);
                                    }
                                });
                            }
                        });
                    } else {
                        MyAdapter myAdapter = new MyAdapter(newList);
                        mIdGridview.setAdapter(myAdapter);
                    }
                }
                break;
            case R.id.id_siliuji:
                mIdPrimary.setBackgroundResource(R.drawable.bg_white);
                mIdJunior.setBackgroundResource(R.drawable.bg_white);
                mIdSenior.setBackgroundResource(R.drawable.bg_white);
                mIdGaokao.setBackgroundResource(R.drawable.bg_white);
                mIdSiliuji.setBackgroundResource(R.drawable.bg);
                mIdAll.setBackgroundResource(R.drawable.bg_white);
                newList = new ArrayList<>();
                for (WordBean bean : allList) {
                    String grade = bean.getGrade();
                    // Stricter than the gaokao filter: all eight primary terms are dropped, not
                    // just the third- and fourth-grade ones.
                    if (!(grade.equals("小学三年级上") ||
                            grade.equals("小学三年级下") ||
                            grade.equals("小学四年级上") ||
                            grade.equals("小学四年级下") ||
                            grade.equals("小学五年级上") ||
                            grade.equals("小学五年级下") ||
                            grade.equals("小学六年级上") ||
                            grade.equals("小学六年级下"))) {
                        newList.add(bean);
                    }
                }
                mIdTitleBar.setTitle("四六级");
                mIdTitleBar.setMenu(newList.size() + "");
                if (ADSDK.isCheck) {
                    MyAdapter myAdapter = new MyAdapter(newList);
                    mIdGridview.setAdapter(myAdapter);
                } else {
                    // The same one-in-four chance as the gaokao branch.
                    boolean isAD = ((int) (Math.random() * 4) + 1 == 1);
                    if (isAD) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean isOK) {
                                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isFinish) {
                                        MyAdapter myAdapter = new MyAdapter(newList);
                                        mIdGridview.setAdapter(myAdapter);

                                    }
                                });
                            }
                        });
                    } else {
                        MyAdapter myAdapter = new MyAdapter(newList);
                        mIdGridview.setAdapter(myAdapter);
                    }
                }
                break;
            case R.id.id_all:
                mIdPrimary.setBackgroundResource(R.drawable.bg_white);
                mIdJunior.setBackgroundResource(R.drawable.bg_white);
                mIdSenior.setBackgroundResource(R.drawable.bg_white);
                mIdGaokao.setBackgroundResource(R.drawable.bg_white);
                mIdSiliuji.setBackgroundResource(R.drawable.bg_white);
                mIdAll.setBackgroundResource(R.drawable.bg);
                newList = new ArrayList<>();
                // This filter tests type, not grade: phrases and sentences are dropped and words
                // of every grade are kept.
                for (WordBean bean : allList) {
                    String type = bean.getType();
                    if (!(type.equals("短语") || type.equals("句子"))) {
                        newList.add(bean);
                    }
                }
                mIdTitleBar.setTitle("全部单词");
                mIdTitleBar.setMenu(newList.size() + "");
                if (ADSDK.isCheck) {
                    MyAdapter myAdapter = new MyAdapter(newList);
                    mIdGridview.setAdapter(myAdapter);
                } else {
                    // Here the range is 1 to 3, so an ad comes one time in three, more often than
                    // in the other filters.
                    boolean isAD = ((int) (Math.random() * 3) + 1 == 1);
                    if (isAD) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean isOK) {
                                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isFinish) {
                                        MyAdapter myAdapter = new MyAdapter(newList);
                                        mIdGridview.setAdapter(myAdapter);
                                    }
                                });
                            }
                        });
                    } else {
                        MyAdapter myAdapter = new MyAdapter(newList);
                        mIdGridview.setAdapter(myAdapter);
                    }
                }
                break;
        }
    }

    /**
     * Keeps the list it is given and reads it on every call. Because each filter assigns a new
     * newList, an adapter keeps the list it was built with.
     */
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
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row, so the listeners and heart state set below always
            // belong to this position.
            View view = View.inflate(mContext, R.layout.item_word, null);
            final WordBean bean = wordBeanList.get(position);
            TextView mIdEnglish = (TextView) view.findViewById(R.id.id_english);
            final TextView mIdChinese = (TextView) view.findViewById(R.id.id_chinese);
            View mIdStore = view.findViewById(R.id.id_store);
            final ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);


            final String english = bean.getEnglish();
            final String chinese = bean.getChinese();
            final String type = bean.getType();
            final String grade = bean.getGrade();
            mIdEnglish.setText(english);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mIdChinese is filled only on tap, not when the row is built, and it keeps
                    // the text afterwards.
                    mIdChinese.setText(chinese);
                    // The English is spoken at the slow rate. Two seconds later the Chinese is
                    // spoken at normal rate.
                    TTSUtil.startSlow(mContext, english);
                    HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean isOK) {
                            TTSUtil.startNormal(mContext, chinese);
                        }
                    });

                }
            });


            // The heart shows whether a favourite keyed by this English word exists: love2 if it
            // is stored, love1 if not.
            StoreBean storeBean = StoreBeanSqlUtil.getInstance().searchOne(english);
            if (storeBean != null) {
                mIdImg.setImageResource(R.drawable.love2);
            } else {
                mIdImg.setImageResource(R.drawable.love1);
            }
            mIdStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record is looked up again at click time, because an earlier confirm on
                    // this row may have added or removed it after the row was built.
                    StoreBean storeBean = StoreBeanSqlUtil.getInstance().searchOne(english);
                    if (storeBean != null) {
                        YYSDK.getInstance().showSure(mContext,
                                "是否移出收藏？",
                                "",
                                "取消",
                                "确定",
                                true,
                                true,
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Removal uses the English word, the same key that
                                        // searchOne looks up.
                                        StoreBeanSqlUtil.getInstance().delByID(english);
                                        mIdImg.setImageResource(R.drawable.love1);
                                    }
                                },
                                new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                });

                    } else {
                        YYSDK.getInstance().showSure(mContext,
                                "是否添加到收藏？",
                                "",
                                "取消",
                                "确定",
                                true,
                                true,
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The favourite copies this word's English, Chinese, type
                                        // and grade.
                                        StoreBean bean = new StoreBean(null, english, chinese, type, grade);
                                        StoreBeanSqlUtil.getInstance().add(bean);
                                        mIdImg.setImageResource(R.drawable.love2);
                                    }
                                },
                                new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                }
            });
            return view;
        }
    }

    /**
     * Confirm starts the remote file lookup. Cancel falls back to the words already in the local
     * database.
     */
    private void downDialog() {
        YYSDK.getInstance().showSure(mContext, "本次下载资源包需要权限，是否申请？",
                "",
                "取消",
                "确定",
                true,
                true,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //查询文件列表
                        searchList(YYOSSSDK.FileEnum.File, "english_word");
                    }
                },
                new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        //使用本地数据库中已有的单词
                        List<WordBean> allList = WordBeanSqlUtil.getInstance().searchAll();
                        // With no local words there is nothing to show, and the else branch ends
                        // the process.
                        if (allList.size() != 0) {
                            WordFragment.this.allList = allList;
                            WordBeanSqlUtil.getInstance().addList(WordFragment.this.allList);
                            // A new day record is added with the current time, so the next
                            // seven-day check in onCreateView counts from now.
                            String dayName = TimeUtils.createID();
                            DayBean dayBean = new DayBean(null, dayName, "单词");
                            DayBeanSqlUtil.getInstance().add(dayBean);
                            newList = new ArrayList<WordBean>();
                            for (WordBean bean : WordFragment.this.allList) {
                                if (bean.getGrade().equals("小学三年级上")) {
                                    newList.add(bean);
                                }
                            }
                            // The title is left as it is; only the count label and the grid
                            // change.
                            mIdTitleBar.setMenu(newList.size() + "");
                            MyAdapter myAdapter = new MyAdapter(newList);
                            mIdGridview.setAdapter(myAdapter);
                        } else {
                            //没有数据
                            System.exit(0);
                        }
                    }
                });
    }

    //time2 到 time1 相隔的天数
    private double AccountDay(String time2, String time1) {
        // Parses both yyyyMMdd strings to midnight in the default time zone. It subtracts the
        // earlier date's milliseconds from the later one's and divides by one day, truncating
        // toward zero. If time2 is later than time1, the count is negative.
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        Date mydate = null;
        try {
            date = myFormatter.parse(time2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            mydate = myFormatter.parse(time1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar calendar = new GregorianCalendar();
        GregorianCalendar myCalendar = new GregorianCalendar();
        calendar.setTime(date);
        myCalendar.setTime(mydate);
        // 24 * 60 * 60 * 1000 is 86,400,000 ms. For example, dates three days apart give
        // 259,200,000 / 86,400,000 = 3.
        long day = (myCalendar.getTimeInMillis() - calendar.getTimeInMillis()) / (24 * 60 * 60 * 1000);
        // The long day count is widened to double, and onCreateView casts it back to int.
        return day;
    }


    /**
     * Shows the given grade names in a bottom menu. The chosen name is matched exactly against
     * each word's grade to build newList.
     */
    private void choseGrade(String[] grade) {
        YYSDK.getInstance().showBottomListMenu(mContext, "请选择年级", grade, new OnSelectListener() {
            @Override
            public void onSelect(int index, String name) {
                newList = new ArrayList<WordBean>();
                for (WordBean bean : allList) {
                    if (bean.getGrade().equals(name)) {
                        newList.add(bean);
                    }
                }
                // substring(2) drops the two-character school prefix, so 小学三年级上 becomes 三年级上, the
                // same title onCreateView uses.
                mIdTitleBar.setTitle(name.substring(2, name.length()));
                mIdTitleBar.setMenu(newList.size() + "");
                if (ADSDK.isCheck) {
                    MyAdapter myAdapter = new MyAdapter(newList);
                    mIdGridview.setAdapter(myAdapter);
                } else {
                    // The same one-in-four ad chance and one-second delay as the direct filters.
                    boolean isAD = ((int) (Math.random() * 4) + 1 == 1);
                    if (isAD) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean isOK) {
                                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isFinish) {
                                        MyAdapter myAdapter = new MyAdapter(newList);
                                        mIdGridview.setAdapter(myAdapter);
                                    }
                                });
                            }
                        });
                    } else {
                        MyAdapter myAdapter = new MyAdapter(newList);
                        mIdGridview.setAdapter(myAdapter);
                    }
                }
            }

        });
    }

    /**
     * Looks up files under the given name in remote storage and downloads only the first match,
     * and only after storage permission is granted.
     */
    private void searchList(YYOSSSDK.FileEnum fileEnum, String fileName) {
        YYOSSSDK.getInstance().searchList(fileEnum, fileName, new YYOSSSDK.OnOssSearchListener() {
            // The body is reposted with runOnUiThread so the toasts and the permission request run
            // on the main thread. This cast requires mContext to be an Activity.
            @Override
            public void result(final boolean isSuccess, String error, final List<YYOSSSDK.FileBean> listBeans) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            if (listBeans.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                // Any matches after the first are ignored.
                                final YYOSSSDK.FileBean fileBean = listBeans.get(0);
                                final String fileUrl = fileBean.getUrl();
                                // The file is written to external storage, so downFile is called
                                // only after YYPerUtils.sd reports success.
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean isSuccess, String message) {
                                        if (isSuccess) {
                                            downFile(fileBean.getFileName(), fileUrl);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                        }
                                    }
                                });
                            }

                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }


    private void downFile(String fileName, String url) {
        // The download goes into an AAAA folder at the root of external storage. The folder is
        // created on first use so that FileCallBack can write into it.
        File sdFile = new File(Environment.getExternalStorageDirectory() + "/AAAA");
        if (!sdFile.exists()) {
            sdFile.mkdirs();
        }
        OkHttpUtils//
                .get()//
                .url(url)//
                .build()//
                .execute(new FileCallBack(sdFile.getAbsolutePath(), fileName)//
                {

                    // On failure only a toast is shown. No day record is written, so the next
                    // onCreateView offers the download again.
                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void inProgress(float progress, long total) {
                    }

                    @Override
                    public void onResponse(File file) {

                        // The downloaded JSON is read back from disk, parsed into WordBeans and
                        // replaces allList.
                        String json = readFile(file.getAbsolutePath());

                        allList = new ArrayGson().fromJsonList(json, WordBean.class);

                        // The parsed words are saved so that later launches within seven days can
                        // load them with searchAll.
                        WordBeanSqlUtil.getInstance().addList(allList);

                        //记录今天的下载日期
                        String dayName = TimeUtils.createID();
                        DayBean dayBean = new DayBean(null, dayName, "单词");
                        DayBeanSqlUtil.getInstance().add(dayBean);

                        // The grid starts on third-grade first-term words, as it does in
                        // onCreateView.
                        newList = new ArrayList<WordBean>();
                        for (WordBean bean : allList) {
                            if (bean.getGrade().equals("小学三年级上")) {
                                newList.add(bean);
                            }
                        }
                        mIdTitleBar.setMenu(newList.size() + "");
                        MyAdapter myAdapter = new MyAdapter(newList);
                        mIdGridview.setAdapter(myAdapter);
                    }
                });
    }

    /**
     * Joins every line with the line breaks removed. A missing file returns an empty string; an
     * open or read error returns null.
     */
    public static String readFile(String sdFile) {
        StringBuilder sb = new StringBuilder();
        File file = new File(sdFile);
        if (file.exists()) {
            try {
                FileInputStream instream = new FileInputStream(file);
                BufferedReader buffreader = new BufferedReader(new InputStreamReader(instream));
                String line = "";
                while ((line = buffreader.readLine()) != null) {
                    sb.append(line);
                }
                buffreader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return sb.toString();
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // getMyActivity reads this field.
        this.mActivity = context;
        this.mContext = context;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the binder's unbind, which clears the eight bound view fields after the view
        // hierarchy is gone.
        ButterKnife.unbind(this);
    }
}
