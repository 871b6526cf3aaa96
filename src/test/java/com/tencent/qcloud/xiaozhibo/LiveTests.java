package com.tencent.qcloud.xiaozhibo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.dongchidi.R;

import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.xiaozhibo.common.TCLiveRoomMgr;
import com.tencent.qcloud.xiaozhibo.liveroom.ILiveRoomListener;
import com.tencent.qcloud.xiaozhibo.liveroom.LiveRoom;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** For the live tests: the IM login, other members of a room, taps on list rows. */
public final class LiveTests {

    private LiveTests() {
    }

    /**
     * A fresh start, as the singletons live on between tests: what the test before left on the main
     * looper run out against a stopped server, a new event bus (the pages of earlier tests stay
     * signed on the old one), no IM user, the app's room left, and taps taken again (ButterKnife
     * drops a tap until the looper has run after the last one).
     */
    public static void reset() throws Exception {
        TestServer.start();
        shadowOf(Looper.getMainLooper()).idle();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        TIMManager.getInstance().logout();
        TCLiveRoomMgr.getLiveRoom(RuntimeEnvironment.getApplication()).exitRoom(new LiveRoom.ExitRoomCallback() {
            public void onError(int code, String info) {
            }

            public void onSuccess() {
            }
        });
    }

    /** A seeded user signed in, with the nickname the login screen stores beside the token. */
    public static void logIn(String token, int userId, String nickName) {
        Screens.logIn(token, userId);
        new PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO").put("nickName", nickName);
    }

    /** The IM login of the signed-in user, as the main screen does it. */
    public static void imLogin() throws Exception {
        final boolean[] done = {false};
        TCUserMgr.getInstance().login(new TCUserMgr.Callback() {
            public void onSuccess() {
                done[0] = true;
            }

            public void onFailure(int code, String msg) {
                throw new AssertionError("IM login failed: " + msg);
            }
        });
        TestServer.await(() -> done[0]);
    }

    /** Joins the room's group (chat only) and waits until it is in. */
    public static void enter(LiveRoom room, String groupId) throws Exception {
        final boolean[] in = {false};
        room.enterImRoom(groupId, new LiveRoom.EnterRoomCallback() {
            public void onError(int code, String info) {
                throw new AssertionError(info);
            }

            public void onSuccess() {
                in[0] = true;
            }
        });
        TestServer.await(() -> in[0]);
    }

    /** Another viewer of the room on this machine, logged in to the IM as userId; records what it is told. */
    public static final class Member {
        public final LiveRoom room = new LiveRoom(RuntimeEnvironment.getApplication());
        /** One line per callback: its name and arguments, e.g. "onRecvRoomCustomMsg [g-L1001, 1, ..., 4, ]". */
        public final List<String> heard = new ArrayList<>();

        public Member(String userId, String name, String groupId) throws Exception {
            String self = TIMManager.getInstance().getLoginUser();
            TIMManager.getInstance().login(userId, "");
            room.updateSelfUserInfo(name, "");
            room.setLiveRoomListener((ILiveRoomListener) Proxy.newProxyInstance(ILiveRoomListener.class.getClassLoader(),
                    new Class[]{ILiveRoomListener.class}, (proxy, method, args) -> {
                        heard.add(method.getName() + " " + Arrays.toString(args));
                        return null;
                    }));
            enter(room, groupId);
            TIMManager.getInstance().login(self, "");
        }

        /** Says a chat line in the room. */
        public void say(String text) {
            room.sendRoomTextMsg(text, new LiveRoom.SendTextMessageCallback() {
                public void onError(int code, String info) {
                    throw new AssertionError(info);
                }

                public void onSuccess() {
                }
            });
        }

        /** Waits until a callback line contains this text. */
        public void awaitHeard(String text) throws Exception {
            awaitOr(() -> "not heard " + text + " in " + heard, () -> heard.stream().anyMatch(line -> line.contains(text)));
        }
    }

    /** Waits for the list's row that shows this text and taps it, as a finger on the row does. */
    public static void tapRow(ListView list, String text) throws Exception {
        tapRow(() -> list, text);
    }

    /** The same in the list (lv_refresh) of the shown page of this type: a pager may build its pages again meanwhile. */
    public static void tapRow(FragmentActivity activity, Class<? extends Fragment> page, String text) throws Exception {
        tapRow(() -> {
            List<Fragment> found = new ArrayList<>();
            collect(activity.getSupportFragmentManager(), page, found);
            return found.isEmpty() ? null : (ListView) found.get(0).getView().findViewById(R.id.lv_refresh);
        }, text);
    }

    private static void tapRow(java.util.function.Supplier<ListView> lists, String text) throws Exception {
        final ListView[] list = {null};
        final int[] position = {-1};
        awaitOr(() -> "no row " + text + "; last toast " + ShadowToast.getTextOfLatestToast(), () -> {
            list[0] = lists.get();
            for (int i = 0; list[0] != null && i < list[0].getCount(); i++) {
                if (Screens.findText(list[0].getAdapter().getView(i, null, list[0]), text) != null) {
                    position[0] = i;
                }
            }
            return position[0] >= 0;
        });
        list[0].performItemClick(null, position[0], list[0].getItemIdAtPosition(position[0]));
    }

    /** The page's fragment in its container activity. */
    public static Fragment page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }

    /** Waits for the dialog fragment with this tag (the page's, or one of its dialogs') to show this text; returns its window. */
    public static View awaitDialogText(FragmentActivity activity, String tag, String text) throws Exception {
        final View[] window = {null};
        TestServer.await(() -> {
            DialogFragment dialog = (DialogFragment) find(page(activity).getChildFragmentManager(), tag);
            window[0] = dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
            if (window[0] == null) {
                return false;
            }
            int width = window[0].getResources().getDisplayMetrics().widthPixels;
            int height = window[0].getResources().getDisplayMetrics().heightPixels;
            window[0].measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            window[0].layout(0, 0, width, window[0].getMeasuredHeight());
            return Screens.findText(window[0], text) != null;
        });
        return window[0];
    }

    private static Fragment find(FragmentManager manager, String tag) {
        Fragment found = manager.findFragmentByTag(tag);
        for (Fragment child : manager.getFragments() == null ? new ArrayList<Fragment>() : manager.getFragments()) {
            if (found == null && child != null && child.getHost() != null) {
                found = find(child.getChildFragmentManager(), tag);
            }
        }
        return found;
    }

    /** Types a chat line into the page's input and sends it, as the user does. */
    public static void say(FragmentActivity activity, String text) {
        activity.findViewById(R.id.tv_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.confirm_btn).performClick();
    }
    /** Taps the shown dialog's button with exactly this text. */
    public static void tapDialogButton(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (View view : root.getTouchables()) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Adds the shown fragments of this type under the manager (nested ones too) to found. */
    private static void collect(FragmentManager manager, Class<?> type, List<Fragment> found) {
        for (Fragment child : manager.getFragments() == null ? new ArrayList<Fragment>() : manager.getFragments()) {
            if (child != null && child.isAdded() && !child.isRemoving() && child.getView() != null) {
                if (type.isInstance(child)) {
                    found.add(child);
                }
                collect(child.getChildFragmentManager(), type, found);
            }
        }
    }

    private static void awaitOr(java.util.function.Supplier<String> why, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        try {
            TestServer.await(condition);
        } catch (AssertionError e) {
            throw new AssertionError(why.get(), e);
        }
    }
}
