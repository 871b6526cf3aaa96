/*
 * A developer screen with one text field and one button, placed inside the base fragment's titled
 * container. The field is filled from a string resource when the view is built and is read again
 * only when the button is clicked.
 */
package com.brilano.dongchidi.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.h5.utils.H5_PageForward;

/**
 * The developer's "H5 test" row of the me tab: opens the typed address in the app's H5 page.
 */
public class FG_H5Test extends FG_SugarbeanBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View content = bindView(R.layout.fg_h5_test, container);
        final EditText etUrl = (EditText) content.findViewById(R.id.et_url);
        // The field starts at the configured H5 base address. Whatever the field holds at click
        // time is sent, including edits and an emptied field.
        etUrl.setText(getResources().getString(R.string.h5_domian_api_base));
        content.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read inside the listener, so later edits are picked up. It is passed
                // on without any check, even when it is empty.
                H5_PageForward.h5ForwardToH5Page(getActivity(), etUrl.getText().toString(), "H5 test", 2023, true);
            }
        });
        return addChildView(content, "H5 test");
    }
}
