package com.brilano.dongchidi.activity.chi.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void openAll() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        String[] names = System.getProperty("screens", "").split(",");
        for (String name : names) {
            try {
                Class<? extends Fragment> c = (Class<? extends Fragment>) Class.forName(name);
                AC_ContainFGBase page = Screens.open(c, new Bundle());
                for (int i = 0; i < 30; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20); }
                System.out.println("OPENED " + name);
            } catch (Throwable t) {
                System.out.println("FAILED " + name + ": " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
