/*
 * Shows activity_setting and wires its TitleBarView so that the back slot finishes the activity,
 * while title and menu taps are received but do nothing.
 */
package com.brabevel.word.MyActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brabevel.word.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * The settings screen: a title bar whose back closes it.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        TitleBarView titleBar = findViewById(R.id.id_title_bar);
        // TitleBarView.onItemClickListener needs all three callbacks, so the two unused ones are
        // left empty rather than omitted.
        titleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
            }
        });
    }
}
