/*
 * Declares no members; only the implicit default constructor exists.
 */
package com.brilano.dongchidi.activity.tab.adapter;

public class HomePlaceholder {
}
