/*
 * Shows a learning screen whose content depends on a chosen topic: the alphabet topic fills the
 * grid with 26 letter tiles and a play/stop pair, and any other topic fills it with words read
 * from WordBeanSqlUtil. The title bar menu opens the topic list, sometimes after an ad; choosing a
 * topic stores it in Type and reruns onStart to rebuild the grid. Tapping a letter opens a dialog
 * that steps through letters using the shared Num counter, showing each image and queuing its
 * sound on the shared handler. Tapping a word reveals its Chinese text, speaks both words, and its
 * heart toggles the favourite record in StoreBeanSqlUtil.
 */
package com.brabevel.word.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevel.word.AD.ADSDK;
import com.brabevel.word.Bean.PinYinVoice;
import com.brabevel.word.Bean.StoreBean;
import com.brabevel.word.Bean.StoreBeanSqlUtil;
import com.brabevel.word.Bean.WordBean;
import com.brabevel.word.Bean.WordBeanSqlUtil;
import com.brabevel.word.R;
import com.brabevel.word.Util.HandlerUtil;
import com.brabevel.word.Util.MediaUtils;
import com.brabevel.word.Util.TTSUtil;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Every dialog, adapter, media and speech call here uses mContext, which the Context constructor
 * sets and onAttach sets again, also for a fragment the system recreates with the no-arg one.
 */
@SuppressLint("ValidFragment")
public class TypeFragment extends Fragment {


    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_gridview)
    GridView mIdGridview;
    @Bind(R.id.id_start)
    TextView mIdStart;
    @Bind(R.id.id_stop)
    TextView mIdStop;
    @Bind(R.id.id_partone)
    LinearLayout mIdPartone;
    @Bind(R.id.id_gridview2)
    GridView mIdGridview2;
    @Bind(R.id.id_parttwo)
    RelativeLayout mIdParttwo;


    /**
     * Current topic. The initial value selects the alphabet branch of onStart; any other value
     * becomes the query key for searchListType and part of the title.
     */
    private String Type = "26个英文字母";
    private Context mContext;


    @SuppressLint("ValidFragment")
    public TypeFragment(Context context) {
        mContext = context;
    }


    @SuppressLint("ValidFragment")
    public TypeFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes from the XML are not resolved
        // against container.
        View view = inflater.inflate(R.layout.fragment_type, null);
        // Must run before the title bar listener below is set, because mIdTitleBar stays null
        // until bound.
        ButterKnife.bind(this, view);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                // When ADSDK.isCheck is set, the list opens directly and no ad is considered.
                if (ADSDK.isCheck) {
                    showList();//打开列表
                } else {
                    // 五分之一的概率先展示广告
                    int show = (int) (Math.random() * 5 + 1);
                    // Math.random() lies in [0,1), so the expression spans [1,6) and the cast
                    // yields 1 to 5 evenly. For example, 0.15 gives 1.75, which casts to 1 and
                    // takes the ad path.
                    if (show == 1) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean isFinish) {
                                // The list opens from the ad's finish callback whatever isFinish
                                // reports, so on this path the menu waits for the ad first.
                                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isFinish) {
                                        showList();
                                    }
                                });
                            }
                        });

                    } else {
                        showList();
                    }

                }
            }
        });
        return view;
    }

    /**
     * 显示列表
     */
    private void showList() {
        // These labels double as Type values: the first must equal the string onStart compares
        // against, and the rest are passed unchanged to searchListType.
        String strs[] = {"26个英文字母", "动物类", "食物类", "水果蔬菜", "数字类", "颜色类", "人物称谓",
                "交通工具", "日常用品", "时间类", "天气类", "体育运动", "人体结构", "国家城市类"};
        YYSDK.getInstance().showBottomListMenu(mContext, "请选择专题", strs, new OnSelectListener() {
            @Override
            public void onSelect(int position, String bean) {
                Type = bean;
                // Calls the lifecycle method directly to rebuild the views for the new Type, which
                // also runs super.onStart again.
                onStart();   //显示
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Alphabet branch: shows the play button, hides stop and the second part, and fills the
        // grid with letter tiles.
        if (Type.equals("26个英文字母")) {
            mIdStart.setVisibility(View.VISIBLE);
            mIdStop.setVisibility(View.GONE);
            mIdGridview.setVisibility(View.VISIBLE);
            mIdParttwo.setVisibility(View.GONE);
            mIdTitleBar.setTitle(Type);
            showABC();
        } else {
            // Word topics hide both play and stop, so the abc track can't be started from this
            // state; mIdGridview's visibility is left unchanged.
            mIdStart.setVisibility(View.GONE);
            mIdStop.setVisibility(View.GONE);
            mIdParttwo.setVisibility(View.GONE);
            List<WordBean> list = WordBeanSqlUtil.getInstance().searchListType(Type);
            MyAdapterE adapterE = new MyAdapterE(list);
            // Set here too, so an empty result still shows this topic's name and count.
            mIdTitleBar.setTitle(Type + "：" + list.size());
            mIdGridview.setAdapter(adapterE);
        }
    }

    /**
     * 显示字母表
     */
    private void showABC() {
        // Each tile's third value becomes Num in showTime and must match its branches. For
        // example, tapping B sets Num to 2, which shows R.drawable.b and plays R.raw.bb.
        List<PinYinVoice> list = new ArrayList<>();
        list.add(new PinYinVoice("A", "a", 1));
        list.add(new PinYinVoice("B", "b", 2));
        list.add(new PinYinVoice("C", "c", 3));
        list.add(new PinYinVoice("D", "d", 4));
        list.add(new PinYinVoice("E", "e", 5));
        list.add(new PinYinVoice("F", "f", 6));
        list.add(new PinYinVoice("G", "g", 7));
        list.add(new PinYinVoice("H", "h", 8));
        list.add(new PinYinVoice("I", "i", 9));
        list.add(new PinYinVoice("J", "j", 10));
        list.add(new PinYinVoice("K", "k", 11));
        list.add(new PinYinVoice("L", "l", 12));
        list.add(new PinYinVoice("M", "m", 13));
        list.add(new PinYinVoice("N", "n", 14));
        list.add(new PinYinVoice("O", "o", 15));
        list.add(new PinYinVoice("P", "p", 16));
        list.add(new PinYinVoice("Q", "q", 17));
        list.add(new PinYinVoice("R", "r", 18));
        list.add(new PinYinVoice("S", "s", 19));
        list.add(new PinYinVoice("T", "t", 20));
        list.add(new PinYinVoice("U", "u", 21));
        list.add(new PinYinVoice("V", "v", 22));
        list.add(new PinYinVoice("W", "w", 23));
        list.add(new PinYinVoice("X", "x", 24));
        list.add(new PinYinVoice("Y", "y", 25));
        list.add(new PinYinVoice("Z", "z", 26));
        MyAdapter adapter = new MyAdapter(list);
        mIdGridview.setAdapter(adapter);
    }


    @OnClick({R.id.id_start, R.id.id_stop})
    public void onViewClicked(View view) {
        // Both buttons reach this method through the ViewBinder's listeners and are told apart by
        // id.
        switch (view.getId()) {
            //播放
            case R.id.id_start:
                // Start and stop swap visibility, so only the button that applies to the current
                // playback state can be pressed.
                MediaUtils.startOne(mContext, R.raw.abc);
                mIdStart.setVisibility(View.GONE);
                mIdStop.setVisibility(View.VISIBLE);
                break;
            //停止
            case R.id.id_stop:
                MediaUtils.stop();
                mIdStart.setVisibility(View.VISIBLE);
                mIdStop.setVisibility(View.GONE);
                break;
        }
    }

    private Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the activity for getMyActivity and replaces mContext, so later dialogs and
        // adapters use the attached activity.
        mActivity = activity;
        mContext = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields through the ViewBinder's unbind, pairing with the bind in
        // onCreateView.
        ButterKnife.unbind(this);
    }

    //字母适配器
    private class MyAdapter extends BaseAdapter {
        /**
         * Holds the list passed in; rows read it by position in getView.
         */
        List<PinYinVoice> englishList;

        public MyAdapter(List<PinYinVoice> list) {
            englishList = list;
        }

        @Override
        public int getCount() {
            return englishList.size();
        }

        @Override
        public Object getItem(int i) {
            // Rows are built straight from englishList in getView, so nothing in this class reads
            // getItem or getItemId.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view argument is not reused, so
            // each row gets fresh listeners.
            View itemView = View.inflate(mContext, R.layout.item_pinyin, null);
            final PinYinVoice english = englishList.get(i);
            TextView idTitle = (TextView) itemView.findViewById(R.id.id_title);
            TextView idWord = (TextView) itemView.findViewById(R.id.id_word);
            idTitle.setText(english.getTitle());
            idWord.setText(english.getWord());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Seeds the shared Num with the tapped letter's position, so the dialog opens
                    // on that letter.
                    Num = english.getNum();
                    showDialog();

                }
            });

            return itemView;
        }
    }

    /**
     * Current letter in the dialog, meant to stay within 1 to 26. It is shared by the step buttons
     * and showTime, which pulls values outside that range back in.
     */
    private int Num;

    /**
     * Holds the pending plays of the letter shown, so stepping or closing can drop them.
     */
    private final Handler handler = new Handler();

    private void showDialog() {
        // A new dialog is built on each tap, but its buttons all work on the shared Num and
        // handler.
        View vPopWindow = LayoutInflater.from(mContext).inflate(R.layout.dialog_shengmu, null, false);
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(vPopWindow).create();
        // Not cancelable, so the close icon is the way out, and that path also stops media and
        // drops queued plays.
        dialog.setCancelable(false);
        ImageView iv_cancel = (ImageView) vPopWindow.findViewById(R.id.id_close);
        ImageView iv_show = (ImageView) vPopWindow.findViewById(R.id.id_img);
        View mIdUp = vPopWindow.findViewById(R.id.id_up);
        View mIdNext = vPopWindow.findViewById(R.id.id_next);
        // The first letter is shown and its plays are queued before the dialog appears.
        showTime(iv_show);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MediaUtils.stop();
                handler.removeCallbacksAndMessages(null);
                dialog.dismiss();
            }
        });

        mIdUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The step is applied to Num before showTime checks it. For example, pressing
                // previous on A makes Num 0, which showTime resets to 1 with a spoken notice.
                Num--;
                showTime(iv_show);
            }
        });

        mIdNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Num++;
                showTime(iv_show);
            }
        });


        dialog.show();

    }


    /**
     * 显示当前字母的图片并播放读音
     */
    private void showTime(ImageView view) {
        // Values 1 to 26 each pick a fixed image and sound. Values outside that range are clamped
        // and a notice is spoken, while the image and any plays still queued are left as they
        // were. For example, next on Z gives 27, which is reset to 26 with no new sound queued.
        if (Num == 1) {
            showModel(view, R.drawable.a, R.raw.aa);
        } else if (Num == 2) {
            showModel(view, R.drawable.b, R.raw.bb);
        } else if (Num == 3) {
            showModel(view, R.drawable.c, R.raw.cc);
        } else if (Num == 4) {
            showModel(view, R.drawable.d, R.raw.ddd);
        } else if (Num == 5) {
            showModel(view, R.drawable.e, R.raw.ee);
        } else if (Num == 6) {
            showModel(view, R.drawable.f, R.raw.ff);
        } else if (Num == 7) {
            showModel(view, R.drawable.g, R.raw.gg);
        } else if (Num == 8) {
            showModel(view, R.drawable.h, R.raw.hh);
        } else if (Num == 9) {
            showModel(view, R.drawable.i, R.raw.ii);
        } else if (Num == 10) {
            showModel(view, R.drawable.j, R.raw.jj);
        } else if (Num == 11) {
            showModel(view, R.drawable.k, R.raw.kk);
        } else if (Num == 12) {
            showModel(view, R.drawable.l, R.raw.ll);
        } else if (Num == 13) {
            showModel(view, R.drawable.m, R.raw.mm);

        } else if (Num == 14) {
            showModel(view, R.drawable.n, R.raw.nn);
        } else if (Num == 15) {
            showModel(view, R.drawable.o, R.raw.oo);

        } else if (Num == 16) {
            showModel(view, R.drawable.p, R.raw.pp);

        } else if (Num == 17) {
            showModel(view, R.drawable.q, R.raw.qq);
        } else if (Num == 18) {
            showModel(view, R.drawable.r, R.raw.rr);
        } else if (Num == 19) {
            showModel(view, R.drawable.s, R.raw.ss);
        } else if (Num == 20) {
            showModel(view, R.drawable.t, R.raw.tt);
        } else if (Num == 21) {
            showModel(view, R.drawable.u, R.raw.uu);
        } else if (Num == 22) {
            showModel(view, R.drawable.v, R.raw.vv);
        } else if (Num == 23) {
            showModel(view, R.drawable.w, R.raw.ww);
        } else if (Num == 24) {
            showModel(view, R.drawable.x, R.raw.xx);
        } else if (Num == 25) {
            showModel(view, R.drawable.y, R.raw.yy);
        } else if (Num == 26) {
            showModel(view, R.drawable.z, R.raw.zz);
        } else if (Num > 26) {
            Num = 26;
            TTSUtil.startNormal(mContext, "这已经是最后一个字母了");
        } else if (Num < 1) {
            Num = 1;
            TTSUtil.startNormal(mContext, "这是第一个字母");
        }
    }

    private void showModel(ImageView view, int imageID, final int voiceID) {
        view.setImageResource(imageID);
        // The earlier letter's plays still pending are dropped first.
        handler.removeCallbacksAndMessages(null);
        // Queues three plays at delays of 1500 * i, that is 0, 1500 and 3000 ms, so the sound
        // repeats three times unless the queue is cleared first.
        for (int i = 0; i < 3; i++) {
            // The Handler was made on the UI thread with the fragment, so the plays run there.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // voiceID is declared final so this Runnable can capture it.
                    MediaUtils.startOne(mContext, voiceID);//播放提示音
                }
            }, 1500 * i);

        }


    }


    //英文适配器
    private class MyAdapterE extends BaseAdapter {
        List<WordBean> englishBeanList;

        public MyAdapterE(List<WordBean> list) {
            englishBeanList = list;
        }

        @Override
        public int getCount() {
            return englishBeanList.size();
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
            // Like MyAdapter, a fresh row is inflated per call, so the favourite icon is re-read
            // from the store each time a row is drawn.
            View itemView = View.inflate(mContext, R.layout.item_word, null);
            final WordBean english = englishBeanList.get(i);
            final ImageView iv_img = (ImageView) itemView.findViewById(R.id.id_img);
            View idStore = itemView.findViewById(R.id.id_store);
            final TextView tv_en = (TextView) itemView.findViewById(R.id.id_english);
            final TextView tv_cn = (TextView) itemView.findViewById(R.id.id_chinese);
            final String English = english.getEnglish();
            final String Chinese = english.getChinese();
            tv_en.setText(English);
            // Resets the title each time a row is drawn; for a given list it gets the same topic
            // name and count every time.
            mIdTitleBar.setTitle(Type + "：" + englishBeanList.size());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Chinese text appears only after a tap. The English word is spoken slowly
                    // first, and the Chinese is spoken from the HandlerUtil callback, which is
                    // given 1500.
                    tv_cn.setText(Chinese);
                    TTSUtil.startSlow(mContext, English);//发音
                    HandlerUtil.start(1500, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean isFinish) {
                            TTSUtil.startNormal(mContext, Chinese);//发音
                        }
                    });

                }
            });

            // The icon shows whether the store held a record for this English word when the row
            // was drawn.
            StoreBean searchOne = StoreBeanSqlUtil.getInstance().searchOne(English);
            if (searchOne != null) {
                iv_img.setImageResource(R.drawable.love2);
            } else {
                iv_img.setImageResource(R.drawable.love1);
            }

            idStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks the word up again at click time instead of reusing the draw-time
                    // result, so a change made since the row was drawn still picks the matching
                    // dialog.
                    StoreBean searchOne = StoreBeanSqlUtil.getInstance().searchOne(English);
                    if (searchOne != null) {
                        YYSDK.getInstance().showSure(mContext, "是否移出收藏？", "",
                                "取消", "确定", true, true, new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Removal is keyed by the English word, the same key that
                                        // searchOne looks up.
                                        StoreBeanSqlUtil.getInstance().delByID(English);
                                        iv_img.setImageResource(R.drawable.love1);
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    } else {
                        YYSDK.getInstance().showSure(mContext, "是否添加到收藏？", "",
                                "取消", "确定", true, true, new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Only the English and Chinese text are stored; the other
                                        // three arguments are null.
                                        StoreBean storeBean = new StoreBean(null, English, Chinese, null, null);
                                        StoreBeanSqlUtil.getInstance().add(storeBean);
                                        // Updates this row's icon in place instead of rebuilding
                                        // the grid.
                                        iv_img.setImageResource(R.drawable.love2);
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                }
            });

            return itemView;
        }
    }
}
