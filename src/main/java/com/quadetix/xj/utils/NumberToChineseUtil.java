/*
 * Spells an integer from 0 to 9999 as localized numeral text built from string resources: t_1 to
 * t_9 for digits, n_0 for zero, and n_10, n_100, n_1000 for units. intToChinese writes the leading
 * digit and its unit, then handles the rest by length. It recurses for a four-digit number whose
 * remainder has three digits. getChinese and getUnitChinese return single pieces.
 */
package com.quadetix.xj.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.quadetix.xj.R;

/**
 * <p>Description: 数字转中文的工具类</p>
 */

public class NumberToChineseUtil {

    /**
     * 将整数数字转换成中文读写,只能支持到千位
     * @param number    要转换的 整数数字
     * @return 该数字的中文字符串。
     */
    public static String intToChinese(Context mcontext,int number){
        String val = String.valueOf(number);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int len = val.length();  //长度

        // The leading digit goes to getChinese with switchNum set to the length, so for two digits
        // a leading 1 gives empty text: 15 becomes n_10 t_5, and 10 stops at n_10.
        if(len > 1 ){
            //  如果是10，100，1000，去掉多余0
            //  取第一个值+单位就可以，就相当于去掉了多余0
            sb.append(getChinese(mcontext,number/(int)Math.pow(10, len-1), len)).append(getUnitChinese(mcontext,len));
            //  取Math.pow(10, len-1)的整数倍进行切割
            if(number%(int)Math.pow(10, len-1) == 0){
                return  sb.toString();
            }
        }
        if(len == 1){
            sb.append(getChinese(mcontext,number, 1));
        }
        if(len == 2){
            sb.append(getChinese(mcontext,number%10, 0));
        }
        if(len == 3){
            number = number % 100;
            // Takes the remainder after the hundreds: 102 gives 2 and appends n_0 t_2, while 110
            // gives 10 and appends t_1 n_10, with nothing for the zero units digit.
            if(number < 10){     //  处理 1、2位数（102 --->>> 一百零二）
                sb.append(mcontext.getString(R.string.n_0)).append(getChinese(mcontext, number, 3));
            }else{                   //  两位数(110 --->>>一百一十)
                sb.append(getChinese(mcontext, number/10, 3))
                        .append(mcontext.getString(R.string.n_10))
                        .append(getChinese(mcontext, number%10, 0));
            }
        }
        if(len == 4){
            // 1005 appends n_0 t_5; 1050 appends n_0 t_5 n_10; 1234 recurses on 234, giving t_1
            // n_1000 then t_2 n_100 t_3 n_10 t_4.
            number = number % 1000;
            if(number < 10){
                sb.append(mcontext.getString(R.string.n_0)).append(getChinese(mcontext, number, 3));
            }else if(number < 100){
                sb.append(mcontext.getString(R.string.n_0))
                        .append(getChinese(mcontext, number/10, 3))
                        .append(mcontext.getString(R.string.n_10))
                        .append(getChinese(mcontext, number%10, 0));
            }else{
                sb.append(intToChinese(mcontext,number));
            }
        }
        return sb.toString();
    }

    public static String getChinese(Context mcontext,int number, int switchNum){
        // switchNum only matters for 0 and 1: 0 gives n_0 only when switchNum is 1 (a lone zero),
        // and 1 gives empty only when switchNum is 2 (a leading ten). Values outside 0 to 9 give
        // empty text.
        switch (number){
            case 0:
                if(switchNum == 1){
                    return mcontext.getString(R.string.n_0);
                }else{
                    return "";
                }
            case 1:
                if(switchNum == 2){
                    return "";
                }else{
                    //  如果是一十一只能读10，11，不能读成一十一（yi shi yi --->>> shi yi），
                    return mcontext.getString(R.string.t_1);
                }
            case 2:
                return mcontext.getString(R.string.t_2);
            case 3:
                return mcontext.getString(R.string.t_3);
            case 4:
                return mcontext.getString(R.string.t_4);
            case 5:
                return mcontext.getString(R.string.t_5);
            case 6:
                return mcontext.getString(R.string.t_6);
            case 7:
                return mcontext.getString(R.string.t_7);
            case 8:
                return mcontext.getString(R.string.t_8);
            case 9:
                return mcontext.getString(R.string.t_9);
            default:
                break;
        }
        return "";
    }

    /**
     * 返回单位
     * @param switchNum   4:千;3:百；2:十；1:个位
     * @return
     */
    public static String getUnitChinese(Context mcontext,int switchNum){
        // Any switchNum other than 2, 3 or 4 gives empty text.
        switch (switchNum){
            case 4:
                return mcontext.getString(R.string.n_1000);
            case 3:
                return mcontext.getString(R.string.n_100);
            case 2:
                return mcontext.getString(R.string.n_10);
            case 1:
                return "";
            default:
                break;
        }
        return "";
    }
}
