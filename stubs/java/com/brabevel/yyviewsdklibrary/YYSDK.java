/*
 * Stand-in for the maker's view SDK (not served by any registry): toasts and dialogs built from
 * Android's own Toast and AlertDialog, with only the members this app calls.
 */
package com.brabevel.yyviewsdklibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;

/**
 * Builds toasts from Android's Toast and dialogs from AlertDialog or a plain Dialog. toast reads
 * the context set by init and does not use its type argument. showDefine hands the inflated layout
 * to viewBack before show, so the caller can fill the dialog before it appears.
 */
public class YYSDK {

    public enum YToastEnum {success, warn, err}

    private static final YYSDK instance = new YYSDK();
    private static Context appContext;

    public static YYSDK getInstance() {
        return instance;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void toast(YToastEnum type, String text) {
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A two-button dialog; cancelable and outside close it on back and on a touch outside.
     */
    public void showSure(Context context, String title, String content, String cancelText, String sureText,
                         boolean cancelable, boolean outside, final OnConfirmListener confirmListener,
                         final OnCancelListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelListener.onCancel();
                    }
                })
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmListener.onConfirm();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(outside);
        dialog.show();
    }

    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelect(which, items[which]);
                    }
                })
                .show();
    }

    /**
     * Shows layoutId in a dialog after handing it to viewBack.
     */
    public void showDefine(Context context, boolean cancelable, boolean outside, int layoutId, OnViewBack viewBack) {
        XDialog dialog = new XDialog(context);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outside);
        viewBack.result(dialog, view);
        dialog.show();
    }
}
