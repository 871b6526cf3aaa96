/*
 * Groups three time windows under the single-letter fields D, L and T, each holding ST and ET
 * strings. D and T share the DBean type, while L uses LBean, which has the same two fields.
 */
package com.brilano.dongchidi.bean.chi.kitchen;

public class BN_KitchenEatInTime {


    private DBean D;
    private LBean L;
    private DBean T;

    public DBean getT() {
        return T;
    }

    /**
     * setT takes a DBean just like setD, so an object meant for one can be passed to the other
     * without any compile error.
     */
    public void setT(DBean dBean) {
        this.T = dBean;
    }

    public LBean getL() {
        return L;
    }

    public void setL(LBean lBean) {
        this.L = lBean;
    }

    public DBean getD() {
        return D;
    }

    public void setD(DBean dBean) {
        this.D = dBean;
    }

    public static class DBean {
        /**
         * 开始时间
         */
        private String ST;
        /**
         * 结束时间
         */
        private String ET;

        public String getST() {
            return ST;
        }

        public void setST(String ST) {
            this.ST = ST;
        }

        public String getET() {
            return ET;
        }

        public void setET(String ET) {
            this.ET = ET;
        }
    }

    /**
     * LBean mirrors DBean field for field, but it is a separate type, so values cannot be assigned
     * from one to the other.
     */
    public static class LBean {
        private String ST;
        private String ET;

        public String getST() {
            return ST;
        }

        public void setST(String ST) {
            this.ST = ST;
        }

        public String getET() {
            return ET;
        }

        public void setET(String ET) {
            this.ET = ET;
        }
    }
}
