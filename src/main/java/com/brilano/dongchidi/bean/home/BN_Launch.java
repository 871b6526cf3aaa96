/*
 * An empty class with no fields or methods; its instances carry no data.
 */
package com.brilano.dongchidi.bean.home;

public class BN_Launch {
}
