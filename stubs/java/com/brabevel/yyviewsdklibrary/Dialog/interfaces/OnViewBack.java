/*
 * Stand-in for the maker's view SDK: hands showDefine's dialog and inflated layout to the caller.
 */
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

import android.view.View;

import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;

public interface OnViewBack {
    void result(XDialog dialog, View view);
}
