/*
 * Declares an empty class with no fields or methods.
 */
package com.brilano.dongchidi.bean.news;

public class BN_Qd_List_Warp {
}
