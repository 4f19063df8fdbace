/*
 * Formats doubles with exactly one, two or three decimals and at least one integer digit, and
 * parses float strings without throwing.
 */
package com.norlemex.estore.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.DecimalFormat;

/**
 * 金额格式化工具类
 */
public class DoubleFormat
{

    public static String formatDouble(double minCommission)
    {
        // DecimalFormat rounds half-even by default: 0.125 gives "0.12", and 5 gives "5.00".
        DecimalFormat numberformat = new DecimalFormat("0.00");
        return numberformat.format(minCommission);
    }

    public static String formatDouble_singlePoint(double minCommission)
    {
        DecimalFormat numberformat = new DecimalFormat("0.0");
        return numberformat.format(minCommission);
    }

    public static String formatDouble_threePoint(double minCommission)
    {
        DecimalFormat numberformat = new DecimalFormat("0.000");
        return numberformat.format(minCommission);
    }

    /**
     * 字符串转float类型
     *
     * @param str
     * @return
     */
    public static float parseFloat(String str) {
        // Empty or null input gives 0, and text that Float.parseFloat rejects is logged and also
        // gives 0, so a result of 0 cannot be told apart from a failure.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        float num = 0;
        try {
            num = Float.parseFloat(str);
        } catch (Exception e) {
            Log.d("test", e.toString());
        }
        return num;
    }

}
