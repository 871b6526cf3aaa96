/*
 * Declares an empty class with no fields or methods.
 */
package com.brilano.dongchidi.bean.my;

public class BN_MessageBody {
}
