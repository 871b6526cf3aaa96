/*
 * Holds an int ID and eight strings, each with a plain getter and setter and no parsing or checks.
 */
package com.brilano.dongchidi.bean.lottery;

public class BN_Football_SP {
    /**
     * PSState : 1
     * DGState : 0
     * SPSF : 1.0/1.0/1.0
     * SPRFSF : 1.0/1.0/1.0
     * SPDXF : 1.0/1.0/1.0
     */

    private int ID;
    /**
     * SPSPF, SPRQS and SPJQS are not in the doc comment sample, so their format is not shown; like
     * every string here they are null until set.
     */
    private String SPSPF;
    private String SPRQS;
    private String SPJQS;
    /**
     * PSState and DGState are strings even though the sample shows bare digits, so callers compare
     * them as text, for example "1".equals(getPSState()).
     */
    private String PSState;
    private String DGState;
    /**
     * Each of these three is kept as one slash-separated string as in the sample; splitting on "/"
     * is left to the caller.
     */
    private String SPSF;
    private String SPRFSF;
    private String SPDXF;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSPSPF() {
        return SPSPF;
    }

    public void setSPSPF(String SPSPF) {
        this.SPSPF = SPSPF;
    }

    public String getSPRQS() {
        return SPRQS;
    }

    public void setSPRQS(String SPRQS) {
        this.SPRQS = SPRQS;
    }

    public String getSPJQS() {
        return SPJQS;
    }

    public void setSPJQS(String SPJQS) {
        this.SPJQS = SPJQS;
    }

    public String getPSState() {
        return PSState;
    }

    public void setPSState(String PSState) {
        this.PSState = PSState;
    }

    public String getDGState() {
        return DGState;
    }

    public void setDGState(String DGState) {
        this.DGState = DGState;
    }

    public String getSPSF() {
        return SPSF;
    }

    public void setSPSF(String SPSF) {
        this.SPSF = SPSF;
    }

    public String getSPRFSF() {
        return SPRFSF;
    }

    public void setSPRFSF(String SPRFSF) {
        this.SPRFSF = SPRFSF;
    }

    public String getSPDXF() {
        return SPDXF;
    }

    public void setSPDXF(String SPDXF) {
        this.SPDXF = SPDXF;
    }
}
