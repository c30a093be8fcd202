/*
 * Shows SweetAlert dialogs of success, warning, error and progress type with fixed titles, keeping
 * the latest one in a static field so closeDialog can dismiss it. Each show method replaces that
 * field, so only the most recent dialog can be closed through it, and earlier ones stay open.
 */
package com.obnolin.resultsv3.Utilis;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Message {
    public static SweetAlertDialog sweetAlertDialog;

    public static void showSuccessDialog(String contentText, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Information");
        sweetAlertDialog.setContentText(contentText);
        sweetAlertDialog.show();
    }

    public static void showWarningDialog(String contentText, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Attention");
        sweetAlertDialog.setContentText(contentText);
        sweetAlertDialog.show();
    }

    public static void showErrorDialog(String contentText, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Error");
        sweetAlertDialog.setContentText(contentText);
        sweetAlertDialog.show();
    }

    public static void showLoadingDialog(String contentText, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("Loading");
        sweetAlertDialog.setContentText(contentText);
        // Since it cannot be cancelled by the user, the loading dialog stays up until closeDialog
        // or another dismiss call.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();

    }

    public static void closeDialog() {
        // The guard makes this a no-op before any dialog has been shown or after the current one
        // is gone.
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
            sweetAlertDialog.dismiss();
        }
    }


}
