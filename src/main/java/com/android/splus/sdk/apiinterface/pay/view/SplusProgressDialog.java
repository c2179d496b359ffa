/*
 * Builds a spinner-style progress dialog for the given activity that back cannot cancel; callers
 * must show and dismiss it themselves.
 */
package com.android.splus.sdk.apiinterface.pay.view;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 稍等的对话框
 * */
public class SplusProgressDialog {
	
	/**
	 * 稍等的对话框
	 * */
	public static ProgressDialog  showLoadProgressDialog(Activity context){
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		return progressDialog;
	}

}
