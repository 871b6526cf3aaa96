/*
 * Bus event for profile and account edits: the sender picks one of thirteen task ids and attaches
 * what that branch needs. That may be an address, company, company site, two free string
 * parameters or a new value. The ids are random UUID hashes fixed per process run, so they are
 * compared by equality and never persisted.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.address.BN_Address;
import com.brilano.dongchidi.bean.chi.company.BN_Company;
import com.brilano.dongchidi.bean.chi.company.BN_CompanySite;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_PersonSpecailLogic extends ET_SpecialLogic {

    public static final int TASKID_BIND_MOBILE_COMPLETE = UUID.randomUUID().hashCode();//绑定手机完成页面
    public static final int TASKID_RESET_PWD = UUID.randomUUID().hashCode();//修改密码
    public static final int TASKID_MODIFY_REALNAME = UUID.randomUUID().hashCode();//修改真实姓名
    public static final int TASKID_MODIFY_FOOD_PHONE = UUID.randomUUID().hashCode();//修改紧急联系人
    public static final int TASKID_MODIFY_COMPANY = UUID.randomUUID().hashCode();//修改站点
    public static final int TASKID_MODIFY_COMPANY_ADDRESS = UUID.randomUUID().hashCode();//修改站点地址
    public static final int TASKID_MODIFY_NICKNAME = UUID.randomUUID().hashCode();//修改昵称
    public static final int TASKID_MODIFY_SEX = UUID.randomUUID().hashCode();//修改性别
    public static final int TASKID_MODIFY_ICON = UUID.randomUUID().hashCode();//修改头像
    public static final int TASKID_UPDATE_IDCARD_INPUT = UUID.randomUUID().hashCode();//变更身份信息后，需要修改账户信息
    public static final int TASKID_DELETE_IDCARD = UUID.randomUUID().hashCode();//删除身份信息后，需要修改账户信息
    public static final int TASKID_BIND_IDCARD = UUID.randomUUID().hashCode();//身份证绑定，刷新页面
    public static final int TASKID_ID_CARD_CLOSE = UUID.randomUUID().hashCode();//身份证广告关闭

    public ET_PersonSpecailLogic(int taskId) {
        this.taskId = taskId;
    }
    /**
     * newNicknameOrSex holds either a new nickname or a sex value depending on the task id, so the
     * receiver decides how to read it. The one-argument constructor leaves it null.
     */
    public ET_PersonSpecailLogic(int taskId , String newNicknameOrSex) {
        this.taskId = taskId;
        this.newNicknameOrSex = newNicknameOrSex;
    }

    // 附加参数===========================================================
    public String params1 = "";
    public String params2 = "";
    public BN_Address address;
    public BN_Company company;
    public BN_CompanySite companySite;
    public String newNicknameOrSex;

}
