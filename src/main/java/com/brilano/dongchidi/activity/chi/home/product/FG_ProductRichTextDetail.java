/*
 * Shows product rich-text content through the shared webview page. It sets pageType to 2023 when
 * the fragment is created. Back events reach the parent handler only while showTitle is true. A
 * photo viewer dialog can be opened on the UI thread.
 */
package com.brilano.dongchidi.activity.chi.home.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.view.photoview.PhotoViewDialog;
import com.brilano.dongchidi.h5.ui.activity.home.FG_WebviewPage;

import java.util.List;

public class FG_ProductRichTextDetail extends FG_WebviewPage {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This assignment happens after super.onCreate has finished, so anything the base onCreate
    // itself reads from pageType sees the earlier value.
    pageType = 2023;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }


  @Override
  public void onBackEvent() {
    // When showTitle is false the back event is consumed and nothing happens.
    if (showTitle) {
      super.onBackEvent();
    }
  }

  /**
   * This method may be called from any thread, because the dialog is created inside runOnUiThread.
   * index and photos are passed unchanged to PhotoViewDialog.
   */
  public void showImagePreview(final int index, final List<String> photos) {
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        new PhotoViewDialog(getActivity(), photos, index).show();
      }
    });
  }
}
