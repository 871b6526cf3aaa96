/*
 * Declares an empty class with no fields or methods.
 */
package com.brilano.dongchidi.bean.lottery.miss;

public class BN_Misss_List {
}
