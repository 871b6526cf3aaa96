/*
 * Dialog that shows a red-packet value passed in through its arguments and closes when the packet
 * image is tapped. The value is read while the view is built and written into the text view as
 * plain text.
 */
package com.brilano.dongchidi.activity.god;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilano.dongchidi.R;

public class FG_Master_Hit_Dialog extends FG_Dialog_Base implements View.OnClickListener{

  protected double redValue;

  public static Bundle createArguments(double red) {
    Bundle bundle = new Bundle();
    bundle.putDouble("red", red);
    return bundle;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    transport=true;
  }

  /**
   * The window is centred and widened to match its parent.
   */
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog=super.onCreateDialog(savedInstanceState);
    Window window=dialog.getWindow();
    WindowManager.LayoutParams params=window.getAttributes();
    params.gravity= Gravity.CENTER;
    params.width= WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
    return dialog;
  }

  @Override protected View dialogView() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // A missing "red" entry leaves redValue at 0.
      redValue=bundle.getDouble("red",0);
    }
    View view= LayoutInflater.from(getActivity()).inflate(R.layout.fg_master_order_hint,null);
    initViews(view);
    return view;
  }

  TextView tvRedpacketValue;
  ImageView ivRedpacket;
  private void initViews(View view){
    tvRedpacketValue= (TextView) view.findViewById(R.id.tv_redpacket_value);
    ivRedpacket= (ImageView) view.findViewById(R.id.iv_redpacket);
    // String.valueOf on a double always shows a decimal part, e.g. 5 is shown as "5.0".
    tvRedpacketValue.setText(String.valueOf(redValue));
    ivRedpacket.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // Tapping the packet image is the dialog's only dismiss action here.
      case R.id.iv_redpacket:
        dismiss();
        break;

    }
  }
}
