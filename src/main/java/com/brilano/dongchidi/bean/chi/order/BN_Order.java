/*
 * Has no fields or methods, so an instance carries no data of its own.
 */
package com.brilano.dongchidi.bean.chi.order;

public class BN_Order {
}
