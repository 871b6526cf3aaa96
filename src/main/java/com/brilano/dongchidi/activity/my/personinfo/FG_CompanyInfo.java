/*
 * Shows and edits the delivery profile of the logged-in user: name, sex, delivery phone, company,
 * company site, delivery region and detailed address. Each time the fragment resumes or is shown
 * again, it re-reads the cached record from fetchKitchenCompany into companyAddress and fills the
 * rows, choosing which address rows are visible from getIsHavDC and getIsVirtual. Most row taps
 * open an editing screen through AC_ContainFGBase; the sex row opens a dialog that posts the
 * change straight to the server. ET_PersonSpecailLogic events arrive on the main thread and each
 * refreshes one row; the company and site events also call updateBindCompanyInfo and store the
 * returned address with updateKitchenCompany.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_PhotoSelectBase;
import com.brilano.dongchidi.activity.chi.company.FG_CompanyAddress;
import com.brilano.dongchidi.activity.chi.company.FG_SearchCompany;
import com.brilano.dongchidi.activity.chi.region.FG_Region_Next_Step;
import com.brilano.dongchidi.activity.chi.region.FG_Set_Region;
import com.brilano.dongchidi.bean.chi.company.BN_Company;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyRegion;
import com.brilano.dongchidi.bean.chi.company.BN_CompanySite;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateBindCompanyInfo;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_CompanyInfo extends FG_PhotoSelectBase {

    /**
     * Set from companyAddress's mobile in the food-phone click and in the food-phone event, and
     * passed to FG_EditPersonFoodPhone as its starting value.
     */
    protected String FOOD_PHONE;//送货电话
    /**
     * These fields are filled by FG_CompanyInfo_ViewBinding when the view is bound and are set
     * back to null by its unbind.
     */
    @BindView(R.id.tv_user_name)            TextView tvUserName;
    @BindView(R.id.ll_user_name)            LinearLayout llUserName;
    @BindView(R.id.tv_user_sex)             TextView tvUserSex;
    @BindView(R.id.ll_sex)                  LinearLayout llSex;
    @BindView(R.id.tv_food_phone)           TextView tvFoodPhone;
    @BindView(R.id.ll_food_phone)           LinearLayout llFoodPhone;
    @BindView(R.id.tv_company_name)         TextView tvCompanyName;
    @BindView(R.id.tv_company_address)      TextView tvCompanyAddress;
    @BindView(R.id.ll_company)              LinearLayout llCompany;
    @BindView(R.id.tv_food_company_area)    TextView tvFoodCompanyArea;
    @BindView(R.id.ll_food_company_area)    LinearLayout llFoodCompanyArea;
    @BindView(R.id.tv_food_time_1)          TextView tvFoodTime1;
    @BindView(R.id.tv_food_time_2)          TextView tvFoodTime2;
    @BindView(R.id.ll_company_info)       LinearLayout ll_company_info;
    @BindView(R.id.ll_detail_address)     LinearLayout ll_detail_address;
    @BindView(R.id.tv_detail_address)  TextView tv_detail_address;
    @BindView(R.id.view_line_detail_address) View view_line_detail_address;
    // 配送区域设置
    @BindView(R.id.ll_region)      LinearLayout ll_region;
    @BindView(R.id.tv_region)      TextView tv_region;

    /**
     * Written by the sex dialog when an option is tapped, before the server answers; nothing in
     * this class reads it.
     */
    protected boolean isMale; //是否为男

    /**
     * Assigned on each tap of the sex row. The option listeners and the cancel button all dismiss
     * this same instance, so a new tap replaces the previous dialog.
     */
    CustomDialog sexDialog; //性别弹窗

    //-----------------------------------------------------------------------基础方法-----------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onEventMainThread depends on EventBus delivery, and this flag passes that request to the
        // base fragment before any view exists.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // fg_company_info must contain every id that FG_CompanyInfo_ViewBinding looks up, because
        // each of those lookups is required and throws when an id is missing.
        return addChildView(bindView(R.layout.fg_company_info, container), getResources().getString(R.string.send_food_title));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again through hide and show gets no onResume, so this branch refreshes
        // it when it becomes visible.
        if(!hidden) refreshCompanyInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on return from any editing activity, so changes saved there appear even when no
        // event arrives.
        refreshCompanyInfo();
    }

    /**
     * Called from both onResume and onHiddenChanged. When fetchKitchenCompany returns null, every
     * row keeps the text it had before.
     */
    private void refreshCompanyInfo() {
        // getUserInfo runs before the cached record is read, the same order that each event branch
        // follows.
        getUserInfo();
        companyAddress = fetchKitchenCompany();

        if(companyAddress != null){
            tvUserName.setText(companyAddress.getReaName());
            tvFoodPhone.setText(companyAddress.getMobile());
            tvUserSex.setText((companyAddress.getSex()));
            tvCompanyAddress.setText(companyAddress.getAddress());
            tvCompanyName.setText(companyAddress.getCName());
            tvFoodCompanyArea.setText(companyAddress.getSiteName());
            // The times go through format strings, so lunch_time_2 and dinner_time_2 must each
            // accept one argument.
            tvFoodTime1.setText(getResources().getString(R.string.lunch_time_2, companyAddress.getLunchTime()));
            tvFoodTime2.setText(getResources().getString(R.string.dinner_time_2, companyAddress.getDinnerTime()));

            //显示详细地址和配送区域
            tv_detail_address.setText(companyAddress.getDetailAddress());
            //显示配送区域
            tv_region.setText(companyAddress.getDCName());

            //是否显示详细地址
            if (companyAddress.getIsHavDC() != 0){
                // When getIsHavDC is zero, the detail address, its divider and the company block
                // are all hidden. Any non-zero value shows the first two and shows the company
                // block only when getIsVirtual is 0. For example, IsHavDC 1 with IsVirtual 1 shows
                // the address but hides the company block.
                ll_detail_address.setVisibility(View.VISIBLE);
                view_line_detail_address.setVisibility(View.VISIBLE);
                //是否显示公司信息
                if (companyAddress.getIsVirtual() == 0){
                    ll_company_info.setVisibility(View.VISIBLE);
                }else {
                    ll_company_info.setVisibility(View.GONE);
                }
            }else {
                ll_detail_address.setVisibility(View.GONE);
                view_line_detail_address.setVisibility(View.GONE);
                ll_company_info.setVisibility(View.GONE);
            }

        }
    }

    //-----------------------------------------------------------------------EventBus-----------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PersonSpecailLogic event){
        // Only these five task ids are handled, and any other id is ignored. Unlike
        // refreshCompanyInfo, these branches read companyAddress with no null check, so they need
        // fetchKitchenCompany to return a record.
        if(event.taskId == ET_PersonSpecailLogic.TASKID_BIND_MOBILE_COMPLETE){
            getUserInfo();
            companyAddress = fetchKitchenCompany();
            String foodPhone = companyAddress.getMobile();
            tvFoodPhone.setText(foodPhone);

        } else if (event.taskId == ET_PersonSpecailLogic.TASKID_MODIFY_REALNAME){
            getUserInfo();
            companyAddress = fetchKitchenCompany();
            // The name is read before the second getUserInfo call, so the label shows the value
            // cached just above.
            String loginName = companyAddress.getReaName();
            getUserInfo();
            tvUserName.setText(loginName);

        } else if (event.taskId == ET_PersonSpecailLogic.TASKID_MODIFY_FOOD_PHONE) {
            getUserInfo();
            companyAddress = fetchKitchenCompany();
            // Keeps FOOD_PHONE equal to the number that is shown on screen.
            FOOD_PHONE = companyAddress.getMobile();
            tvFoodPhone.setText(FOOD_PHONE);
        } else if (event.taskId == ET_PersonSpecailLogic.TASKID_MODIFY_COMPANY){
            getUserInfo();
            // The new company comes from the event rather than the cache, so its name and address
            // are shown before the server replies.
            BN_Company buddleInfo = event.company;
            tvCompanyName.setText(buddleInfo.getName());
            tvCompanyAddress.setText(buddleInfo.getAddress());

            // SiteID is sent as "0" here, and the area row is then filled from the site in the
            // server's reply, not from the event. The numeric ids are concatenated with "" because
            // the request fields are strings.
            HM_UpdateBindCompanyInfo hm = new HM_UpdateBindCompanyInfo();
            hm.TypeID = 1;
            hm.CompanyID = buddleInfo.getID() + "";
            hm.SiteID = "0";
            hm.UserToken = TOKEN;
            ApiRequests.updateBindCompanyInfo(getActivity(), hm, new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onNext(Object o) {
                    // The reply is cast to BN_PersonInfo, and its getAddressInfo carries the
                    // record that is written back to the cache.
                    showCompanyAreaResult((BN_PersonInfo) o);
                }

                protected void showCompanyAreaResult(BN_PersonInfo result){
                    tvFoodCompanyArea.setText(result.getAddressInfo().getSiteName());

                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.modify_success));

                    // Storing the server's record means later fetchKitchenCompany calls and
                    // refreshCompanyInfo show the new company and site.
                    updateKitchenCompany(result.getAddressInfo());
                }

                @Override
                protected void _onError(BN_Exception ex) {
                    // A failure only shows the error text; the rows already set from the event
                    // stay as they are.
                    ToastUtil.showToast(CommonApplication.getAppContext(),ex.getErrorDesc());

                }
            }, false, mLifeCycleEvents);
        } else if (event.taskId == ET_PersonSpecailLogic.TASKID_MODIFY_COMPANY_ADDRESS){
            getUserInfo();
            BN_CompanySite buddleInfo = event.companySite;
            // The site name is shown from the event before the request is sent, while the company
            // id still comes from the cached record.
            tvFoodCompanyArea.setText(buddleInfo.getName());

            companyAddress = fetchKitchenCompany();

            HM_UpdateBindCompanyInfo hm = new HM_UpdateBindCompanyInfo();
            hm.TypeID = 1;
            // Keeps the current company and changes only the site. For example, cached CID 12 with
            // event site 5 sends CompanyID "12" and SiteID "5".
            hm.CompanyID = companyAddress.getCID() + "";
            hm.SiteID = buddleInfo.getID() + "";
            hm.UserToken = TOKEN;
            ApiRequests.updateBindCompanyInfo(getActivity(), hm, new HttpSubscriber(getActivity(), true) {

                @Override
                protected void _onNext(Object o) {
                    onCompanyBindSuccess((BN_PersonInfo) o);
                }

                // Unlike the company branch, this reply does not rewrite the area row, which keeps
                // the name taken from the event.
                protected void onCompanyBindSuccess(BN_PersonInfo result){
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.modify_success));

                    updateKitchenCompany(result.getAddressInfo());
                }

                @Override
                protected void _onError(BN_Exception ex) {
                    ToastUtil.showToast(CommonApplication.getAppContext(),ex.getErrorDesc());

                }
            }, false, mLifeCycleEvents);
        }
    }

    //-----------------------------------------------------------------------点击事件-----------------------------------------------------------------------

    @OnClick({R.id.ll_user_name, R.id.ll_sex, R.id.ll_food_phone, R.id.ll_company, R.id.ll_food_company_area, R.id.ll_detail_address, R.id.ll_region})
    public void onClick(View view) {
        // Dispatches on the tapped row's id. Each case re-reads the cache only where it needs
        // fresh data.
        switch (view.getId()) {
            case R.id.ll_user_name:
                //修改姓名

                companyAddress = fetchKitchenCompany();
                // A missing record passes an empty name to the editor instead of failing.
                String loginName = companyAddress == null ? "" : companyAddress.getReaName();

                // The editor runs in its own activity, and on return onResume redraws the rows
                // from the cache.
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_EditPersonRealName.class.getName(),
                        "",
                        FG_EditPersonRealName.buildArguments(loginName)));
                break;
            case R.id.ll_sex:
                //修改性别

                View sex_view = LayoutInflater.from(getActivity()).inflate(R.layout.select_sex, null);
                TextView maleView = (TextView) sex_view.findViewById(R.id.tv_sex_male);
                TextView femaleView = (TextView) sex_view.findViewById(R.id.tv_sex_female);

                // The male and female handlers differ only in the Sex value, "1" or "2", and in
                // the label written on success.
                maleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HM_UpdateBindCompanyInfo hm = new HM_UpdateBindCompanyInfo();
                        hm.UserToken = TOKEN;
                        // The request carries only the token, TypeID 3 and Sex.
                        hm.TypeID = 3;
                        hm.Sex = "1";

                        ApiRequests.updateBindCompanyInfo(getActivity(), hm, new HttpSubscriber(getActivity(), true) {
                            @Override
                            protected void _onNext(Object o) {
                                ToastUtil.showToast(getActivity(), getResources().getString(R.string.modify_success));
                                // The cache is re-read inside the callback so the write-back
                                // starts from the latest record and changes only its sex field.
                                // The cache stores the label text, not the code that was sent.
                                companyAddress = fetchKitchenCompany();
                                companyAddress.setSex(getResources().getString(R.string.userinfo_sex_male));// 1=男 2=女
                                updateKitchenCompany(companyAddress);
                                tvUserSex.setText(getResources().getString(R.string.userinfo_sex_male));
                            }

                            @Override
                            protected void _onError(BN_Exception ex) {
                                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());

                            }
                        }, false, mLifeCycleEvents);

                        // These lines run right after the request is sent, not after the reply, so
                        // the dialog closes and isMale changes even if the update later fails.
                        isMale = true;
                        sexDialog.dismiss();
                    }
                });
                femaleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HM_UpdateBindCompanyInfo hm = new HM_UpdateBindCompanyInfo();
                        hm.UserToken = TOKEN;
                        hm.TypeID = 3;
                        hm.Sex = "2";

                        ApiRequests.updateBindCompanyInfo(getActivity(), hm, new HttpSubscriber(getActivity(), true) {
                            @Override
                            protected void _onNext(Object o) {
                                ToastUtil.showToast(getActivity(), getResources().getString(R.string.modify_success));
                                companyAddress = fetchKitchenCompany();
                                companyAddress.setSex(getResources().getString(R.string.userinfo_sex_female));// 1=男 2=女
                                updateKitchenCompany(companyAddress);
                                tvUserSex.setText(getResources().getString(R.string.userinfo_sex_female));
                            }

                            @Override
                            protected void _onError(BN_Exception ex) {
                                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());

                            }
                        }, false, mLifeCycleEvents);
                        isMale = false;
                        sexDialog.dismiss();
                    }
                });
                // The dialog is built after both option listeners, which read sexDialog only when
                // tapped, so the field is already set by then.
                sexDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, null, null,
                        getResources().getString(R.string.cancel), sex_view, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sexDialog.dismiss();
                            }
                        });
                sexDialog.show();
                break;
            case R.id.ll_food_phone:
                //送货电话

                FOOD_PHONE =  companyAddress == null ? "" : companyAddress.getMobile();
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_EditPersonFoodPhone.class.getName(),
                        "",
                        FG_EditPersonFoodPhone.buildArguments(FOOD_PHONE)));
                break;
            case R.id.ll_region:
                // 配送区域设置
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Set_Region.class.getName(), ""));
                break;
            case R.id.ll_detail_address:
                // 地址编辑（获取地址详情）

                companyAddress = fetchKitchenCompany();

                // With DCID 0, only the hint toast is shown and no screen opens. Otherwise the
                // detail screen gets a BN_CompanyRegion built from the cached DCID and DCName.
                if (companyAddress.getDCID() == 0){
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.set_send_address_hint_1));
                    break;
                }else {
                    BN_CompanyRegion region = new BN_CompanyRegion();
                    region.setID(companyAddress.getDCID());
                    region.setName(companyAddress.getDCName());
                    //打开详细地址
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_Region_Next_Step.class.getName(),
                            "",
                            FG_Region_Next_Step.newArguments(region)));
                }

                break;
            case R.id.ll_company:
                //修改公司名字

                companyAddress = fetchKitchenCompany();
                // A null record gives the search screen an empty company name.
                String companyName = companyAddress != null ? companyAddress.getCName() : "";
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_SearchCompany.class.getName(),
                        "",
                        FG_SearchCompany.buildSearchArguments(true, companyName)));
                break;
            case R.id.ll_food_company_area:
                //修改地址

                companyAddress = fetchKitchenCompany();
                // Passes the cached CID and SiteID to FG_CompanyAddress, with change_food_address
                // as the screen title.
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_CompanyAddress.class.getName(),
                        getResources().getString(R.string.change_food_address),
                        FG_CompanyAddress.buildSelectSiteArguments(companyAddress.getCID(), companyAddress.getSiteID())));
                break;
        }
    }

}
