package com.brabevel.word.MyActivity;

import android.os.Bundle;

/**
 * Lists the stored "语法" entries the way JuZiActivity lists sentences.
 */
public class YuFaActivity extends JuZiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIdTitleBar.setTitle("语法");
    }

    @Override
    protected String type() {
        return "语法";
    }
}
