/*
 * Shows a title bar and three tappable rows, and turns taps into navigation. onCreateView inflates
 * fragment_more and binds the views, and binding has to come before the title bar listener is
 * wired. Each row tap reaches onViewClicked, which picks the activity by view id. The title bar
 * menu opens SettingActivity and its back button runs zan. onDestroyView unbinds, so the bound
 * fields are null between views.
 */
package com.brabevel.word.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevel.word.AD.ADSDK;
import com.brabevel.word.MyActivity.JuZiActivity;
import com.brabevel.word.MyActivity.MeiWenActivity;
import com.brabevel.word.MyActivity.SettingActivity;
import com.brabevel.word.MyActivity.YuFaActivity;
import com.brabevel.word.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * Navigation and the ad call use mContext, which the Context constructor sets and onAttach sets
 * again from the activity, also for a fragment the system recreates with the no-arg constructor.
 */
@SuppressLint("ValidFragment")
public class MoreFragment extends Fragment {

    private Activity mActivity;

    /**
     * MoreFragment$$ViewBinder.bind fills these fields and its unbind clears them, so they hold
     * views only between onCreateView and onDestroyView.
     */
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_yufa)
    LinearLayout mIdYufa;
    @Bind(R.id.id_meiwen)
    LinearLayout mIdMeiwen;
    @Bind(R.id.id_juzi)
    LinearLayout mIdJuzi;

    @SuppressLint("ValidFragment")
    public MoreFragment(Context context) {
        mContext = context;
    }

    public MoreFragment() {
    }

    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, null);
        // This must run first, because mIdTitleBar stays null until this call fills it.
        ButterKnife.bind(this, view);

        // The back slot triggers zan instead of leaving the screen, and the title click does
        // nothing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                zan();
            }

            @Override
            public void onMenuClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, SettingActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        return view;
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

    @OnClick({R.id.id_juzi, R.id.id_meiwen, R.id.id_yufa})
    public void onViewClicked(View view) {
        // Each case builds an explicit Intent from mContext. An id not listed matches no case, and
        // nothing starts.
        switch (view.getId()) {
            case R.id.id_juzi:
                Intent intent = new Intent();
                intent.setClass(mContext, JuZiActivity.class);
                startActivity(intent);
                break;
            case R.id.id_meiwen:
                Intent intent2 = new Intent();
                intent2.setClass(mContext, MeiWenActivity.class);
                startActivity(intent2);
                break;
            case R.id.id_yufa:
                Intent intent3 = new Intent();
                intent3.setClass(mContext, YuFaActivity.class);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound fields through the ViewBinder, so the fragment keeps no views of a
        // destroyed layout.
        ButterKnife.unbind(this);
    }

    /**
     * 赞赏
     */
    private void zan(){
        // When ADSDK.isCheck is true, only the thank-you toast shows. Otherwise the toast
        // announces an ad and showAD is called with mContext, and its result is ignored.
        if(ADSDK.isCheck){
            YYSDK.toast(YYSDK.YToastEnum.success, "非常感谢您的支持！");
        } else {
            YYSDK.toast(YYSDK.YToastEnum.success, "非常感谢您的支持！广告后马上回来！");
            ADSDK.getInstance().showAD(mContext,false, new ADSDK.OnADFinishListener() {
                @Override
                public void result(boolean isSucc) {
                }
            });
        }
    }

}
