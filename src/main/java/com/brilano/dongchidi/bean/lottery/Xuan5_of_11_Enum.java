package com.brilano.dongchidi.bean.lottery;

// 任选五种类型
public enum Xuan5_of_11_Enum {
    /**
     * Codes start at 2 and differ from ordinal(), so always read the code through value().
     */
    XUAN_5_OF_11_1(2),//任选一
    XUAN_5_OF_11_2(3),//任选二
    XUAN_5_OF_11_3(4),//任选三
    XUAN_5_OF_11_4(5),//任选四
    XUAN_5_OF_11_5(6),//任选五
    XUAN_5_OF_11_6(7),//任选六

    XUAN_5_OF_11_7(8),//前一
    XUAN_5_OF_11_8(9),//前二组选
    XUAN_5_OF_11_9(10),//前二直选
    XUAN_5_OF_11_10(11),//前三组选
    XUAN_5_OF_11_11(12),//前三直选
    XUAN_5_OF_11_12(13);//趣味玩法

    private int value = 0;

    private Xuan5_of_11_Enum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
