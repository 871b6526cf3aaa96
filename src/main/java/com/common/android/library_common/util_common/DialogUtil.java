/*
 * Shows and dismisses three shared dialogs: a loading spinner with an animated GIF, a full-screen
 * payment-check overlay and a list chooser. Each kind lives in its own static field, so at most
 * one of each is tracked at a time and any caller can close the one another caller opened. Every
 * show method first dismisses the previous dialog of its kind, then builds a new one and shows it.
 * Errors from show or dismiss are printed and swallowed rather than passed to the caller.
 */
package com.common.android.library_common.util_common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.R;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.ProgressCancelListener;
import com.common.android.library_common.util_common.screen.ScreenUtil;

import java.io.IOException;

public class DialogUtil {

	/**
	 * Last list chooser built by showListDialog; its show listener and dismissListDialog both read
	 * this field.
	 */
	private static AlertDialog listDialog;

	public static Dialog payCheckDialog=null;

	/**
	 * Acts only when the dialog exists and is showing; the field is not cleared, so a later call
	 * simply sees it as not showing.
	 */
	public static void dismissPayCheckDialog(){
        if(payCheckDialog!=null){
            if(payCheckDialog.isShowing()) {
                try {
                    payCheckDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
	}
	
	public static Dialog loadingDialog = null;

	public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
	}
	
	/**
	 * Passes no cancel callback, so a user cancel only closes the spinner.
	 */
	public static void showLoadingDialog(Context ctx) {
		showLoadingDialogWithCancel(ctx, null);
	}
	
	/**
	 * Builds a fresh spinner dialog each call. The dismiss listener stops the GIF however the
	 * dialog closes, and the cancel listener reports user cancels to cancelListener. Nothing is
	 * shown when ctx is null.
	 */
	public static void showLoadingDialogWithCancel(final Context ctx, final ProgressCancelListener cancelListener){

			// Closes any earlier spinner first; without this the old dialog would stay on screen
			// with no field left to reach it.
			dismissLoadingDialog();
			if (ctx != null) {
				// The layout is inflated with the application context, while the dialog window
				// itself uses ctx.
				LayoutInflater inflater = LayoutInflater.from(CommonApplication.getAppContext());
				View v = inflater.inflate(R.layout.loading_dialog_new, null);
				final ImageView textVersion = (ImageView) v.findViewById(R.id.iv_rotate);
    			pl.droidsonroids.gif.GifDrawable gif = null;
				// If the GIF cannot be decoded, the IOException is printed, gif stays null and the
				// dialog is still shown without the animation.
				try {
					gif = new pl.droidsonroids.gif.GifDrawable(ctx.getResources(),
							R.drawable.load);
    				textVersion.setVisibility(View.VISIBLE);
    				textVersion.setImageDrawable(gif);
    				gif.setSpeed(0.8f);
    				gif.setLoopCount(1800);
				} catch (IOException e) {
					e.printStackTrace();
				}
	
				loadingDialog = new Dialog(ctx, R.style.loading_dialog);// 创建自定义样式dialog
	
				// Back and an outside touch both cancel, which fires the cancel listener and then
				// dismisses. A programmatic dismiss does not fire onCancel.
				loadingDialog.setCanceledOnTouchOutside(true);
				loadingDialog.setCancelable(true);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
				loadingDialog.setContentView(v, params);
				// Final copy so the anonymous dismiss listener can capture it.
				final pl.droidsonroids.gif.GifDrawable giff = gif;
				loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface arg0) {
						if(giff != null){
        					giff.pause();
							giff.stop();
						}
					}
				});
				loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if(cancelListener!=null){
							cancelListener.onCancelProgress();
						}
					}
				});
	
				if (loadingDialog!=null && !loadingDialog.isShowing()) {
					try {
						loadingDialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}			}
			}

	}
	
	public static void showPayCheckDialog(Context ctx) {
		String hint=ctx.getResources().getString(R.string.check_pay_state);
		showPayCheckDialogWithText(ctx,hint);
	}
	
	/**
	 * Requires the ImageView in the layout to hold an AnimationDrawable; the cast fails otherwise.
	 */
	public static void showPayCheckDialogWithText(final Context ctx,String hintStr) {
		dismissPayCheckDialog();
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View v = inflater.inflate(R.layout.dialog_pay_check_state, null);
		final ImageView textVersion = (ImageView) v.findViewById(R.id.iv_rotate2);
		TextView contentTxt=(TextView)v.findViewById(R.id.tv_content);
		contentTxt.setText(hintStr);
		AnimationDrawable animationDrawable = (AnimationDrawable) textVersion.getDrawable();
		animationDrawable.start();
		payCheckDialog = new Dialog(ctx, R.style.loading_dialog);// 创建自定义样式dialog
		// Neither back nor an outside touch closes it; only dismissPayCheckDialog does.
		payCheckDialog.setCanceledOnTouchOutside(false);
		payCheckDialog.setCancelable(false);
        int w = ScreenUtil.getScreenWidth(ctx);//全屏 宽
        int h = ScreenUtil.getScreenHeight(ctx);//全屏  高
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
		payCheckDialog.setContentView(v, params);

		showPayCheckDialogView();
	}
	
	/**
	 * Catches only BadTokenException, unlike the loading path, which catches any Exception.
	 */
	private static void showPayCheckDialogView()
	{
		if (payCheckDialog != null && (!payCheckDialog.isShowing()))
		{
			try
			{
				payCheckDialog.show();
			}
			catch (WindowManager.BadTokenException e)
			{
				e.printStackTrace();
			}
		}
	}

	private static void showLoadingDialogView()
	{
		if (loadingDialog != null && (!loadingDialog.isShowing()))
		{
			try
			{
				loadingDialog.show();
			}
			catch (WindowManager.BadTokenException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns false when no spinner has been created yet.
	 */
	public static boolean isLoadingDialogShowing() {
		if (loadingDialog != null) {
			return loadingDialog.isShowing();
		}
		return false;
	}
	
	/**
	 * Closes the previous chooser, then shows items, with listener receiving the tapped position.
	 */
	public static void showListDialog(final Context context, String[] items, DialogInterface.OnClickListener listener) {
		dismissListDialog();
		listDialog = createAlertBuilder(context).setItems(items, listener).create();
		listDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				listDialog.setInverseBackgroundForced(true);
				// Button recolouring has to wait for onShow, because an AlertDialog's buttons are
				// only reachable once it has been shown.
				listDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.color_02));
				listDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.color_02));
				listDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			}
		});
		listDialog.setCanceledOnTouchOutside(true);
		listDialog.show();
	}

	@SuppressLint("NewApi")
	public static AlertDialog.Builder createAlertBuilder(Context context){
		// On SDK 11 and above the builder gets an explicit theme id; older versions use the
		// default theme.
		if(Build.VERSION.SDK_INT >= 11){//android 3.0 以后的，就能设置主题
			AlertDialog.Builder builder = new AlertDialog.Builder(context, 3);
			return builder;
		}
		return new AlertDialog.Builder(context);
	}
		
	/**
	 * Catches only IllegalArgumentException from dismiss; other exceptions still propagate.
	 */
	public static void dismissListDialog() {
		if (listDialog != null) {
			if (listDialog.isShowing()) {
				try {
					listDialog.dismiss();
				}catch (IllegalArgumentException ilEx){
				    ilEx.printStackTrace();
                }
			}
		}
	}

    /**
     * Same as showPayCheckDialog, with the default check_pay_state text.
     */
    public static void showDefaultPayCheckDialog(Context context) {
        showPayCheckDialog(context);
    }

    /**
     * Behaves exactly like dismissLoadingDialog.
     */
    public static void dismissLoadingDialogQuietly() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
