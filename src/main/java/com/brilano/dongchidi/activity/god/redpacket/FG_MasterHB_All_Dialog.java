/*
 * Shows a dialog with the nick from a BN_Redpacket and a link that opens that master's detail
 * screen. The packet arrives serialized in arguments from buildArguments and is read in
 * dialogView. It is then used both to fill the text and to build FG_MasterDetail's arguments on
 * click.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.bean.god.BN_Redpacket;

/** 显示大神红包信息、可跳转大神详情的dialog
 */
public class FG_MasterHB_All_Dialog extends FG_Dialog_Base implements View.OnClickListener {
    public static Bundle buildArguments(BN_Redpacket redpacket) {
        Bundle b = new Bundle();
        b.putSerializable("redpacket", redpacket);
        return b;
    }

    BN_Redpacket redpacket;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transport = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Centres the window and makes it span the full screen width.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    @Override
    protected View dialogView() {
        Bundle b = getArguments();
        if (b != null) {
            // Without arguments, redpacket stays null and initViews throws when reading the nick,
            // so callers need buildArguments.
            redpacket = (BN_Redpacket) b.getSerializable("redpacket");
        }

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fg_master_hb_all, null);
        initViews(v);
        return v;
    }

    private void initViews(View v) {
        TextView tvMasterRemark = (TextView) v.findViewById(R.id.tv_master_remark);
        TextView tvQueryDetail = (TextView) v.findViewById(R.id.tv_query_detail);
        tvQueryDetail.setOnClickListener(this);

        tvMasterRemark.setText(redpacket.getNick());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_query_detail:
                // Opens the detail screen keyed by getDi(), then dismisses, so the dialog is gone
                // on return.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(redpacket.getDi())));
                dismiss();
                break;
        }
    }
}
