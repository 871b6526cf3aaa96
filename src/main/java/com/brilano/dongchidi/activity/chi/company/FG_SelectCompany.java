/*
 * Lets the user pick a company and one of its sites, then either continues into registration or
 * rebinds the current account to that company. A company arrives through an EventBus event, which
 * stores it in company, fills the labels and loads that company's sites into siteAdapter. Row taps
 * keep a single site selected. The arrow button reads company and the selected site, and the path
 * it takes depends on isRegister, which initViews reads from the "register" argument. A later
 * registration-complete event closes the page.
 */
package com.brilano.dongchidi.activity.chi.company;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.my.login.FG_Register;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.company.BN_Company;
import com.brilano.dongchidi.bean.chi.company.BN_CompanySite;
import com.brilano.dongchidi.bean.chi.et.ET_SelectCompanySpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateBindCompanyInfo;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *
 * 选择公司及站点页面：
 * 1. 可以跳转到“客户搜索”页
 * 2. 也可以在注册流程中进入（register 参数）
 *
 */
public class FG_SelectCompany extends FG_Tab{

    //控件
    @BindView(R.id.tv_search_company)
    TextView tvSearchCompany ; //显示选择的公司名称
    @BindView(R.id.ll_company)
    LinearLayout llCompany ;   //加了背景色
    @BindView(R.id.tv_search_company_desc)
    TextView tvSearchCompanyDesc; //公司地址说明
    @BindView(R.id.ll_company_desc)
    LinearLayout llCompanyDesc;  //加了背景色
    @BindView(R.id.lv_company_address)
    ListView lvCompanyAddress;
    @BindView(R.id.iv_into_company)
    ImageView iv_into_company;
    //选择站点
    @BindView(R.id.ll_select_company)
    LinearLayout ll_select_company;

    //变量
    protected boolean isRegister ; //是否注册跳转进来的
    /**
     * Null until the select-company event arrives; onClick checks it before going on, and falls
     * back to an empty search name while it is null.
     */
    protected BN_Company company ; //选择的公司


    //adapter
    protected SelectCompanyAdapter siteAdapter ;

    /**
     * Builds the bundle that initViews reads; the "register" key must match the one read there, or
     * the page falls back to the non-register path.
     */
    public static Bundle createArguments(boolean isRegister){
        Bundle bundle = new Bundle() ;
        bundle.putBoolean("register",isRegister) ;
        return bundle ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the view exists; the two @Subscribe methods below only receive
        // events while the fragment is registered with EventBus.
        setNeedEventBus(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //contentView ： 代昂 Activity 或者Fragment布局文件的View
        View contentView = bindView(R.layout.fg_select_company,container);

        View view = addChildView(contentView,"");
        // initViews runs only after bindView, because it uses the fields bound from the inflated
        // layout.
        initViews();
        return view;
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        // Without arguments isRegister keeps its default false, so the page behaves as the rebind
        // screen.
        Bundle args = getArguments();
        if (args != null) {
            isRegister = args.getBoolean("register");
        }

        // In register mode the header is shown with the title and the arrow uses the next_bg
        // image; otherwise both stay as they were set before this method.
        if(isRegister){
            mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
            mHeadViewRelativeLayout.setTitle(title);
            iv_into_company.setImageResource(R.drawable.next_bg);
        }
        GradientDrawable gd_company = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06),
                0f, 23);
        // One drawable instance is built and set as the background of both company rows.
        llCompany.setBackgroundDrawable(gd_company);
        llCompanyDesc.setBackgroundDrawable(gd_company);

        //adapter
        siteAdapter = new SelectCompanyAdapter(getActivity());
        lvCompanyAddress.setAdapter(siteAdapter);

        lvCompanyAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single-choice selection: tapping an unselected site clears every site's flag,
                // selects the tapped one and refreshes the list. Tapping the site that is already
                // selected changes nothing, so a selection can't be removed by tapping. Example:
                // with sites A (selected) and B, tapping B leaves A false and B true.
                BN_CompanySite bn_companySite = siteAdapter.getTs().get( position);
                boolean isSelected =  bn_companySite.isSelected() ;
                if(!isSelected){
                    for (BN_CompanySite bn_site : siteAdapter.getTs()) {
                        bn_site.setSelected(false);
                    }
                    bn_companySite.setSelected(!isSelected);
                    siteAdapter.notifyDataSetChanged();
                }

            }
        });
    }





    /**
     * Dispatches by view id; the ViewBinding wires all three views to this one method.
     */
    @OnClick({R.id.ll_company, R.id.ll_company_desc, R.id.iv_into_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
            case R.id.ll_company_desc:
                // Both company rows open the search page, prefilled with the current company's
                // name, or with an empty string when no company has been chosen yet.
                String compantName = company == null ? "": company.getName() ;
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SearchCompany.class.getName(), "",
                        FG_SearchCompany.buildCompanyNameArguments(compantName)));
                break ;
            case R.id.iv_into_company:
                // Without a company nothing is sent: a hint toast is shown and break leaves the
                // switch.
                if(company == null){
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.select_company_hint_2));
                    break ;
                }
            //注册流程：跳转到注册页
                if(isRegister){
                    // Takes the id of the first selected site. If the list is empty, for instance
                    // while the site request is running or after it returned no sites, an empty
                    // string is sent instead.
                    String companySiteId = "";
                    for(BN_CompanySite site : siteAdapter.getTs()){
                        if(site.isSelected()){
                            companySiteId = site.getID()+"";
                            break ;
                        }
                    }
                    // The company id is converted to a string for the registration arguments; this
                    // page stays open until the registration-complete event closes it.
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Register.class.getName(), "",
                            FG_Register.newArguments(String.valueOf(company.getID()), companySiteId)));
                }
                else{
                    //修改用户选择的客户和地址
                    String companySiteId = "";
                    for(BN_CompanySite site : siteAdapter.getTs()){
                        if(site.isSelected()){
                            companySiteId = site.getID()+"";
                            break ;
                        }
                    }
                    // Rebind request body: the stored token, the company id and the site id as
                    // strings, with TypeID fixed at 1.
                    HM_UpdateBindCompanyInfo hm = new HM_UpdateBindCompanyInfo() ;
                    hm.UserToken = TOKEN;
                    hm.CompanyID = company.getID()+"" ;
                    hm.SiteID = companySiteId ;
                    hm.TypeID = 1 ;
                    ApiRequests.updateBindCompanyInfo(getActivity(), hm,new HttpSubscriber(getActivity(),true){
                        @Override
                        protected void _onNext(Object data) {
                            handleBindResult((BN_PersonInfo)data);
                        }

                        protected void handleBindResult(BN_PersonInfo personInfo){
                            // Only a response with address info takes effect: its JSON form is
                            // saved under COMPANY_ADDRESS and the app returns to the main screen.
                            // With null address info the page stays open and no message is shown.
                            if(personInfo.getAddressInfo() != null){

                                //用户选择的公司地址存到SharedPreferences
                                String strJson = new Gson().toJson(personInfo.getAddressInfo()) ;
                                userSharedPreferences.put("COMPANY_ADDRESS",(Object) strJson) ;

                                //切换公司以后回到主页
                                Intent intent = new Intent(getActivity(), AC_Main.class);
                                // CLEAR_TOP with SINGLE_TOP removes the activities above an
                                // existing AC_Main and hands it this intent instead of creating a
                                // new instance; finishActivity then closes this page's host.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                finishActivity();
                            }
                        }
                        @Override
                        protected void _onError(BN_Exception ex) {
                            // A failure only shows the error text; company and the site selection
                            // are kept, so the user can press the arrow again.
                            ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                        }
                    },false,mLifeCycleEvents);
                }

            // Ends the iv_into_company case for both the register path and the rebind path.
            break ;
            default:
                break;
        }
    }

    /**
     *
     * 上一个页面点击客户页面以后，显示客户【客户的地址信息】
     * @param bn_et_selectCompany
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_SelectCompanySpecialLogic bn_et_selectCompany) {

        // Events with any other taskId are ignored.
        if(bn_et_selectCompany.taskId == ET_SelectCompanySpecialLogic.TASKID_SELECT_COMPANY) {
            company = bn_et_selectCompany.company;
            tvSearchCompany.setText(company.getName());
            tvSearchCompanyDesc.setText(company.getAddress());
            llCompanyDesc.setVisibility(View.VISIBLE);
            // Old sites are cleared and the site section is hidden before the request, so sites of
            // the previous company can't be shown or submitted while the new list loads.
            siteAdapter.getTs().clear();
            siteAdapter.notifyDataSetChanged();
            ll_select_company.setVisibility(View.GONE);

            // Sites are fetched by company id; the callback decides whether the section reappears.
            ApiRequests.fetchCompanySiteList(this.getActivity(), company.getID(), new HttpSubscriber(this.getActivity()){
                @Override
                protected void _onNext(Object data) {
                    handleSites((List<BN_CompanySite>)data);
                }
                protected void handleSites(List<BN_CompanySite> sites){
                    if( sites != null  && sites.size() >0 ){
                            // The first site starts selected, so the arrow button sends a site id
                            // even if the user never taps a row.
                            sites.get(0).setSelected(true);
                            ll_select_company.setVisibility(View.VISIBLE);
                            siteAdapter.setDatas(sites);
                            siteAdapter.notifyDataSetChanged();
                    }
                    else{
                        // A null or empty list keeps the section hidden and shows the no-site
                        // hint. company stays set, so the arrow button still proceeds, with an
                        // empty site id.
                        ll_select_company.setVisibility(View.GONE);
                        //没有站点，提示用户
                        ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.no_set_site));
                    }

                }

                @Override
                protected void _onError(BN_Exception ex){
                    // On error the section stays hidden and the list stays empty from the earlier
                    // clear.
                    ToastUtil.showToast(CommonApplication.getAppContext(),ex.getErrorDesc());
                }
            },false,mLifeCycleEvents);
        }
    }

    /**
     * 用户注册成功以后，关闭当前页面
     * @param bn_et_registerOrLogin
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic bn_et_registerOrLogin) {
        // Only TASKID_REGISTER_COMPLETE closes the page; other task ids leave it open.
        if(bn_et_registerOrLogin.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE) {
            finishActivity();
        }

    }
}
