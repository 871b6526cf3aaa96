/*
 * Holds an int ID and eleven strings with plain getters and setters; it has every field of
 * BN_Football_SP plus SPBQC, SPCBF and SPSFC, but the two classes share no supertype besides
 * Object, so values must be copied field by field. Unlike BN_Football_SP it is Serializable.
 */
package com.brilano.dongchidi.bean.lottery;

import java.io.Serializable;

public class BN_Score_Bqc_SP implements Serializable {
    /**
     * PSState : 0
     * DGState : 0
     * SPSF : 0/1/0
     * SPRFSF : 0/0/0
     * SPDXF : 0/0/0
     */

    private int ID;
    /**
     * Not in the doc comment sample, so their format is not shown; like all strings here they are
     * null until set.
     */
    private String SPBQC;
    private String SPSPF;
    private String SPJQS;
    private String SPCBF;
    private String SPRQS;
    /**
     * Stored as strings though the sample shows digits, so a test such as "0".equals(getPSState())
     * is needed rather than an int compare.
     */
    private String PSState;
    private String DGState;
    /**
     * Each kept whole in the slash-separated form of the sample; nothing here splits or validates
     * it.
     */
    private String SPSF;
    private String SPRFSF;
    private String SPSFC;
    private String SPDXF;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSPJQS() {
        return SPJQS;
    }

    public void setSPJQS(String SPJQS) {
        this.SPJQS = SPJQS;
    }

    public String getSPCBF() {
        return SPCBF;
    }

    public void setSPCBF(String SPCBF) {
        this.SPCBF = SPCBF;
    }

    public String getSPBQC() {
        return SPBQC;
    }

    public void setSPBQC(String SPBQC) {
        this.SPBQC = SPBQC;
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

    public String getSPSFC() {
        return SPSFC;
    }

    public void setSPSFC(String SPSFC) {
        this.SPSFC = SPSFC;
    }

    public String getSPDXF() {
        return SPDXF;
    }

    public void setSPDXF(String SPDXF) {
        this.SPDXF = SPDXF;
    }
}
