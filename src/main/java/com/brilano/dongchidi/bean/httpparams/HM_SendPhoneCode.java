package com.brilano.dongchidi.bean.httpparams;

/**
 * 发送验证码接口  参数
 */

public class HM_SendPhoneCode extends BN_ParamsBase {

    /**
     * TypeId 类型
     * 1 注册
     * 2 绑定手机
     * 3 找回密码
     * 4 检测 不为0 需要验证码才可登录
     * 5 绑定银行卡 不用绑定手机号码 用原来绑定好的手机号码
     */

    public static final int REGISTER = 1;
    public static final int BIND = 2;
    public static final int FIND_PWD = 3;
    /**
     * 已登出 用的
     */
    public static final int LOGIN = 4;
    public static final int BIND_BANK = 5;

    /**
     * 绑定银行卡 不用绑定手机号码 就传一个0
     */
    public String Mobile;
    /**
     * Meant to hold one of the constants above, but any int is accepted.
     */
    public int TypeID;

    public  String UserIDGuid;

    /**
     * Leaves UserIDGuid null. Use the three-argument form when it must be sent.
     */
    public HM_SendPhoneCode(String mobile, int typeID) {
        Mobile = mobile;
        TypeID = typeID;

    }

    public HM_SendPhoneCode(String mobile, int typeID, String userIDGuid) {
        Mobile = mobile;
        TypeID = typeID;
        UserIDGuid = userIDGuid;
    }
}
