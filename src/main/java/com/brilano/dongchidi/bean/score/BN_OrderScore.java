/*
 * Declares an empty class with no fields or methods.
 */
package com.brilano.dongchidi.bean.score;

public class BN_OrderScore {
}
