/*
 * Event with twelve task ids and a loose set of public payload fields; the constructor stores only
 * the id, so every payload field keeps its default until the sender fills it.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_Food;

import java.util.UUID;

public class ET_HomePageDataSpecailLogic extends ET_SpecialLogic {
    /** 获取购物车数量 **/
    public static final int TASKID_FETCH_FOOD_SHOPPING_COUNT = UUID.randomUUID().hashCode();
    /** 刷新数据 **/
    public static final int TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT = UUID.randomUUID().hashCode();
    /** 刷新红点 **/
    public static final int TASKID_REFRESH_RED_POINT = UUID.randomUUID().hashCode();
    /** 获取未读消息列表 **/
    public static final int TASKID_FETCH_MESSAGE_LIST = UUID.randomUUID().hashCode();
    /** 个人页红点 **/
    public static final int TASKID_FETCH_PERSON_INFO = UUID.randomUUID().hashCode();
    /**下拉刷新完成**/
    public static final int TASKID_REFRESH_END = UUID.randomUUID().hashCode();
    /**检查token**/
    public static final int TASKID_CHECK_TOKEN = UUID.randomUUID().hashCode();
    public static final int TASKID_LAUNCH_PIC = UUID.randomUUID().hashCode();
    /**刷新购物车全部**/
    public static final int TASKID_FOOD_SHOPPINGCART_REFRESH_ALL = UUID.randomUUID().hashCode();
    /**动池链接**/
    public static final int TASKID_FOOD_LIKE_DIALOG = UUID.randomUUID().hashCode();
    /**添加到购物车**/
    public static final int TASKID_FOOD_ADD_TO_SHOPPINGCART = UUID.randomUUID().hashCode();
    /**评论预览**/
    public static final int TASKID_FOOD_TO_PREVIEW = UUID.randomUUID().hashCode();


    /**
     * add defaults to false and foodId to null; the class itself never reads any payload field.
     */
    public boolean add;
    public String foodId;
    /**总数量**/
    public int totalCount;
    /**总价**/
    public double totalPrice;
    /**省钱价格**/
    public double totalSalPrice;
    /**
     * flag starts at 0 and food at null; totalPrice and totalSalPrice are doubles that no code
     * here derives from totalCount, so the sender must fill all three consistently.
     */
    public int flag;
    public BN_Food food;

    public ET_HomePageDataSpecailLogic(int taskId) {
        this.taskId = taskId;
    }
}
