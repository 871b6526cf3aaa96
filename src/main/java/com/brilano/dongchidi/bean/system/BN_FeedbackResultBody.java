/*
 * Declares an empty class with no fields or methods.
 */
package com.brilano.dongchidi.bean.system;

public class BN_FeedbackResultBody {
}
