/*
 * Lists saved English–Chinese word pairs in a grid, lets the user add pairs through a dialog and
 * remove them from each cell. The rows live in the database behind StoreBeanSqlUtil. onStart
 * reloads them into allList and builds a new MyAdapter over that same list, and the title bar menu
 * shows the count. Adding and deleting both write to the database first: adding then calls onStart
 * again, while deleting edits the adapter's list in place.
 */
package com.brabevel.word.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.word.AD.ADSDK;
import com.brabevel.word.Bean.StoreBean;
import com.brabevel.word.Bean.StoreBeanSqlUtil;
import com.brabevel.word.R;
import com.brabevel.word.Util.HandlerUtil;
import com.brabevel.word.Util.TTSUtil;
import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 收藏列表
 */
@SuppressLint("ValidFragment")
public class StoreFragment extends Fragment {

    private Activity mActivity;

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_gridview)
    GridView mIdGridview;

    private Context mContext;
    /**
     * Each onStart replaces this list. The adapter holds the same list object, so removals in the
     * adapter also shrink it, and the count in the menu-click toast stays in step.
     */
    private List<StoreBean> allList = new ArrayList<>();
    @SuppressLint("ValidFragment")
    public StoreFragment(Context context) {
        mContext = context;
    }

    public StoreFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, null);
        ButterKnife.bind(this, view);
        // The back slot opens the add dialog, and the menu slot toasts the current size of
        // allList.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                AddStore();
            }

            @Override
            public void onMenuClick(View view) {
                YYSDK.toast(YYSDK.YToastEnum.success,"您当前收藏了："+allList.size()+"个词汇！");
            }

            @Override
            public void onTitleClick(View view) {

            }
        });

        // ADSDK.isCheck picks the menu image: emty when true, add when false. The menu text is set
        // separately in onStart.
        if(ADSDK.isCheck){
            mIdTitleBar.setImgMenu(R.drawable.emty);
        } else {
            mIdTitleBar.setImgMenu(R.drawable.add);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and again after each successful add, so the grid is rebuilt from the
        // database each time.
        allList = StoreBeanSqlUtil.getInstance().searchAll();

        // With no rows a toast appears, and the grid and menu count are emptied.
        if(allList.size()==0){
            YYSDK.toast(YYSDK.YToastEnum.err,"您还未收藏过任何词汇哦！");
            mIdGridview.setAdapter(new MyAdapter(allList));
            mIdTitleBar.setMenu("0");
        } else {
            // Reverses the order searchAll returned, so its last row is shown first; for rows A,
            // B, C the grid shows C, B, A.
            Collections.reverse(allList);

            MyAdapter adapter = new MyAdapter(allList);
            mIdGridview.setAdapter(adapter);

            mIdTitleBar.setMenu(allList.size()+"");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
    }

    public Activity getMyActivity(){
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 添加收藏
     */
    private void AddStore(){
        // The OnViewBack callback receives the dialog and the root of dialog_store, so the inputs
        // are looked up there and not in the fragment's layout.
        YYSDK.getInstance().showDefine(mContext, true, true, R.layout.dialog_store, new OnViewBack() {
            @Override
            public void result(final XDialog dialog, View rootView) {
                final EditText english  = rootView.findViewById(R.id.id_english);
                final EditText chinese  = rootView.findViewById(R.id.id_chinese);
                TextView sure  = rootView.findViewById(R.id.id_done);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String englishText = english.getText().toString();
                        String chineseText = chinese.getText().toString();
                        // Checks run in this order: empty English, an English word already saved
                        // (searchOne returns non-null), then empty Chinese. The first failing
                        // check shows a warning and the dialog stays open.
                        if(TextUtils.isEmpty(englishText)){
                            YYSDK.toast(YYSDK.YToastEnum.warn,"请输入英文！");
                        } else if(StoreBeanSqlUtil.getInstance().searchOne(englishText)!=null) {
                            YYSDK.toast(YYSDK.YToastEnum.warn,"词汇已存在，请重新输入！");
                        } else if(TextUtils.isEmpty(chineseText)){
                            YYSDK.toast(YYSDK.YToastEnum.warn,"请输入中文！");
                        } else {
                            // Only the English and Chinese texts are given; the other three
                            // constructor arguments are null.
                            StoreBean storeBean =new StoreBean(null,englishText,chineseText,null,null);
                            StoreBeanSqlUtil.getInstance().add(storeBean);
                            dialog.dismiss();
                            // Calling onStart directly reloads from the database, so the new pair
                            // appears where the reversal puts it and the menu count updates.
                            onStart();
                        }
                    }
                });
            }
        });
    }


    /**
     * Adapts StoreBean rows to grid cells. It keeps the caller's list without copying, so the
     * delete handler changes the list onStart created.
     */
    private class MyAdapter extends BaseAdapter {

        List<StoreBean> storeBeanList;

        public MyAdapter(List<StoreBean> storeBeanList) {
            this.storeBeanList = storeBeanList;
        }

        @Override
        public int getCount() {
            return storeBeanList.size();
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

            // A new cell is inflated on each call and the passed view is not reused, so no text or
            // listener carries over between positions.
            view = View.inflate(mContext, R.layout.item_word, null);
            final StoreBean storeBean = storeBeanList.get(i);

            TextView english = view.findViewById(R.id.id_english);
            final TextView chinese = view.findViewById(R.id.id_chinese);
            View store_info = view.findViewById(R.id.id_store);
            ImageView id_img = view.findViewById(R.id.id_img);

            final String English = storeBean.getEnglish();
            final String Chinese = storeBean.getChinese();

            english.setText(English);
            id_img.setImageResource(R.drawable.del);
            final View finalView = view;
            // A tap shows the Chinese, speaks the English with TTSUtil.startSlow, and passes 2000
            // and a callback to HandlerUtil.start. The callback speaks the Chinese with
            // startNormal and ignores isSucc.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chinese.setText(Chinese);
                    TTSUtil.startSlow(mContext, English);

                    HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean isSucc) {
                            TTSUtil.startNormal(mContext, Chinese);
                        }
                    });
                }
            });

            // The id_store view asks for confirmation before removal; cancel leaves everything as
            // it was.
            store_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YYSDK.getInstance().showSure(mContext, "确定要移出收藏吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The row is hidden and removed from storeBeanList, so the grid and the
                            // count no longer show it.
                            finalView.setVisibility(View.GONE);
                            // The database row is deleted by its English text, the same key
                            // AddStore checks with searchOne. The in-memory list and the menu
                            // count are then updated to match.
                            StoreBeanSqlUtil.getInstance().delByID(English);
                            storeBeanList.remove(storeBean);
                            notifyDataSetChanged();
                            mIdTitleBar.setMenu(storeBeanList.size()+"");
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    });
                }
            });
            return view;
        }
    }
}
