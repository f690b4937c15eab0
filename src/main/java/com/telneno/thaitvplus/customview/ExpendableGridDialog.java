/*
 * A two-way dialog that holds a grid view passed in at construction. Its submit, cancel and
 * dialog-cancel handlers are all empty, so none of them adds any action of its own.
 */
package com.telneno.thaitvplus.customview;

import android.content.Context;

import com.telneno.thaitvplus.dialog.CustomTwoWaysDialog;

class ExpendableGridDialog extends CustomTwoWaysDialog {

    final GridViewExpendable gridView;

    ExpendableGridDialog(GridViewExpendable gridViewExpendable, Context context, boolean cancelable, boolean darkTheme, String title, String message, String okText, String cancelText) {
        super(context, cancelable, darkTheme, title, message, okText, cancelText);
        this.gridView = gridViewExpendable;
    }

    @Override
    public void onClickSubmit() {

    }

    @Override
    public void onClickCancel() {

    }

    @Override
    public void onCancelDialog() {

    }
}
