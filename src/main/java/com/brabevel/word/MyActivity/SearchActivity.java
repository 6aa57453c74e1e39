/*
 * Looks up the English text typed by the user and shows its Chinese meaning, trying the word store
 * first and the store kept by StoreBeanSqlUtil second. When both miss, a confirm dialog offers to
 * open a form prefilled with the query; a valid form adds a StoreBean, copies the new pair into
 * the screen's boxes and closes the form.
 */
package com.brabevel.word.MyActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevel.word.Bean.StoreBean;
import com.brabevel.word.Bean.StoreBeanSqlUtil;
import com.brabevel.word.Bean.WordBean;
import com.brabevel.word.Bean.WordBeanSqlUtil;
import com.brabevel.word.R;
import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class SearchActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_english)
    EditText mIdEnglish;
    @Bind(R.id.id_done)
    TextView mIdDone;
    @Bind(R.id.id_chinese)
    TextView mIdChinese;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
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

            }
        });

    }


    @OnClick(R.id.id_done)
    public void onViewClicked() {
        String english = mIdEnglish.getText().toString();
        // An empty box stops here with a warning toast; otherwise the typed text is passed to the
        // lookups as it stands.
        if (TextUtils.isEmpty(english)) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "请输入要查询的单词！");
            return;
        }
        // The word store wins: a StoreBean with the same English is only consulted when this
        // returns null.
        WordBean wordBean = WordBeanSqlUtil.getInstance().searchOne(english);
        if (wordBean != null) {
            mIdChinese.setText(wordBean.chinese);
        } else {
            //搜索心得记忆库
            StoreBean storeBean = StoreBeanSqlUtil.getInstance().searchOne(english);
            if (storeBean!=null){
                mIdChinese.setText(storeBean.chinese);
            }else {
                //询问是否要添加到词库
                YYSDK.getInstance().showSure(SearchActivity.this, "查询为空，是否加入词库？", "", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AddStore();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
            }
        }

    }

    //添加到小本本
    private void AddStore() {
        // Opens a dialog built from dialog_store and wires it in the callback, which receives both
        // the dialog and its inflated view.
        YYSDK.getInstance().showDefine(this, true, true, R.layout.dialog_store, new OnViewBack() {
            @Override
            public void result(final XDialog xDialog, View view) {
                // These ids are looked up in the dialog's own view, so they are separate views
                // from the activity fields with the same ids.
                final EditText english = view.findViewById(R.id.id_english);
                final EditText chinese = view.findViewById(R.id.id_chinese);
                TextView done = view.findViewById(R.id.id_done);
                //输入框中默认值
                english.setText(mIdEnglish.getText());
                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //获得输入的信息
                        String toString_english = english.getText().toString();
                        String toString_chinese = chinese.getText().toString();
                        //判空
                        if (TextUtils.isEmpty(toString_english)) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "请输入英文！");
                            return;
                        }
                        //判断是否存在
                        if (StoreBeanSqlUtil.getInstance().searchOne(toString_english) != null) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "词汇已存在，请重新输入！");
                            return;
                        }

                        //判空
                        if (TextUtils.isEmpty(toString_chinese)) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "请输入中文！");
                            return;
                        }
                        //添加
                        StoreBean storeBean = new StoreBean(null, toString_english, toString_chinese, null, null);
                        StoreBeanSqlUtil.getInstance().add(storeBean);
                        // The search and result boxes show the new entry.
                        mIdEnglish.setText(toString_english);
                        mIdChinese.setText(toString_chinese);
                        xDialog.dismiss();
                        onStart();
                    }
                });


            }
        });
    }
}
