/*
 * Offers a camera-or-gallery chooser dialog and returns the chosen image's file path to
 * subclasses. showPhotoChooser or showPhotoChooserWithCrop inflates the headselect layout into a
 * CustomDialog. Each option first checks its runtime permission (CAMERA or READ_EXTERNAL_STORAGE).
 * If the permission is missing it asks for it; otherwise it starts AC_PhotoHandler, hosting
 * FG_TakePhoto or FG_PickPhoto, through startActivityForResult. A later grant arrives in
 * onRequestPermissionsResult and resumes the flow. onActivityResult stores the returned paths, and
 * subclasses read the chosen one through getImagePath.
 */
package com.brilano.dongchidi.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_cropper.img.AC_PhotoHandler;
import com.common.android.library_cropper.img.FG_PickPhoto;
import com.common.android.library_cropper.img.FG_TakePhoto;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;

/*
  照片选择基类
 */

public class FG_PhotoSelectBase extends FG_SugarbeanBase implements AppEventListener{
	/**
	 * Request codes for the handler activity. onActivityResult does not tell them apart, so camera
	 * and gallery results fill the same path fields.
	 */
	public static final int pickPhotoRequestCode = 5;
	public static final int takePhotoRequestCode = 6;
	/**
	 * Request codes for the permission prompts, matched in onRequestPermissionsResult. As final
	 * ints with constant initializers they are compile-time constants, which lets them serve as
	 * switch case labels.
	 */
	public final int cameraPermissionRequestCode = 1;
	public final int storagePermissionRequestCode = 2;

	/**
	 * Paths from the last successful result. A cancelled later result leaves them unchanged, and a
	 * missing extra sets the field to null.
	 */
	protected String photoPath;
	protected String cropperPath;
	/**
	 * The chooser dialog most recently shown; each launcher dismisses it after starting the
	 * handler activity, and each show call replaces it.
	 */
	protected CustomDialog dialog;

	/**
	 * Registers this fragment with the host as its permission-result listener; the cast throws
	 * ClassCastException unless the host activity is an AC_ContainFGBase.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((AC_ContainFGBase) getActivity()).setOnActivityForPermissionListener(this);
	}

	/**
	 * Returns the base class's view unchanged; subclasses build their own content.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Only RESULT_OK updates the paths, read from the extras keyed "photoPath" and "cropperPath".
	 * The request code is not checked.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			photoPath = data.getStringExtra("photoPath");
			cropperPath = data.getStringExtra("cropperPath");
		}
	}

	/**
	 * 获取照片地址
     */
	protected String getImagePath() {
		// Prefers the cropped image. If cropperPath is null or "", photoPath is returned; if both
		// are set, cropperPath wins; if neither is set, the result is null.
		return !TextUtils.isEmpty(cropperPath) ? cropperPath : photoPath;
	}

	/**
	 * A grant of the single requested permission starts the cropping launcher for that source,
	 * whichever chooser asked. A denial, or an empty result array from a cancelled prompt, shows
	 * the matching hint toast instead.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case cameraPermissionRequestCode:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					launchCameraWithCrop();
				} else {
					ToastUtil.showToast(getActivity(), getResources().getString(R.string.take_pic_permission_hint));
				}
				break;
			case storagePermissionRequestCode:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					launchGalleryWithCrop();
				} else {
					ToastUtil.showToast(getActivity(), getResources().getString(R.string.pick_pic_permission_hint));
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 启动照相
	 */
	protected void launchCamera(boolean cropper) {
		// The "cropper" flag tells the handler whether to crop. "isXEQY" is set true by every
		// launcher here, and the dialog title is the edit_pic string.
		Bundle bundle = new Bundle();
		bundle.putBoolean("cropper", cropper);
		bundle.putBoolean("isXEQY", true);
		Intent intent = AC_PhotoHandler.createIntent(getActivity(), FG_TakePhoto.class
				.getName(), getResources().getString(R.string.edit_pic), bundle,
				AC_PhotoHandler.class);
		// The activity starts before the dialog is dismissed, so the dialog stays on screen until
		// the launch has been requested.
		startActivityForResult(intent, takePhotoRequestCode);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * 启动图库
	 */
	protected void launchGallery(boolean cropper) {
		// Same as launchCamera, except it hosts FG_PickPhoto and uses pickPhotoRequestCode.
		Bundle bundle = new Bundle();
		bundle.putBoolean("cropper", cropper);
		bundle.putBoolean("isXEQY", true);
		Intent intent = AC_PhotoHandler.createIntent(getActivity(), FG_PickPhoto.class.getName(),
				getResources().getString(R.string.edit_pic), bundle,
				AC_PhotoHandler.class);
		startActivityForResult(intent, pickPhotoRequestCode);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * 启动照相 裁剪
	 */
	protected void launchCameraWithCrop() {
		// Equivalent to launchCamera(true); the permission callback and showPhotoChooser use this
		// form.
		Bundle bundle = new Bundle();
		bundle.putBoolean("cropper", true);
		bundle.putBoolean("isXEQY", true);
		Intent intent = AC_PhotoHandler.createIntent(getActivity(), FG_TakePhoto.class
				.getName(), getResources().getString(R.string.edit_pic), bundle,
				AC_PhotoHandler.class);
		startActivityForResult(intent, takePhotoRequestCode);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * 启动图库 裁剪
	 */
	protected void launchGalleryWithCrop() {
		// Equivalent to launchGallery(true).
		Bundle bundle = new Bundle();
		bundle.putBoolean("cropper", true);
		bundle.putBoolean("isXEQY", true);
		Intent intent = AC_PhotoHandler.createIntent(getActivity(), FG_PickPhoto.class.getName(),
				getResources().getString(R.string.edit_pic), bundle,
				AC_PhotoHandler.class);
		startActivityForResult(intent, pickPhotoRequestCode);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * 显示照片选择对话框
	 */
	public void showPhotoChooser() {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated with no parent because the dialog, not a layout in this fragment, hosts the
		// view.
		View frameView = inflater.inflate(R.layout.headselect, null);
		dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, null, null, null, frameView, null, null);
		dialog.show();
		LinearLayout cameraLl = (LinearLayout) frameView.findViewById(R.id.cameraLl);
		LinearLayout photosLl = (LinearLayout) frameView.findViewById(R.id.photosLl);

		cameraLl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Without the permission, the prompt is shown and the dialog stays open; the
				// launch then happens from onRequestPermissionsResult.
				if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, cameraPermissionRequestCode);
				} else {
					launchCameraWithCrop();
				}
			}
		});
		photosLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same pattern for the gallery, gated on READ_EXTERNAL_STORAGE and
				// storagePermissionRequestCode.
				if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, storagePermissionRequestCode);
				} else {
					launchGalleryWithCrop();
				}
			}
		});

	}

	/**
	 * 显示照片选择对话框，可指定是否裁剪
	 */
	public void showPhotoChooserWithCrop(final boolean crop) {
		// Builds the same dialog as showPhotoChooser, but the crop flag only reaches launchCamera
		// or launchGallery when the permission is already granted. After a prompt, the flow
		// continues through the cropping launchers.
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View frameView = inflater.inflate(R.layout.headselect, null);
		dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, null, null, null, frameView, null, null);
		dialog.show();
		LinearLayout cameraLl = (LinearLayout) frameView.findViewById(R.id.cameraLl);
		LinearLayout photosLl = (LinearLayout) frameView.findViewById(R.id.photosLl);

		cameraLl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, cameraPermissionRequestCode);
				} else {
					launchCamera(crop);
				}
			}
		});
		photosLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, storagePermissionRequestCode);
				} else {
					launchGallery(crop);
				}
			}
		});

	}


}
