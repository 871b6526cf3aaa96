package com.brilano.dongchidi.api.lottery;

import com.common.android.library_common.http.bean.HttpResult;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.liao.BN_PlanWithAuthorBody;
import com.brilano.dongchidi.bean.live.BN_MasterLive;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The REST service HmRequestApi calls (news, master, live, score and liao hosts): LotteryApi's
 * endpoints, plus the three that LotteryApi lacks.
 */
public interface DongchidiApi extends LotteryApi {

    //料分页
    @GET("liao/page")
    Observable<HttpResult<BN_PlanWithAuthorBody>> getLiaoPage(@Query("page") int page, @Query("pageSize") int pageSize);

    //直播信息
    @GET("live/info")
    Observable<HttpResult<BN_MasterLive>> getLiveInfo();

    //大神信息
    @GET("di/info")
    Observable<HttpResult<BN_MasterDetailBody>> getMasterInfo(@Query("uid") long uid);
}
