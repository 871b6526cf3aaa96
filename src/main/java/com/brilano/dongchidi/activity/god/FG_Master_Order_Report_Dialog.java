/*
 * Bottom-sheet dialog where the user ticks one or more of four report reasons and submits them
 * against a target id and type. Each reason row toggles its own checked flag and swaps its tick
 * icon. Submit joins the labels of the ticked reasons into one string, refuses to send it if none
 * are ticked, and otherwise sends it with the target; the dialog closes after the request succeeds
 * or fails.
 */
package com.brilano.dongchidi.activity.god;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.comment.HM_OrderComment;

public class FG_Master_Order_Report_Dialog extends FG_Dialog_Base implements View.OnClickListener{

  /**
   * Keys "target" and "targetType" are read back in dialogView; a missing entry defaults to 0.
   */
  public static Bundle createArguments(long target,int targetType) {
    Bundle bundle = new Bundle();
    bundle.putLong("target", target);
    bundle.putInt("targetType", targetType);
    return bundle;
  }

  protected long targetId;
  protected int targetType;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    transport=true;
  }

  /**
   * The window sits at the bottom of the screen at full width.
   */
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog=super.onCreateDialog(savedInstanceState);
    Window window=dialog.getWindow();
    WindowManager.LayoutParams params=window.getAttributes();
    params.gravity=Gravity.BOTTOM;
    params.width= WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
    return dialog;
  }

  @Override protected View dialogView() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      targetId=bundle.getLong("target",0);
      targetType=bundle.getInt("targetType",0);
    }
    View view= LayoutInflater.from(getActivity()).inflate(R.layout.fg_master_order_report,null);
    initViews(view);
    return view;
  }

  ImageView ivReason1;
  TextView tvReasonName1;
  ImageView ivReason2;
  TextView tvReasonName2;
  ImageView ivReason3;
  TextView tvReasonName3;
  ImageView ivReason4;
  TextView tvReasonName4;

  /**
   * The four row layouts are only needed for their click listeners, so they stay local, while the
   * icons and labels are kept for onClick.
   */
  private void initViews(View view){
     LinearLayout llReason1= (LinearLayout) view.findViewById(R.id.ll_reason_1);
     ivReason1= (ImageView) view.findViewById(R.id.iv_reason_1);
     tvReasonName1= (TextView) view.findViewById(R.id.tv_reason_name_1);
     LinearLayout llReason2= (LinearLayout) view.findViewById(R.id.ll_reason_2);
     ivReason2= (ImageView) view.findViewById(R.id.iv_reason_2);
     tvReasonName2= (TextView) view.findViewById(R.id.tv_reason_name_2);
     LinearLayout llReason3= (LinearLayout) view.findViewById(R.id.ll_reason_3);
     ivReason3= (ImageView) view.findViewById(R.id.iv_reason_3);
     tvReasonName3= (TextView) view.findViewById(R.id.tv_reason_name_3);
     LinearLayout llReason4= (LinearLayout) view.findViewById(R.id.ll_reason_4);
     ivReason4= (ImageView) view.findViewById(R.id.iv_reason_4);
     tvReasonName4= (TextView) view.findViewById(R.id.tv_reason_name_4);
     TextView tvSubmitReason= (TextView) view.findViewById(R.id.tv_submit_reason);
     llReason1.setOnClickListener(this);
     llReason2.setOnClickListener(this);
     llReason3.setOnClickListener(this);
     llReason4.setOnClickListener(this);
     tvSubmitReason.setOnClickListener(this);
  }

  /**
   * One flag per reason row, all starting unticked; each flag is flipped on every tap of its row.
   */
  boolean checked1=false;
  boolean checked2=false;
  boolean checked3=false;
  boolean checked4=false;

  @Override public void onClick(View v) {
    switch (v.getId()){
      case R.id.ll_reason_1:
        checked1=!checked1;
        // icon_hook_2 marks a ticked row and icon_hook an unticked one, so the icon always matches
        // the flag.
        if (checked1){
          ivReason1.setImageResource(R.drawable.icon_hook_2);
        }else{
          ivReason1.setImageResource(R.drawable.icon_hook);
        }
        break;
      case R.id.ll_reason_2:
        checked2=!checked2;
        if (checked2){
          ivReason2.setImageResource(R.drawable.icon_hook_2);
        }else{
          ivReason2.setImageResource(R.drawable.icon_hook);
        }
        break;
      case R.id.ll_reason_3:
        checked3=!checked3;
        if (checked3){
          ivReason3.setImageResource(R.drawable.icon_hook_2);
        }else{
          ivReason3.setImageResource(R.drawable.icon_hook);
        }
        break;
      case R.id.ll_reason_4:
        checked4=!checked4;
        if (checked4){
          ivReason4.setImageResource(R.drawable.icon_hook_2);
        }else{
          ivReason4.setImageResource(R.drawable.icon_hook);
        }
        break;
      case R.id.tv_submit_reason:
        // Each ticked label is followed by a comma, including the last, e.g. ticking rows 1 and 3
        // labelled A and C gives "A,C,".
        StringBuffer sb=new StringBuffer();
        if (checked1){
          sb.append(tvReasonName1.getText().toString()+",");
        }
          if (checked2){
              sb.append(tvReasonName2.getText().toString()+",");
          }
          if (checked3){
              sb.append(tvReasonName3.getText().toString()+",");
          }
          if (checked4){
              sb.append(tvReasonName4.getText().toString()+",");
          }
          String toSubmit=sb.toString();
        // With nothing ticked the string is empty, so a hint is shown and no request is sent.
        if (TextUtils.isEmpty(toSubmit)){
            ToastUtil.showToast(getActivity(),getResources().getString(R.string.reason_hint_1));
            return;
        }
        // The joined reasons are sent together with the targetId and targetType taken from the
        // arguments.
        HM_OrderComment comment=new HM_OrderComment(toSubmit,targetId,targetType);
          HmRequestApi.submitNewsComplaint(getActivity(), comment, new HttpSubscriber(getActivity(), true) {
              @Override
              protected void _onNext(Object t) {
                  handleReportSuccess((BN_BaseObj)t);
              }

              // The outer dialog is named explicitly because this code runs inside the anonymous
              // subscriber.
              protected void handleReportSuccess(BN_BaseObj baseObj){
                  ToastUtil.showToast(FG_Master_Order_Report_Dialog.this.getActivity(),FG_Master_Order_Report_Dialog.this.getResources().getString(R.string.report_success));
                  FG_Master_Order_Report_Dialog.this.dismiss();
              }

              @Override
              protected void _onError(BN_Exception e) {
                  ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                  // The dialog is also dismissed on error, so the user must reopen it to try
                  // again.
                  FG_Master_Order_Report_Dialog.this.dismiss();
              }
          }, false, null);
        break;
    }
  }
}
