/*
 * Lets the user pick a hongbao for a food order or choose to use none. The payable amount, the
 * dining time and the currently chosen hongbao come in as arguments. initView reads them and
 * creates the adapter, and then loadHongbaoList asks FoodApi for the usable list and marks the
 * current choice. Choosing "not used" posts an ET_FoodSureOrderSpecialLogic event with a null
 * hongbao. This fragment also subscribes to that event and closes its activity whenever the
 * TASKID_ORDER_HONGBAO task arrives.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.order.adapter.HongbaoListAdapter;
import com.brilano.dongchidi.bean.chi.et.ET_FoodSureOrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoArrayVo;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoVo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:选择红包
 */
public class FG_SelectHongbao extends FG_SugarbeanBase {
    /**
     * The currently chosen hongbao, or null when none is chosen. It decides the initial checkmark
     * and which list entry is pre-selected.
     */
    protected BN_HongbaoVo hongbaoVo;
    protected double pay;
    protected int diningTime;
    @BindView(R.id.iv_not_use_hongbao)
    ImageView ivNotUseHongbao;
    @BindView(R.id.ll_not_use_hongbao)
    LinearLayout llNotUseHongbao;
    @BindView(R.id.lv_hongbao)
    ListView lvHongbao;
    @BindView(R.id.ll_no_hongbao)
    LinearLayout ll_no_hongbao;
    protected HongbaoListAdapter adapter;
    public static Bundle newArguments(double pay, int diningTime, BN_HongbaoVo hongbaoVo) {
        Bundle args = new Bundle();
        args.putDouble("pay", pay);
        args.putInt("diningTime", diningTime);
        args.putSerializable("hongbaoVo", hongbaoVo);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base class for EventBus handling, which onEventMainThread relies on.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View bindView = bindView(R.layout.fg_select_hongbao_list, container);
        View v = addChildView(bindView, getResources().getString(R.string.select_hongbao));
        // initView must run before loading, because it reads pay and diningTime for the request
        // and creates the adapter that the response callback fills.
        initView();
        loadHongbaoList();
        return v;
    }

    private void loadHongbaoList() {
        FoodApi.selectHongbao(getActivity(), pay, diningTime, new HttpSubscriber(getActivity(),true) {
            @Override
            protected void _onError(BN_Exception exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }

            @Override
            protected void _onNext(Object t) {
                onHongbaoListLoaded((BN_HongbaoArrayVo) t);
            }

            protected void onHongbaoListLoaded(BN_HongbaoArrayVo result) {
                List<BN_HongbaoVo> hongbao = result.getValue();
                // A null or empty list hides the ListView and shows the no-hongbao layout instead.
                if (hongbao != null && hongbao.size() > 0) {
                    if (hongbaoVo != null) {
                        // Marks the first entry whose id equals the current choice's id; a current
                        // id of 7, for example, selects only the first list entry with id 7.
                        for (BN_HongbaoVo bean:hongbao) {
                            if (bean.getId() == hongbaoVo.getId()) {
                                bean.setSelect(true);
                                break;
                            }
                        }
                    }
                    adapter.setDatas(hongbao);
                    lvHongbao.setVisibility(View.VISIBLE);
                    ll_no_hongbao.setVisibility(View.GONE);
                } else {
                    lvHongbao.setVisibility(View.GONE);
                    ll_no_hongbao.setVisibility(View.VISIBLE);
                }
            }
        }, false, mLifeCycleEvents);
    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            pay = bundle.getDouble("pay");
            diningTime = bundle.getInt("diningTime");
            hongbaoVo = (BN_HongbaoVo) bundle.getSerializable("hongbaoVo");
        }
        // Without a current hongbao, the not-used row shows the selected image.
        if (hongbaoVo == null) {
            ivNotUseHongbao.setImageResource(R.drawable.selected);
        }
        adapter = new HongbaoListAdapter(getActivity(), true);
        lvHongbao.setAdapter(adapter);
    }

    @OnClick(R.id.ll_not_use_hongbao)
    public void onClick() {
        ET_FoodSureOrderSpecialLogic et = new ET_FoodSureOrderSpecialLogic(ET_FoodSureOrderSpecialLogic.TASKID_ORDER_HONGBAO);
        // A null hongbaoVo in the event means no hongbao is used.
        et.hongbaoVo = null;
        EventBus.getDefault().post(et);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_FoodSureOrderSpecialLogic command) {
        // Any TASKID_ORDER_HONGBAO event closes this screen, including the one this fragment posts
        // in onClick, so choosing not-used both reports the choice and exits.
        switch (command.taskId) {
            case ET_FoodSureOrderSpecialLogic.TASKID_ORDER_HONGBAO:
                finishActivity();
                break;
            default:
                break;
        }
    }
}
