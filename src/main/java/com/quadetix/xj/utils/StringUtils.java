/*
 * Static string helpers: null-tolerant conversion of strings to text and numbers, splitting and
 * truncation, masking of digits with stars, and lookups of string, color and drawable resources
 * through a Context. The split helpers share the static results field, each storing its last
 * non-null array there. The sto* parsers return a default instead of throwing, whereas getInt lets
 * a parse failure propagate.
 */
package com.quadetix.xj.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.quadetix.xj.R;

import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * type indexes the data array, so only 0 to 3 are valid; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getDataType(Context context,int type)
    {
        return context.getString(StringUtils.data[type]);
    }

    public static final Integer[] data=new Integer[]{R.string.time_hour,R.string.tian,R.string.time_y,R.string.time_n} ;

    /**
     * 判断字符串是否有值，如果为null或者""，则返回true
     *
     * @param str 字符串
     * @return boolean 如果字符串为null或者""，则返回true
     */
    public static boolean isStrEmpty(String str) {
        if (str == null || TextUtils.isEmpty(str))
            return true;
        else
            return false;
    }

    /**
     * Returns true when the list is non-null and holds at least one element, and false for null or
     * empty.
     */
    public static boolean isListEmpty(List data) {
        if (data != null && data.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 处理字符串（null返回"空字符""）
     */
    public static String getString(String str) {
        // The literal text "null" in any letter case is treated like an empty string, e.g. "NULL"
        // returns "".
        if (TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str))
            return "";
        else
            return str;
    }

    public static String getString(String str, String hint) {
        return (TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str)) ? hint : str;
    }

    public static String getString(Object str) {
        if (str == null || "null".equalsIgnoreCase(str.toString()))
            return "";
        else
            return str.toString();
    }

    /**
     * Null, empty and "null" give 0, but other non-numeric text such as "12a" throws
     * NumberFormatException, unlike stoi.
     */
    public static int getInt(String str) {
        if (str == null || "null".equalsIgnoreCase(str) || str.isEmpty())
            return 0;
        else
            return Integer.parseInt(str);
    }

    /**
     * string类型的资料转换为Int类型资料
     */
    public static int stoi(String s) {
        return stoi(s, 0);
    }

    /**
     * Unparsable text such as "abc", or an out-of-range value like "3000000000", falls back to de
     * after printing the stack trace.
     */
    public static int stoi(String s, int de) {
        if (s == null || (s.equalsIgnoreCase(""))) {
            return de;
        } else {
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return de;
            }
        }
    }

    /**
     * string类型的资料转换为Long类型资料
     */
    public static long stol(String s) {
        return stol(s, 0);
    }

    public static long stol(String s, long de) {
        if (s == null || (s.equalsIgnoreCase(""))) {
            return de;
        } else {
            try {
                return Long.parseLong(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return de;
            }
        }
    }

    /**
     * string类型的资料转换为double类型资料
     */
    public static double stod(String s) {
        return stod(s, 0);
    }

    public static double stod(String s, double de) {
        // 解析后的数值除以100
        if (s == null || ("".equalsIgnoreCase(s))) {
            return de;
        } else {
            try {
                // For example "12345" returns 123.45; the fallback de is returned as given, not
                // divided.
                return Double.parseDouble(s) / 100.0;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return de;
            }
        }
    }

    /**
     * Written by splite, splitByComma, splitByDash and splitByTilde; it keeps the array from the
     * latest call that did not return null.
     */
    public static String[] results = null;

    public static String[] splite(String str) {
        if (str.equals("")) {
            return null;
        } else {

            // Backslashes are first turned into slashes so both separators split alike: a\b/c
            // gives [a, b, c]; split drops trailing empty parts.
            results = str.replaceAll("\\\\", "/").split("/");
        }
        return results;
    }

    /**
     * 根据逗号分割字符串
     */
    public static String[] splitByComma(String str) {
        if (str.equals("")) {
            return null;
        } else {

            results = str.split("[,]");
        }
        return results;
    }


    /**
     * 去掉开头a个和末尾b个字符
     */
    public static String dropEnds(String str, int a, int b) {
        // a and b count characters, so "abcdef" with a=1, b=2 gives "bcd"; a+b greater than the
        // length throws StringIndexOutOfBoundsException.
        return str.substring(a, str.length() - b);
    }


    /**
     * 截取a到b之间的子串
     */
    public static String substring(String str, int a, int b) {
        return str.substring(a, b);
    }

    /**
     * 根据"-"分割字符串
     */
    public static String[] splitByDash(String str) {
        if (str == null || str.equals("")) {
            return null;
        } else {

            results = str.split("[-]");
        }
        return results;
    }

    /**
     * 根据"~"分割字符串
     */
    public static String[] splitByTilde(String str) {
        if (str == null || str.equals("")) {
            return null;
        } else {

            results = str.split("[~]");
        }
        return results;
    }

    /**
     * 去掉字符串中的空白字符
     */
    public static String trimSpaceTag(String str) {
        if (str == null || TextUtils.isEmpty(str)) {
            return "";
        } else {
            // The pattern matches any run of whitespace, so every space, tab and line break is
            // removed, e.g. " a b\n" becomes "ab".
            return Pattern.compile("\\s*|\t|\r|\n", Pattern.CASE_INSENSITIVE).matcher(str).replaceAll("").trim();
        }
    }

    /**
     * 截取字符串并在末尾加上"**"
     */
    public static String truncateWithStars(String str, int begin, int a) {
        if (str == null || TextUtils.isEmpty(str)) {
            return "";
        } else {
            // Strings shorter than a are kept whole with "**" appended; otherwise the text from
            // begin to a is kept, e.g. "abcdef", 0, 3 gives "abc**".
            if (str.length() < a) {
                return str + "**";
            }
            return str.substring(begin, a) + "**";
        }
    }

    /**
     * 长度不小于a时截取到第4个字符并加上"..."
     */
    public static String truncateWithEllipsis(String str, int begin, int a) {
        if (str == null || TextUtils.isEmpty(str)) {
            return "";
        } else {
            if (str.length() < a) {
                return str;
            }
            // The end index is fixed at 4 whatever a is, so "abcdefgh" with begin 0 and a 6 gives
            // "abcd...".
            return str.substring(begin, 4) + "...";
        }
    }

    /**
     * 长度不小于a时截取begin到e并加上"..."
     */
    public static String truncateWithEllipsis(String str, int begin, int a, int e) {
        if (str == null || TextUtils.isEmpty(str)) {
            return "";
        } else {
            if (str.length() < a) {
                return str;
            }
            return str.substring(begin, e) + "...";
        }
    }

    /**
     * 由集合转化为string,带分隔符
     *
     * @param stringList	参数为List
     * @param split   分割字符
     */
    public static String listToString(List<String> stringList, String split){
        if (stringList == null || stringList.isEmpty()) {
            return "";
        }
        StringBuffer result = new StringBuffer();

        // The separator goes only between elements: [a, b, c] with "," gives "a,b,c".
        for (int i = 0; i < stringList.size(); ++i){
            result.append( stringList.get(i) );
            if ( i < stringList.size() - 1 ){
                result.append(split);
            }
        }
        return result.toString();
    }

    /**
     * 对用户名打码
     */
    public static String userNameReplaceWithStar(String userName) {
        String result = "";
        if (userName == null) {
            userName = "";
        }
        int len = userName.length();
        System.out.println(len);
        if (len <= 1) {
            result = "*";
        } else if (len == 2) {
            // With two characters the pattern masks only the first word character, so "ab" becomes
            // "*b".
            result = replaceAction(userName, "(?<=\\w{0})\\w(?=\\w{1})");
        } else if (len >= 3 && len <= 6) {
            // From here on the patterns match \d, so only digits flanked by enough digits are
            // masked and letters pass through unchanged; "123456" becomes "1****6".
            result = replaceAction(userName, "(?<=\\d{1})\\d(?=\\d{1})");
        } else if ((len) == 7) {
            result = replaceAction(userName, "(?<=\\d{1})\\d(?=\\d{2})");
        } else if ((len) == 8) {
            result = replaceAction(userName, "(?<=\\d{2})\\d(?=\\d{2})");
        } else if ((len) == 9) {
            result = replaceAction(userName, "(?<=\\d{2})\\d(?=\\d{3})");
        } else if ((len) == 10) {
            result = replaceAction(userName, "(?<=\\d{3})\\d(?=\\d{3})");
        } else if ((len) >= 11) {
            // Three leading and four trailing digits stay visible: "13812345678" becomes
            // "138****5678".
            result = replaceAction(userName, "(?<=\\d{3})\\d(?=\\d{4})");
        }
        return result;
    }

    /**
     * 处理UserName
     */
    private static String replaceAction(String userName, String regular) {
        return userName.replaceAll(regular, "*");
    }

    /**
     * 身份证号打码
     */
    public static String idCardReplaceWithStar(String info) {
        if (info == null || info.isEmpty()) {
            return null;
        }
        // Each digit with at least four digits before and after it is masked, so an 18-digit
        // number keeps only its first and last four digits.
        return replaceAction(info, "(?<=\\d{4})\\d(?=\\d{4})");
    }

    /**
     * 银行卡打码
     */
    public static String bankCardReplaceWithStar(String info) {
        if (info == null || info.isEmpty()) {
            return null;
        }

        // The empty lookbehind always matches, so every digit followed by four digits is masked
        // and the last four show, e.g. "1234567890123456" gives twelve stars then "3456".
        return replaceAction(info, "(?<=\\d{0})\\d(?=\\d{4})");
    }

    public static String strFormat(Context context, int strID, Object... objs){
        // The resource string is the format pattern, so objs must match its placeholders in count
        // and type.
        return String.format(resStr(context,strID), objs);
    }

    public static String resStr(Context context,int strId){
        return context.getString(strId);
    }
    public static int resColor(Context context,int colorId){
        return context.getResources().getColor(colorId);
    }

    public static Drawable resDrawable(Context context,int drawableId){
        return context.getResources().getDrawable(drawableId);
    }

}
