/*
 * Shows the user's profile and lets them edit it: avatar, nickname, birthday and hometown. Each is
 * a tappable row handled in onClick. A new avatar arrives through onActivityResult, is uploaded as
 * a file, and the path the upload returns is then sent to the profile update in uploadHeadImage. A
 * birthday goes from the date picker to onDateSet. For the hometown, the city tree is fetched,
 * converted in convertProvinces and shown in a CityPickerDialog. That dialog's callbacks first
 * record the chosen names and ids in onAddressSelected, then send them in onAddressIndexChanged.
 * Stored values and labels change only when the server accepts the change.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_PhotoSelectBase;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserBirthday;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserCity;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserFace;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;
import com.brilano.dongchidi.bean.my.city.BN_Area;
import com.brilano.dongchidi.bean.my.city.BN_City;
import com.brilano.dongchidi.bean.my.city.BN_Orgian;
import com.brilano.dongchidi.bean.my.city.BN_Provice;
import com.brilano.dongchidi.utils.AddressPickerView;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.CityPickerDialog;
import com.brilano.dongchidi.utils.DateUtils;
import com.brilano.dongchidi.utils.OnAddressSelectedListener;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment passes itself to both pickers as their listener, so every selection, index, data
 * and dismiss callback lands in this one instance and its shared fields.
 */
public class FG_PersonInfoFood extends FG_PhotoSelectBase implements OnAddressSelectedListener, AddressPickerView.AddressIndexListener, AddressPickerView.AddressData, OnDateSetListener {

    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.ll_change_icon)
    LinearLayout llChangeIcon;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.iv_arrow_0)
    ImageView ivArrow0;
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_user_hometown)
    TextView tvUserHometown;
    @BindView(R.id.ll_hometown)
    LinearLayout llHometown;

    TimePickerDialog timePicker;
    CustomDialog loadingDialog;
    /**
     * Ten 365-day years in milliseconds: 10×365×24×60×60×1000 = 315,360,000,000. The L suffix
     * makes the product long, because the value is far beyond the int range.
     */
    long tenYearsMillis = 10L * 365 * 24 * 60 * 60 * 1000;

    /**
     * The last chosen id and name for each level. They keep their old value when a later pick
     * leaves a level empty, and with the indexes below they feed setDefaultAddress when the dialog
     * is built.
     */
    protected String provinceId;
    protected String cityId;
    protected String areaId;
    protected String townId;
    protected String provinceName;
    protected String cityName;
    protected String areaName;
    protected String townName;
    /**
     * Wheel positions as reported by onAddressIndexChanged.
     */
    protected int provinceIndex;
    protected int cityIndex;
    protected int areaIndex;
    protected int townIndex;
    /**
     * These text copies are reset to "" when a pick lacks their level. The province and city
     * copies are what gets sent to the server and stored on success.
     */
    private String provinceDisplayName;
    private String cityDisplayName;
    private String areaIdText;
    private String areaDisplayName;
    private String cityIdText;
    private String provinceIdText;
    protected boolean hasLoaded;
    /**
     * Created on the first hometown tap and reused on every later tap.
     */
    private CityPickerDialog addressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables event bus handling for this screen; onEventMainThread depends on it.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_person_info_food, container);
        view = addChildView(view, getResources().getString(R.string.person_info));
        // initView must run after bindView, because it writes into the bound views.
        initView();
        return view;
    }

    private void initView() {

        // getUserInfo runs before HEAD_IMG, NICKNAME, BIRTHDAY, PRO_NAME and CITY_NAME are read
        // below.
        getUserInfo();

        ImageLoader.getInstance().getLoader().displayImage(getActivity(), HEAD_IMG, ivUserIcon, R.drawable.img_head);
        tvUserNickname.setText(NICKNAME);
        tvUserBirthday.setText(BIRTHDAY);
        // Here the province and city names are joined with no separator, unlike the
        // space-separated label set after a pick.
        tvUserHometown.setText(PRO_NAME + CITY_NAME);
        // Built once here. setCallBack(this) routes the confirmed date to onDateSet.
        timePicker = new TimePickerDialog
                .Builder()
                .setCallBack(this)
                .setCancelStringId(getResources().getString(R.string.cancel))
                .setSureStringId(getResources().getString(R.string.sure))
                .setTitleStringId(getResources().getString(R.string.time_selected))
                .setThemeColor(getResources().getColor(R.color.color_06))
                .setYearText(getResources().getString(R.string.time_year))
                .setMonthText(getResources().getString(R.string.time_month))
                .setDayText(getResources().getString(R.string.time_day))
                .setHourText(getResources().getString(R.string.time_hour))
                .setMinuteText(getResources().getString(R.string.time_min))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - 6 * tenYearsMillis)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.color_03))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_06))
                .setWheelItemTextSize(12)
                .build();

    }

    /**
     * Only the nickname-change task is handled: stored user info is read again and the nickname
     * label is refreshed. Other task ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PersonSpecailLogic event) {
        if (event.taskId == ET_PersonSpecailLogic.TASKID_MODIFY_NICKNAME) {
            getUserInfo();
            tvUserNickname.setText(NICKNAME);
        }
    }

    /**
     * Any RESULT_OK, whatever the requestCode, starts the avatar flow. The base handling runs
     * first, and cropperPath is read after it. The cropped file is shown at once as a preview and
     * then uploaded under ACCOUNT_NAME. If the upload fails, a toast appears and the preview
     * stays.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.debug(cropperPath + "\n" + photoPath);
        if (resultCode == Activity.RESULT_OK) {
            ImageLoader.getInstance().getLoader().displayImage(getActivity(), cropperPath, ivUserIcon, R.drawable.img_head);
            ApiRequests.uploadFileWithText(getActivity(), ACCOUNT_NAME, cropperPath, new HttpSubscriber<String>(getActivity()) {
                @Override
                protected void _onNext(String bnUploadAvatar) {
                    uploadHeadImage(bnUploadAvatar);

                }

                @Override
                protected void _onError(BN_Exception e) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        }
    }

    /**
     * On success the full URL (AppConstants.DOMAIN_RES_API + the uploaded path), which every screen
     * shows as it is, is stored under "headImageUrl" and the avatar is redrawn from HEAD_IMG. On failure the error is shown and the avatar is
     * redrawn from HEAD_IMG.
     */
    protected void uploadHeadImage(String headImageUrl) {
        // The path is sent exactly as the upload returned it. The DOMAIN_RES_API prefix is added
        // only to the copy stored on success.
        HM_UpdateUserFace bnUpdateUserFace = new HM_UpdateUserFace(TOKEN, headImageUrl);
        ApiRequests.updateUserFace(getActivity(), bnUpdateUserFace, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object rsp) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.modify_success));
                userSharedPreferences.put("headImageUrl", (Object) (AppConstants.DOMAIN_RES_API + headImageUrl));
                getUserInfo();
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), FG_SugarbeanBase.HEAD_IMG, ivUserIcon, R.drawable.img_head);
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), FG_SugarbeanBase.HEAD_IMG, ivUserIcon, R.drawable.img_head);
            }
        }, false, mLifeCycleEvents);
    }

    @OnClick({R.id.ll_change_icon, R.id.ll_nickname, R.id.ll_birthday, R.id.ll_hometown})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_change_icon:
                showPhotoChooser();
                break;
            case R.id.ll_nickname:
                // The current nickname is passed to the editor. It is started with startActivity,
                // not for a result, so the label here changes only through onEventMainThread.
                Bundle bundle = FG_EditPerson.buildArguments(NICKNAME);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_EditPerson.class.getName(), "", bundle));
                break;
            case R.id.ll_birthday:
                // timePicker is assigned in initView, which runs during onCreateView.
                if (timePicker != null) {
                    timePicker.show(getChildFragmentManager(), "all");
                }
                break;
            case R.id.ll_hometown:
                // The full province tree is fetched on every tap. On error nothing is shown and no
                // dialog opens.
                ApiRequests.fetchAllCities(getActivity(), new HttpSubscriber<List<BN_Provice>>(getActivity(), true) {
                    @Override
                    protected void _onNext(List<BN_Provice> bnProvices) {
                        List<BN_Orgian> orgians = convertProvinces(bnProvices);
                        showAddressDialog(orgians);
                    }

                    @Override
                    protected void _onError(BN_Exception e) {

                    }
                }, false, mLifeCycleEvents);
                break;
        }
    }

    /**
     * Turns three typed levels into one BN_Orgian tree for the picker. Province PID/PN, city
     * CID/CN and area AID/AN become id and name at depths 0, 1 and 2, with numeric ids turned into
     * strings. A null input gives an empty list, and a null child list skips setChild at that
     * level. Example: province 11 holding city 1101, which holds areas 110101 and 110102, gives
     * one node "11". Its single child "1101" has two children.
     */
    protected List<BN_Orgian> convertProvinces(List<BN_Provice> provices) {
        List<BN_Orgian> orgians = new ArrayList<>();
        if (provices != null) {
            for (BN_Provice provice : provices) {
                BN_Orgian orgian0 = new BN_Orgian();
                orgian0.setId(String.valueOf(provice.getPID()));
                orgian0.setName(provice.getPN());
                List<BN_City> child = provice.getCL();
                if (child != null) {
                    List<BN_Orgian> orgianList = new ArrayList<>();
                    for (BN_City city : child) {
                        BN_Orgian orgian1 = new BN_Orgian();
                        orgian1.setId(String.valueOf(city.getCID()));
                        orgian1.setName(city.getCN());
                        List<BN_Area> area = city.getArea();
                        if (area != null) {
                            List<BN_Orgian> orgianList2 = new ArrayList<>();
                            for (BN_Area a : area) {
                                BN_Orgian orgian2 = new BN_Orgian();
                                orgian2.setId(String.valueOf(a.getAID()));
                                orgian2.setName(a.getAN());
                                orgianList2.add(orgian2);
                            }
                            orgian1.setChild(orgianList2);
                        }
                        orgianList.add(orgian1);
                    }
                    orgian0.setChild(orgianList);
                }
                orgians.add(orgian0);
            }
        }
        return orgians;
    }

    /**
     * After the first call the existing dialog is only shown again. The orgians passed in then are
     * not used, and the default address is not applied again.
     */
    protected void showAddressDialog(List<BN_Orgian> orgians) {
        if (addressDialog != null) {
            addressDialog.show();
        } else {
            addressDialog = new CityPickerDialog(getActivity(), orgians);
            addressDialog.setOnAddressSelectedListener(this);
            addressDialog.setDialogDismisListener(this);
            addressDialog.setCornerRadius(14.0F);
            addressDialog.setDividerColor(android.R.color.holo_orange_light);
            addressDialog.setSelectedColor(android.R.color.holo_orange_light);
            addressDialog.setUnselectedColor(android.R.color.holo_blue_light);
            //设置上次默认选中的省市区
            if (!TextUtils.isEmpty(provinceId)) {
                addressDialog.setDefaultAddress(provinceId, provinceIndex, cityId, cityIndex, areaId, areaIndex, townId, townIndex);
            }
            addressDialog.setAddressData(this);
            addressDialog.show();
        }
    }

    /**
     * Records the pick. The province and city texts set here are what onAddressIndexChanged later
     * sends. An empty level blanks its text and display name but keeps the earlier id and name.
     * Town is stored only when present. The label joins the three names with spaces: province "A",
     * city "B" and no county gives "A B ".
     */
    @Override
    public void onAddressSelected(BN_Orgian province, BN_Orgian city, BN_Orgian county, BN_Orgian town) {
        if (province != null) {
            provinceId = province.getId();
            provinceName = province.getName();
            provinceIdText = provinceId + "";
            provinceDisplayName = provinceName;
        } else {
            provinceIdText = "";
            provinceDisplayName = "";
        }
        if (city != null) {
            cityId = city.getId();
            cityName = city.getName();
            cityIdText = cityId + "";
            cityDisplayName = cityName;
        } else {
            cityIdText = "";
            cityDisplayName = "";
        }
        if (county != null) {
            areaId = county.getId();
            areaName = county.getName();
            areaIdText = areaId;
            areaDisplayName = areaName;
        } else {
            areaIdText = "";
            areaDisplayName = "";
        }
        if (town != null) {
            townId = town.getId();
            townName = town.getName();
        }
        tvUserHometown.setText(provinceDisplayName + " " + cityDisplayName + " " + areaDisplayName);
    }

    /**
     * Only hides the dialog. The instance stays in addressDialog for reuse.
     */
    @Override
    public void onDialogDismiss() {
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
    }

    /**
     * Stores the wheel positions, then sends the province and city texts captured by
     * onAddressSelected, so that callback must already have run for this pick. Area and town are
     * not sent. The dialog is dismissed right away, without waiting for the reply.
     */
    @Override
    public void onAddressIndexChanged(int provinceIndex, int cityIndex, int areaIndex, int townIndex) {
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
        this.areaIndex = areaIndex;
        this.townIndex = townIndex;
        ApiRequests.updateUserCity(getActivity(), new HM_UpdateUserCity(TOKEN, provinceIdText, cityIdText), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.modify_success));
                // Only province and city are stored and shown on success, so any county name that
                // onAddressSelected put on the label is dropped.
                userSharedPreferences.put("proId", (Object) provinceIdText);
                userSharedPreferences.put("proName", (Object) provinceDisplayName);
                userSharedPreferences.put("cityId", (Object) cityIdText);
                userSharedPreferences.put("CITY_NAME", (Object) cityDisplayName);
                tvUserHometown.setText(provinceDisplayName + " " + cityDisplayName);
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                // On failure the label is rebuilt from stored user info, replacing the names that
                // onAddressSelected showed.
                getUserInfo();
                tvUserHometown.setText(PRO_NAME + CITY_NAME);
            }
        }, false, mLifeCycleEvents);
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
    }

    /**
     * Formats the chosen instant with DateUtils.DATE_PATTERN and sends it. The label changes only
     * on success, and an error leaves it unchanged with no message.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String time = DateUtils.formatDate(new Date(millseconds), DateUtils.DATE_PATTERN);
        ApiRequests.updateUserBirthday(getActivity(), new HM_UpdateUserBirthday(TOKEN, time), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.modify_success));
                tvUserBirthday.setText(time);
            }

            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);
    }


}
