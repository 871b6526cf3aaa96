/*
 * Groups a Multiple count with a Context list of BN_LotteryNumber entries; the capitalized field
 * names are what a reflection-based mapper such as Gson uses as keys.
 */
package com.brilano.dongchidi.bean.h5;

import java.util.List;

/**
 * @Description: 投注单
 */
public class BN_LotteryList {

    private int Multiple;
    private List<BN_LotteryNumber> Context;

    public int getMultiple() {
        return Multiple;
    }

    public void setMultiple(int multiple) {
        Multiple = multiple;
    }

    public List<BN_LotteryNumber> getContext() {
        return Context;
    }

    public void setContext(List<BN_LotteryNumber> context) {
        Context = context;
    }
}
