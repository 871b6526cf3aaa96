/*
 * Builds a 4×3 key grid in code, with no layout file, and reports each tap only through EventBus.
 * The dialog keeps no record of what was typed, so a subscriber must build and store the number
 * from the stream of input and delete events.
 */
package com.brilano.dongchidi.activity.my;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;

import org.greenrobot.eventbus.EventBus;

/**
 * The ID-card number pad of FG_Bind_ID_Card: digits and X are posted as
 * TASKID_UPDATE_IDCARD_INPUT with the key in params1, the delete key as TASKID_DELETE_IDCARD.
 */
public class FG_KeyBoard_Dialog extends DialogFragment {

    /**
     * Twelve keys, read row by row. The trailing null marks the delete key, whose label comes from
     * R.string.delete instead of the array.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "X", "0", null};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout pad = new LinearLayout(getActivity());
        pad.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // Every third index starts a new row, so i = 0, 3, 6 and 9 open rows and the 12 keys
            // fill 4 rows of 3. row is never null at addView because i = 0 creates the first row.
            if (i % 3 == 0) {
                row = new LinearLayout(getActivity());
                pad.addView(row);
            }
            // Captured as a final per button, so each listener posts its own key and null still
            // selects the delete event.
            final String key = KEYS[i];
            Button button = new Button(getActivity());
            button.setText(key != null ? key : getString(R.string.delete));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ET_PersonSpecailLogic event;
                    if (key != null) {
                        event = new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_UPDATE_IDCARD_INPUT);
                        event.params1 = key;
                    } else {
                        event = new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_DELETE_IDCARD);
                    }
                    EventBus.getDefault().post(event);
                }
            });
            // Zero width with weight 1 gives the three buttons of a row equal widths.
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return pad;
    }
}
