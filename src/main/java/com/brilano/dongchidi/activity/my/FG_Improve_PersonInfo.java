package com.brilano.dongchidi.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.my.personinfo.FG_Bind_Mobile;
import com.brilano.dongchidi.activity.my.personinfo.FG_EditPerson;

/**
 * Completing the profile after a first login or a registration: the nickname editor, titled
 * for it. An account that came in through a phone (register, SMS-code login) already has its
 * phone; one from a third party gets the bind-phone screen once the nickname is sent.
 */
public class FG_Improve_PersonInfo extends FG_EditPerson {

    protected boolean hasPhone;

    public static Bundle createArguments(boolean hasPhone) {
        Bundle bundle = buildArguments("");
        bundle.putBoolean("hasPhone", hasPhone);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        hasPhone = getArguments() != null && getArguments().getBoolean("hasPhone");
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.improve_person_info));
        return v;
    }

    @Override
    protected void submit() {
        if (!hasPhone && contentEt.getText().length() > 0) {
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bind_Mobile.class.getName(), ""));
        }
        super.submit();
    }
}
