/*
 * Limits an EditText to non-negative decimal numbers with at most two fractional digits and an
 * integer part no larger than Integer.MAX_VALUE. filter returns "" to drop the typed text. It
 * returns the replaced range of dest to refuse a change that would break a limit. It returns that
 * range followed by the source to accept the input.
 */
package com.brilano.dongchidi.customview;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 小数点输入过滤
 */

 public class DecimalInputFilter implements InputFilter {

    private final static int MAX_DECIMAL_DIGITS = 2; // 最多保留小数点后2位
    private final static int MAX_VALUE = Integer.MAX_VALUE; // 最大能输入的值 整数部分
    private final static String DOT = ".";
    private final static String ZERO = "0";

    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceStr = source.toString();
        String destStr = dest.toString();

        // An empty source is a deletion; returning "" lets it through.
        if(TextUtils.isEmpty(sourceStr)){
            return "";
        }

        Matcher matcher = numberPattern.matcher(source);

        if(destStr.contains(DOT)){
            if(!matcher.matches()){
                return "";
            }
            if(source.toString().contains(DOT)) {
                return "";
            }
            //小数点后有最大位数
            int index = destStr.indexOf(DOT);
            // With "1.23" and the cursor at the end, typing one digit gives dend 4 minus dot index 1,
            // minus 1, plus 1 inserted digit, i.e. 3 decimals, which is over 2, so the input is rejected.
            int len = dend > index ? dend - index - 1 + (end - start) : 0;
            if (len > MAX_DECIMAL_DIGITS) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            // When there is no dot yet, a dot typed into an empty field is refused, and so is a
            // digit typed after a lone "0". This means "05" cannot be entered but "0." can.
            if(!matcher.matches()){
                return "";
            }
            if(DOT.equals(source.toString()) && TextUtils.isEmpty(destStr)){
                return "";
            }
            //首位为0时只能输入小数点
            if(!DOT.equals(source.toString()) && ZERO.equals(destStr)){
                return "";
            }
        }
        // The value is checked by appending the source to the end of dest, whatever the cursor
        // position. For example, "2147483647" followed by "0" is over the limit and is refused.
        Double result = Double.parseDouble(destStr + sourceStr);
        if(result > MAX_VALUE){
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + sourceStr;
    }
}
