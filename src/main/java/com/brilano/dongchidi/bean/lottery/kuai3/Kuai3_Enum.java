package com.brilano.dongchidi.bean.lottery.kuai3;

/**
 * The Kuai3 play types, numbered 1 to 8; value() is the number a bet stores as its type.
 */
public enum Kuai3_Enum {
    KUAI3_TYPE_1(1),
    KUAI3_TYPE_2(2),
    KUAI3_TYPE_3(3),
    KUAI3_TYPE_4(4),
    KUAI3_TYPE_5(5),
    KUAI3_TYPE_6(6),
    KUAI3_TYPE_7(7),
    KUAI3_TYPE_8(8);

    private final int value;

    Kuai3_Enum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
