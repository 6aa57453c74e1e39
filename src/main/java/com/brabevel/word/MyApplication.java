package com.brabevel.word;

import android.app.Application;

import com.brabevel.word.Bean.DBHelper;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * Hands the app context to the word store and to the view and permission SDKs.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DBHelper.init(this);
        YYSDK.init(this);
        YYPerUtils.init(this);
    }
}
