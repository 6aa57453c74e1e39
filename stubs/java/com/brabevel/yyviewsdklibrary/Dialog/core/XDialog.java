/*
 * Stand-in for the maker's view SDK: the dialog that showDefine fills with a layout.
 */
package com.brabevel.yyviewsdklibrary.Dialog.core;

import android.app.Dialog;
import android.content.Context;

public class XDialog extends Dialog {

    public XDialog(Context context) {
        super(context);
    }
}
