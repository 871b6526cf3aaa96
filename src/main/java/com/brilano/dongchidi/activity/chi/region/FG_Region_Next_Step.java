/*
 * Guides the user through binding a kitchen to a company inside a region, swapping three panels in
 * one fragment: the area/company panel, a manual-entry panel and a site panel. After the layout is
 * bound, initViews reads the region argument and builds the adapters, loadRegions takes the first
 * child region, and loadCompanies fills the company list for it. Confirming a company loads its
 * sites, and tv_sure_3 binds that company and site on the server; tv_not_find opens manual entry
 * instead, and tv_sure_2 sends the typed number. The step, region, company and site fields are
 * shared state that the click handlers, the event handler and goBackStep read and reset.
 */
package com.brilano.dongchidi.activity.chi.region;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.UiEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.company.CompanyAdapter;
import com.brilano.dongchidi.activity.chi.company.FG_Child_Region_Dialog;
import com.brilano.dongchidi.activity.chi.company.SelectCompanyAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.ET_AC_Main_SpecialLogic;
import com.brilano.dongchidi.bean.chi.company.BN_Company;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyRegion;
import com.brilano.dongchidi.bean.chi.company.BN_CompanySite;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateBindCompanyInfo;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;
import com.brilano.dongchidi.bean.eventtypes.ET_RegionSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置厨房所属公司
 */
public class FG_Region_Next_Step extends FG_SugarbeanBase implements UiEventListener {
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_num_name)
    TextView tvNumName;
    @BindView(R.id.ll_num_bg)
    LinearLayout llNumBg;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.ll_num_bg_2)
    LinearLayout llNumBg2;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_custom_service)
    TextView tvCustomService;
    @BindView(R.id.lv_company)
    ListView lvCompany;
    @BindView(R.id.tv_no_company_hint)
    TextView tvNoCompanyHint;
    @BindView(R.id.tv_not_find)
    TextView tvNotFind;
    @BindView(R.id.tv_sure_2)
    TextView tvSure2;
    @BindView(R.id.lv_company_site)
    ListView lvCompanySite;
    @BindView(R.id.tv_sure_3)
    TextView tvSure3;
    @BindView(R.id.ll_company_site)
    LinearLayout llCompanySite;
    @BindView(R.id.ll_select_area_num)
    LinearLayout ll_select_area_num;
    @BindView(R.id.ll_no_company)
    LinearLayout ll_no_company;
    //当前步骤
    protected int step = 1;
    //选择的地区
    protected BN_CompanyRegion selectedRegion;
    /**
     * Child of selectedRegion whose companies are listed. It is set to the first fetched child and
     * replaced when a child-region event arrives.
     */
    protected BN_CompanyRegion childRegion;
    @BindView(R.id.tv_title_hint)
    TextView tv_title_hint;
    //公司列表
    protected CompanyAdapter companyAdapter;
    //选择的公司
    protected BN_Company company;
    //公司任务点列表
    protected SelectCompanyAdapter siteAdapter;
    /**
     * Site sent by tv_sure_3. handleSites presets it to the first site, and a tap replaces it.
     */
    protected BN_CompanySite companySite;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    CustomDialog tipDialog;

    /**
     * Stores the region under "region", the same key initViews reads back. Without these arguments
     * selectedRegion stays null, and initViews and loadRegions dereference it.
     */
    public static Bundle newArguments(BN_CompanyRegion region) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("region", region);
        return arguments;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requests EventBus handling from the base fragment; onEventMainThread needs it to receive
        // child-region picks.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Order matters here: binding fills the view fields that initViews touches, and initViews
        // sets selectedRegion, whose ID loadRegions sends.
        View view = addChildView(bindView(R.layout.fg_set_regoin_next, viewGroup), getResources().getString(R.string.set_send_address));
        initViews();
        loadRegions();
        return view;
    }

    private void loadRegions() {
        // Fetches the children of selectedRegion; the result is cast to a list of
        // BN_CompanyRegion.
        ApiRequests.fetchChildRegions(getActivity(), TOKEN, selectedRegion.getID(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object obj) {
                handleRegions((List<BN_CompanyRegion>) obj);
            }

            @Override
            protected void _onError(BN_Exception exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }

            protected void handleRegions(List<BN_CompanyRegion> result) {
                boolean hasCompany;
                // With at least one child, the first becomes childRegion and its companies are
                // requested. showCompanyList(false) then shows the empty hint until
                // handleCompanies sets the real state. With none, both buttons are greyed and
                // disabled.
                if (result != null && result.size() > 0) {
                    childRegion = result.get(0);
                    tvNumName.setText(childRegion.getName());
                    loadCompanies();
                    hasCompany = false;
                } else {
                    hasCompany = false;
                    updateSureButtons(false);
                }
                showCompanyList(hasCompany);
            }
        }, false, mLifeCycleEvents);
    }

    protected void loadCompanies() {
        // Requests the companies of the current childRegion. It runs again each time a new child
        // region is picked.
        ApiRequests.fetchChildRegionCompany(getActivity(), TOKEN, childRegion.getID(), new HttpSubscriber(getActivity()) {

            @Override
            protected void _onNext(Object obj) {
                handleCompanies((List<BN_Company>) obj);
            }

            @Override
            protected void _onError(BN_Exception exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }

            protected void handleCompanies(List<BN_Company> result) {
                // Clearing company stops a choice from the previous list from being confirmed
                // against the new one.
                company = null;
                companyAdapter.setDatas(result);
                // A null or empty list counts as no companies: the buttons are disabled and the
                // hint replaces the list. Any other list enables them and shows the list.
                boolean hasCompany = (result == null || result.size() == 0) ? false : true;
                updateSureButtons(hasCompany);
                showCompanyList(hasCompany);
            }
        }, false, mLifeCycleEvents);
    }

    private void initViews() {
        Bundle args = this.getArguments();
        if (args != null) {
            selectedRegion = (BN_CompanyRegion) args.getSerializable("region");
        }
        String hint = getResources().getString(R.string.set_send_address_hint_14);
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        // Colours the last four characters of the hint string; the resource must be at least four
        // characters long, or setSpan throws.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint.length() - 4, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCustomService.setText(builder);
        // One outlined, rounded drawable is shared as the background of both number rows.
        GradientDrawable backDrawable = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity()
                , DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 1.0F, 24.0F);
        llNumBg.setBackgroundDrawable(backDrawable);
        llNumBg2.setBackgroundDrawable(backDrawable);
        // Filled drawable for tvSure and tvNotFind in their enabled look; updateSureButtons later
        // swaps it.
        GradientDrawable orangerDrawable = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity()
                , DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 22.0F);
        tvSure.setTextColor(getResources().getColor(R.color.color_05));
        tvNotFind.setTextColor(getResources().getColor(R.color.color_05));
        tvNotFind.setBackgroundDrawable(orangerDrawable);
        tvSure.setBackgroundDrawable(orangerDrawable);
        // A separate filled drawable backs the two confirm buttons of the other panels.
        GradientDrawable orangerDrawable2 = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity()
                , DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 22.0F);
        tvSure2.setBackgroundDrawable(orangerDrawable2);
        tvSure3.setBackgroundDrawable(orangerDrawable2);
        // At step 1 the heading shows the parent region. Later steps overwrite it, and goBackStep
        // restores it.
        tvCompanyName.setText(selectedRegion.getName());
        companyAdapter = new CompanyAdapter(getActivity());
        lvCompany.setAdapter(companyAdapter);
        lvCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: every item's flag is cleared, then the tapped one is set, and
                // the list redraws. For example, tapping row 2 after row 0 leaves only row 2
                // marked.
                company = companyAdapter.getTs().get(position);
                for (BN_Company view2 : companyAdapter.getTs()) {
                    view2.setSelect(false);
                }
                company.setSelect(true);
                companyAdapter.notifyDataSetChanged();
            }
        });
        siteAdapter = new SelectCompanyAdapter(getActivity());
        lvCompanySite.setAdapter(siteAdapter);
        lvCompanySite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-selection pattern for sites. It overrides the first site that
                // handleSites preselected.
                companySite = siteAdapter.getTs().get(position);
                for (BN_CompanySite view2 : siteAdapter.getTs()) {
                    view2.setSelected(false);
                }
                companySite.setSelected(true);
                siteAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_sure, R.id.tv_custom_service, R.id.ll_num_bg
            , R.id.tv_not_find, R.id.tv_sure_2, R.id.tv_sure_3})
    public void onClick(View view) {
        // One handler serves all six clickable views, chosen by view ID.
        switch (view.getId()) {
            case R.id.tv_custom_service:
                // Shows a dialog whose message is the number the confirm button dials; cancel only
                // dismisses it.
                tipDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, "400-000-0000", getResources().getString(R.string.cancel), getResources().getString(R.string.dialog_tel), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A failure to dial is printed and swallowed, so the dialog is still
                        // dismissed.
                        try {
                            DeviceUtils.callPhone(getActivity(), "400-000-0000");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
            case R.id.tv_sure:
                // A company must have been tapped first. step is not raised here, so a back press
                // from the site panel falls into goBackStep's finish branch.
                if (company != null) {
                    tv_title_hint.setText(getResources().getString(R.string.set_send_address_hint_19));
                    tvCompanyName.setText(company.getName());
                    loadSites();
                } else {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.select_company_hint_2));
                }
                break;
            case R.id.ll_num_bg:
                // Lists the children of selectedRegion in a dialog. A new child comes back through
                // onEventMainThread.
                FG_Child_Region_Dialog regionDialog = new FG_Child_Region_Dialog();
                regionDialog.setArguments(FG_Child_Region_Dialog.buildRegionArguments(selectedRegion.getID()));
                regionDialog.show(getChildFragmentManager(), "FG_Child_Region_Dialog");
                break;
            case R.id.tv_not_find:
                // Raising step makes the next back press return to the company panel instead of
                // closing the screen.
                step++;
                tv_title_hint.setText(getResources().getString(R.string.set_send_address_hint_18));
                // The heading joins the parent and child names with a hyphen, for example "A-B".
                tvCompanyName.setText(selectedRegion.getName() + "-" + childRegion.getName());
                showNoCompany();
                break;
            case R.id.tv_sure_2:
                // Empty input only shows a hint. Otherwise the typed text is sent with the parent
                // and child region IDs.
                if (!TextUtils.isEmpty(etNum.getText().toString())) {
                    ApiRequests.setRegionCompanyAddress(getActivity(), TOKEN, selectedRegion.getID(), childRegion.getID()
                            , etNum.getText().toString(), new HttpSubscriber(getActivity()) {
                                @Override
                                protected void _onNext(Object obj) {
                                    handlePersonInfo((BN_PersonInfo) obj);
                                }

                                @Override
                                protected void _onError(BN_Exception exception) {
                                    ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                                }

                                protected void handlePersonInfo(BN_PersonInfo result) {
                                    // On success the returned address info is stored, then three
                                    // events are posted: login complete, region set, and tab
                                    // change. The activity closes after that.
                                    updateKitchenCompany(result.getAddressInfo());
                                    EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE));
                                    EventBus.getDefault().post(new ET_RegionSpecialLogic(ET_RegionSpecialLogic.TASKID_SET_REGION_SUCCESS));
                                    EventBus.getDefault().post(new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_TAB_CHANGE));
                                    finishActivity();
                                }
                            }, false, mLifeCycleEvents);
                } else {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.set_send_address_hint_20));
                }
                break;
            case R.id.tv_sure_3:
                // Because handleSites presets companySite, pressing here without tapping binds the
                // first listed site.
                if (companySite != null) {
                    //选择划片结束，绑定公司
                    HM_UpdateBindCompanyInfo changeRegion = new HM_UpdateBindCompanyInfo();
                    changeRegion.TypeID = 1;
                    changeRegion.CompanyID = "" + company.getID();
                    changeRegion.SiteID = "" + companySite.getID();
                    changeRegion.UserToken = TOKEN;
                    ApiRequests.updateBindCompanyInfo(getActivity(), changeRegion, new HttpSubscriber(getActivity(), true) {
                        @Override
                        protected void _onNext(Object obj) {
                            handlePersonInfo((BN_PersonInfo) obj);
                        }

                        @Override
                        protected void _onError(BN_Exception exception) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                        }

                        protected void handlePersonInfo(BN_PersonInfo result) {
                            updateKitchenCompany(result.getAddressInfo());
                            EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE));
                            EventBus.getDefault().post(new ET_RegionSpecialLogic(ET_RegionSpecialLogic.TASKID_SET_REGION_SUCCESS));
                            EventBus.getDefault().post(new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_TAB_CHANGE));
                            finishActivity();
                        }
                    }, false, mLifeCycleEvents);
                } else {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.set_send_address_hint_16));
                }
                break;
        }
    }

    /**
     * Shows the area/company panel. The list-versus-hint choice inside it is left as last set.
     */
    protected void showAreaSelect() {
        ll_select_area_num.setVisibility(View.VISIBLE);
        ll_no_company.setVisibility(View.GONE);
        llCompanySite.setVisibility(View.GONE);
    }

    /**
     * The flag means companies exist: true shows the list and hides the hint, false does the
     * reverse. Either way only the area/company panel is visible.
     */
    protected void showCompanyList(boolean hasNoCompany) {
        ll_select_area_num.setVisibility(View.VISIBLE);
        ll_no_company.setVisibility(View.GONE);
        llCompanySite.setVisibility(View.GONE);
        if (hasNoCompany) {
            lvCompany.setVisibility(View.VISIBLE);
            tvNoCompanyHint.setVisibility(View.GONE);
        } else {
            lvCompany.setVisibility(View.GONE);
            tvNoCompanyHint.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows only the manual-entry panel.
     */
    protected void showNoCompany() {
        ll_select_area_num.setVisibility(View.GONE);
        ll_no_company.setVisibility(View.VISIBLE);
        llCompanySite.setVisibility(View.GONE);
    }

    protected void loadSites() {
        // The panel switches before the response arrives. On an empty result only a toast appears,
        // and the adapter keeps whatever it held.
        ll_select_area_num.setVisibility(View.GONE);
        ll_no_company.setVisibility(View.GONE);
        llCompanySite.setVisibility(View.VISIBLE);
        ApiRequests.fetchCompanySiteList(getActivity(), company.getID(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object obj) {
                handleSites((List<BN_CompanySite>) obj);
            }

            @Override
            protected void _onError(BN_Exception exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }

            protected void handleSites(List<BN_CompanySite> result) {
                // The first site is marked and stored as companySite, so a default is ready to
                // confirm.
                if (result != null && result.size() > 0) {
                    companySite = result.get(0);
                    result.get(0).setSelected(true);
                    siteAdapter.setDatas(result);
                    siteAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.no_set_site));
                }
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public void onKeyDown(int i, KeyEvent keyEvent) {
        // The hardware back key takes the same step-aware path as onBackEvent.
        if (i == KeyEvent.KEYCODE_BACK) {
            goBackStep();
        }
    }

    @Override
    public void onBackEvent() {
        goBackStep();
    }

    /**
     * At step 2 or more this returns to the area/company panel with step 1's title and the parent
     * name; at step 1 it closes the activity. Example: after tv_not_find, step is 2, so one back
     * press returns and a second one finishes.
     */
    protected void goBackStep() {
        if (step > 1) {
            step = 1;
            showAreaSelect();
            tv_title_hint.setText(getResources().getString(R.string.set_send_address_hint_7));
            tvCompanyName.setText(selectedRegion.getName());
        } else {
            finishActivity();
        }
    }

    /**
     * Enabled uses a color_06 fill with color_05 text; disabled uses a color_24 fill with color_03
     * text. tvSure and tvNotFind always share one state.
     */
    protected void updateSureButtons(boolean canSelect) {
        if (canSelect) {
            GradientDrawable orangerDrawable = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity()
                    , DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 22.0F);
            tvSure.setTextColor(getResources().getColor(R.color.color_05));
            tvNotFind.setTextColor(getResources().getColor(R.color.color_05));
            tvNotFind.setBackgroundDrawable(orangerDrawable);
            tvSure.setBackgroundDrawable(orangerDrawable);
        } else {
            GradientDrawable orangerDrawable = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity()
                    , DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_24), getResources().getColor(R.color.color_24), 0.0F, 22.0F);
            tvSure.setTextColor(getResources().getColor(R.color.color_03));
            tvNotFind.setTextColor(getResources().getColor(R.color.color_03));
            tvNotFind.setBackgroundDrawable(orangerDrawable);
            tvSure.setBackgroundDrawable(orangerDrawable);
        }
        tvNotFind.setEnabled(canSelect);
        tvSure.setEnabled(canSelect);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegionSpecialLogic event) {
        // Only TASKID_SELECT_CHILD__REGION is handled. Its region becomes childRegion and is
        // shown, and the companies reload, which also clears the previous company choice.
        if (event.taskId == ET_RegionSpecialLogic.TASKID_SELECT_CHILD__REGION) {
            childRegion = event.region;
            tvNumName.setText(childRegion.getName());
            loadCompanies();
        }
    }
}
