package com.brilano.dongchidi.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额格式化
 */
public class PriceFormatter {

    private PriceFormatter() {
    }

    /**
     * Shop prices always show two decimals, rounded half up: 12.5 gives "12.50", 0 gives "0.00".
     */
    public static String formatPrice(double price) {
        return pattern("0.00").format(round(price));
    }

    /**
     * Bet and follow amounts. With keepDecimals false trailing zeros are dropped: 12.0 gives "12",
     * 2.5 gives "2.5", 1.256 gives "1.26"; with true it is the same as formatPrice.
     */
    public static String formatAmount(double amount, boolean keepDecimals) {
        return pattern(keepDecimals ? "0.00" : "0.##").format(round(amount));
    }

    /**
     * The value rounded half up to two decimals, e.g. 1.85f * 20 (37.000000x) gives 37.0.
     */
    public static double format(double value) {
        return round(value);
    }

    private static double round(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static DecimalFormat pattern(String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }
}
