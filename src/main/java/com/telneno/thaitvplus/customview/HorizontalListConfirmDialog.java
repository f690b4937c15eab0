/*
 * Two-button dialog tied to a HorizontalListView that hands its context, cancelable flag, theme
 * choice, title, message and button texts to CustomTwoWaysDialog; its submit, cancel and
 * cancel-dialog callbacks are overridden with empty bodies.
 */
package com.telneno.thaitvplus.customview;

import android.content.Context;

import com.telneno.thaitvplus.dialog.CustomTwoWaysDialog;

class HorizontalListConfirmDialog extends CustomTwoWaysDialog {
    final HorizontalListView listView;

    HorizontalListConfirmDialog(HorizontalListView listView, Context context, boolean cancelable, boolean darkTheme, String title,
                                String message, String submitText, String cancelText) {
        super(context, cancelable, darkTheme, title, message, submitText, cancelText);
        this.listView = listView;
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
