/*
 * Declares an empty class with no fields or methods.
 */
package com.brilano.dongchidi.bean.tab;

public class BN_Tab {
}
