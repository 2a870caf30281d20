/*
 * Provides static helpers for character-width counting, HTML attribute extraction,
 * timestamp-to-text conversion, number parsing with a -1 fallback, and pattern checks on e-mail
 * addresses, mobile numbers and URLs. The relative-time methods share two static fields. The
 * sdf_day formatter is used through getDayStr for older times, and sysGapTime is a seconds offset
 * that setSysGapTime stores and getStandardDate adds to every elapsed-time calculation.
 * formatTimeStr and myTimeStr work out the calendar date by hand from epoch milliseconds shifted
 * by eight hours, without using a formatter.
 */
package com.evnoto.util;

import Decoder.a;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringTool {


    /**
     * 获取字符串的长度，中文占两个字符，英文数字占一个字符
     *
     * @param s 指定的字符串
     * @return 字符串的长度
     */
    public static int getStrByLength(String s) {
        // Counts a char below 0x80 as width 1 and any other char as width 2, independent of the
        // platform default charset.
        int length = 0;
        // Null or empty input returns 0. For example, "a中" gives 1 + 2 = 3.
        if (s != null && !"".equals(s)) {
            char[] tmp = s.toCharArray();
            int index = 0;
            for (index = 0; index < tmp.length; index++) {
                if (tmp[index] < 0x80) {
                    length++;
                } else {
                    length += 2;
                }
            }
        }

        return length;
    }

    /**
     * Returns null for null input, and also when the call on the a instance throws any exception,
     * so callers must check for null.
     */
    public static byte[] getFromBASE64(String s) {
        byte[] bb = null;
        if (s != null) {
            a p = new a();
            try {
                bb = p.a(s);
            } catch (Exception e) {
                return bb;
            }
        }

        return bb;
    }

    /**
     * elements and attr are inserted into the pattern as raw regex text, and attr must follow
     * whitespace inside the tag. Matches are collected in document order, so <img class="x"
     * src="a.png"> with "img" and "src" yields [a.png].
     */
    public static List<String> getImageUrl(String htmlStr, String elements,
                                           String attr) {
        // Group 1 captures the attribute value without its quotes. The value ends at a quote,
        // whitespace or '>'.
        String pattern = "<" + elements + "[^<>]*?\\s" + attr
                + "=['\"]?([^'\"\\s>]*)['\"]?[^>]*>";

        Matcher m = Pattern.compile(pattern).matcher(htmlStr);
        List<String> listImgSrc = new ArrayList<String>();
        while (m.find()) {
            listImgSrc.add(m.group(1));
        }
        return listImgSrc;
    }

    public static String getFreshTime() {
        // Formats the current moment as month-day hour:minute in the default time zone and locale.
        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
                "MM-dd HH:mm");
        java.util.Date curDate = new java.util.Date(System.currentTimeMillis());
        String freshTime = formatter.format(curDate);
        return freshTime;
    }


    /** 接口应答是否成功带回数据：能解析为 JSON 对象且 result 为 "1" */
    public static boolean jsonHasData(String json) {
        try {
            // A null json returns false before any parsing. optString yields "" when result is
            // absent and converts a non-string value to text, so a numeric 1 also counts as
            // success.
            return json != null && "1".equals(new org.json.JSONObject(json).optString("result"));
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    public static String getNoNullString(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

    public static String timeToStrDay(String strTime) {
        return getStandardDate(strTime);
    }

    /**
     * This single formatter instance is shared by every getDayStr call, which both getStandardDate
     * and getTimeGap reach.
     */
    static SimpleDateFormat sdf_day = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * Holds seconds, not milliseconds: getStandardDate multiplies it by 1000 before adding it to
     * the elapsed time.
     */
    private static long sysGapTime = 0;

    public static long getSysGapTime() {
        return sysGapTime;
    }

    public static void setSysGapTime(long sysGapTime) {
        StringTool.sysGapTime = sysGapTime;
    }

    public static String getSystemTime() {
        StringBuffer strTime = new StringBuffer();
        Calendar gc = Calendar.getInstance();
        // Hour and minute are not zero-padded, so 9:05 comes out as "9:5".
        strTime.append(gc.get(Calendar.HOUR_OF_DAY)).append(":").append(gc.get(Calendar.MINUTE));
        return strTime.toString();
    }



    /**
     * 将毫秒数转换时0:00:00时间样式
     */
    public static String stringForTime(long timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // The fraction below one second is dropped. 3,725,000 ms gives 1 h 2 min 5 s, "1:02:05";
        // 65,000 ms has no hours and gives "01:05".
        int totalSeconds = (int) (timeMs / 1000);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * 将毫秒时间戳转换成yyyyMMddHHmmss00格式的标准时间
     */
    public static String TimeStamp2Date(long timestamp) {
        // Digits in a SimpleDateFormat pattern are literal, so the result is 14 digits of date and
        // time in the default time zone followed by a fixed "00".
        return new SimpleDateFormat("yyyyMMddHHmmss00").format(new Date(timestamp));
    }

    /**
     * 毫秒转字符串
     *
     * @param ms 毫秒数
     * @return 转换后的字符串时间
     */
    public static String formatTimeStr(long ms) {
        int ss = 1;
        int mi = 1;
        int hh = 1;
        int dd = 1;
        int mm = 1;
        int yy = 1970;
        long totalTime = ms / 1000;
        // Adding 28800 s (8 × 3600) shifts the epoch time eight hours ahead before it is split
        // into fields.
        totalTime += 28800;
        ss = (int) (totalTime % 60);
        mi = (int) (totalTime / 60 % 60);
        hh = (int) (totalTime / 60 / 60 % 24);
        int diff = (int) (totalTime / 60 / 60 / 24);
        int ry = 365;
        int ry_y = 366;
        // No year is longer than 366 days, so this starting year is never past the true one, and
        // the loop below only has to move forward.
        yy += diff / 366;
        int res = 0;
        while (true) {
            // Counts the days from 1970-01-01 to January 1 of yy: 365 per year plus the leap days
            // before yy. The constants 492, 19 and 4 are 1969/4, 1969/100 and 1969/400.
            // Subtracting this count from diff leaves res, the 0-based day of the year.
            res = (yy - 1970) * ry + (yy - 1) / 4 - 492 - ((yy - 1) / 100 - 19) + (yy - 1) / 400 - 4;
            res = diff - res;
            if (yy % 4 != 0 || yy % 100 == 0 && yy % 400 != 0) {
                if (res < ry) {
                    break;
                }
            } else {
                if (res < ry_y) {
                    break;
                }
            }

            yy++;
        }
        boolean isLeaper = false;
        if (yy % 4 == 0 && yy % 100 != 0 || yy % 400 == 0) {
            isLeaper = true;
        }

        // Each table gives the days before month i; index 0 is never read. nr_o is the leap-year
        // version, one day larger from March on.
        int[] nr_f = new int[]{-1, 0, 31, 59, 90, 120, 151, 181, 212, 243,
                273, 304, 334};
        int[] nr_o = new int[]{-1, 0, 31, 60, 91, 121, 152, 182, 213, 244,
                274, 305, 335};
        int[] mos = nr_f;
        // In a leap year res = 59 is February 29: the scan over nr_o stops at i = 2 with dd = 59 -
        // 31 + 1 = 29. With nr_f it would stop at i = 3, March 1.
        if (res >= 59 && isLeaper) {
            mos = nr_o;
        }

        // Scans from December downward and keeps the first month whose start is at or before res.
        // mos[1] is 0, so some month always matches.
        for (int i = mos.length - 1; i >= 1; i--) {
            if (res >= mos[i]) {
                mm = i;
                dd = res - mos[i] + 1;
                break;
            }
        }
        // Fields are appended without padding. For ms = 0 the values are yy 1970, mm 1, dd 1, hh
        // 8, mi 0, ss 0, giving "19701180000".
        return new StringBuffer().append(yy).append(mm).append(dd).append(hh)
                .append(mi).append(ss).append("0").toString();
    }

    /**
     * Uses the same hand-made date calculation as formatTimeStr, minus the time of day. ms = 0
     * gives "1970-1-1 ", with a trailing space.
     */
    public static String myTimeStr(long ms) {
        int dd = 1;
        int mm = 1;
        int yy = 1970;
        long totalTime = ms / 1000;
        totalTime += 28800;
        int diff = (int) (totalTime / 60 / 60 / 24);
        int ry = 365;
        int ry_y = 366;
        yy += diff / 366;
        int res = 0;
        while (true) {
            res = (yy - 1970) * ry + (yy - 1) / 4 - 492 - ((yy - 1) / 100 - 19) + (yy - 1) / 400 - 4;
            res = diff - res;
            if (yy % 4 != 0 || yy % 100 == 0 && yy % 400 != 0) {
                if (res < ry) {
                    break;
                }
            } else {
                if (res < ry_y) {
                    break;
                }
            }

            yy++;
        }
        boolean isLeaper = false;
        if (yy % 4 == 0 && yy % 100 != 0 || yy % 400 == 0) {
            isLeaper = true;
        }

        int[] nr_f = new int[]{-1, 0, 31, 59, 90, 120, 151, 181, 212, 243,
                273, 304, 334};
        int[] nr_o = new int[]{-1, 0, 31, 60, 91, 121, 152, 182, 213, 244,
                274, 305, 335};
        int[] mos = nr_f;
        if (res >= 59 && isLeaper) {
            mos = nr_o;
        }

        for (int i = mos.length - 1; i >= 1; i--) {
            if (res >= mos[i]) {
                mm = i;
                dd = res - mos[i] + 1;
                break;
            }
        }
        return new StringBuffer().append(yy).append("-").append(mm)
                .append("-").append(dd).append(" ").toString();
    }

    public static boolean isPic(String path) {
        if (ObjTool.isNotNull(path)) {
            // The suffix test is case-sensitive, so ".JPG" is rejected.
            if (path.endsWith(".jpg") || path.endsWith(".png")) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    public static String getImageSuffix(String path) {
        // Any path without a .png ending, including one rejected by ObjTool.isNotNull, gets
        // ".jpg".
        String tmp = ".jpg";
        if (ObjTool.isNotNull(path)) {

            if (path.endsWith(".jpg")) {
                tmp = ".jpg";
            } else if (path.endsWith(".png")) {
                tmp = ".png";
            }
        }

        return tmp;
    }

    public static long strDateToTimeStamp(String strDate) throws ParseException {
        // Parses in the default time zone and throws ParseException when the text does not fit the
        // pattern.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate).getTime();
    }

    public static long strDateToTimeStamp(String strDate, String dateFormat) throws ParseException {
        return new SimpleDateFormat(dateFormat).parse(strDate).getTime();
    }

    /**
     * 将String数组转换为List
     */
    public static ArrayList<String> stringArrayToList(String[] imgLists) {
        ArrayList<String> imgInfoLists = null;
        // Returns null, not an empty list, for a null or zero-length array.
        if (null != imgLists && imgLists.length > 0) {
            imgInfoLists = new ArrayList<String>();
            for (int i = 0; i < imgLists.length; i++) {
                String imgPath = imgLists[i];
                imgInfoLists.add(imgPath);
            }
        }
        return imgInfoLists;
    }

    /**
     * @description 从url中解析出域名
     */
    public static String getDomainName(String str) {
        String reg = "(?<=http://|\\.)[^.]*?\\.(com|cn|net|org|biz|info|cc|tv)";
        Pattern p = Pattern.compile(reg, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);
        if (m.find()) {
            return m.group();
        } else
            return null;
    }

    /**
     * @description 从字符串中解析出URL
     */
    public static String getUrl(String str) {
        String reg = "(?i)http://[^\u4e00-\u9fa5]+";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(str);
        if (m.find())
            return m.group();
        return null;
    }

    public static boolean checkIsToday(Calendar c, String lastTime) {
        boolean isToday = false;

        if (ObjTool.isNotNull(lastTime)) {
            isToday = true;
            int yy = c.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, hence the + 1.
            int mm = c.get(Calendar.MONTH) + 1;
            int dd = c.get(Calendar.DATE);

            // lastTime must be year-month-day separated by "-". Fewer than three parts throw
            // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
            String[] tmp = lastTime.split("-");

            if (yy != Integer.parseInt(tmp[0]) || mm != Integer.parseInt(tmp[1]) || dd != Integer.parseInt(tmp[2])) {
                isToday = false;
            }
        }

        return isToday;
    }

    public static String getParentPath(String areaId) {
        String path = "";
        if (ObjTool.isNotNull(areaId)) {
            // "a_b_c" gives "a_b". A string without "_" is returned whole.
            path = areaId;
            if (areaId.contains("_")) {
                path = areaId.substring(0, areaId.lastIndexOf("_"));
            }
        }
        return path;
    }

    public static String getParentCatName(String areaId) {
        String catName = "";
        if (ObjTool.isNotNull(areaId)) {
            catName = areaId;
            if (areaId.contains("_")) {
                // "a_b_c" gives "c". A string without "_" is returned whole.
                catName = areaId.substring(areaId.lastIndexOf("_") + 1);
            }
        }
        return catName;
    }

    public static boolean checkEmail(String email) {
        // [\w[.-]] is the union of word characters, '.' and '-'. The text after the last dot may
        // hold word characters only, and matches() requires the whole string to fit.
        String str = "[\\w[.-]]+@[\\w[.-]]+\\.[\\w]+";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public static boolean validateMoblie(String mobile) {
        // Accepts exactly 11 digits that begin with 1 followed by 3, 4, 5, 7 or 8.
        String REG_MENU = "[1][34578]\\d{9}";
        return Pattern.compile(REG_MENU).matcher(mobile).matches();
    }


    public static int strIntoInt(String str) {
        // A failed parse returns -1, which cannot be told apart from a real -1. A null argument
        // also ends up here, because Integer.parseInt(null) throws NumberFormatException.
        int value = -1;
        try {
            value = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            LogUtils.i("强制转化为整数出错:" + e.getMessage());
        }
        return value;
    }

    public static double strIntoDouble(String str) {
        double re = -1;
        try {
            re = Double.parseDouble(str);
        } catch (NumberFormatException e) {
            LogUtils.i("强制转化为Double出错:" + e.getMessage());
        }
        return re;
    }

    public static long strIntoLong(String str) {
        long re = -1;
        try {
            re = Long.parseLong(str);
        } catch (NumberFormatException e) {
            LogUtils.i("强制转化为Long出错：" + e.getMessage());
        }
        return re;
    }

    public static float strIntoFloat(String str) {
        float re = -1;
        try {
            re = Float.parseFloat(str);
        } catch (NumberFormatException e) {
            LogUtils.i("强制转化为Float出错：" + e.getMessage());
        }
        return re;
    }

    private static String getDayStr(long timestamp) {
        return sdf_day.format(new Date(timestamp));
    }

    public static String getStandardDate(String strTime) {
        StringBuffer sb = new StringBuffer();
        if (ObjTool.isNotNull(strTime)) {
            // strTime holds epoch milliseconds. Non-numeric text throws NumberFormatException, and
            // input rejected by ObjTool.isNotNull gives "".
            long timestamp = Long.parseLong(strTime);
            // Elapsed milliseconds are corrected by sysGapTime, which is converted from seconds.
            timestamp = System.currentTimeMillis() - timestamp + getSysGapTime() * 1000;
            long mill = (long) Math.ceil(timestamp / 1000);
            // The divisions before 1000f are integer divisions on the long. For 90 minutes
            // (5,400,000 ms) the values are minute 90, hour ceil(1.5) = 2 and day ceil(0.062) = 1.
            long minute = (long) Math.ceil(timestamp / 60 / 1000f);
            long hour = (long) Math.ceil(timestamp / 60 / 60 / 1000f);
            long day = (long) Math.ceil(timestamp / 24 / 60 / 60 / 1000f);
            System.out.print("day=" + day + ",hour=" + hour + ",minute" + minute
                    + ",mill" + mill + ",time+" + timestamp);
            // Each unit is compared as value - 1 because of the ceiling. In the 90-minute case day
            // - 1 is 0 and hour - 1 is 1, giving "1小时前". Exactly 3,600,000 ms gives hour 1 and
            // minute 60, which falls through to "1小时前". Exactly 60,000 ms gives mill 60 and
            // "1分钟前".
            if (day - 1 > 0) {
                sb.append(getDayStr(Long.parseLong(strTime)));
            } else {
                if (hour - 1 > 0) {
                    if (hour >= 24) {
                        sb.append(getDayStr(Long.parseLong(strTime)));
                    } else
                        sb.append(hour - 1 + "小时前");
                } else {
                    if (minute - 1 > 0) {
                        if (minute == 60) {
                            sb.append("1小时前");
                        } else {
                            sb.append(minute - 1 + "分钟前");
                        }
                    } else {
                        if (mill - 1 > 0) {
                            if (mill == 60) {
                                sb.append("1分钟前");
                            } else {
                                sb.append("刚刚");
                            }
                        } else {
                            sb.append("刚刚");
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    public static String getTimeGap(Long lastTime) {
        // Despite its name, nowSecond holds milliseconds. A null lastTime throws
        // NullPointerException on unboxing.
        long nowSecond = System.currentTimeMillis();
        long time = (nowSecond - lastTime) / 1000;
        String res = "刚刚";
        // A future lastTime gives negative time and keeps "刚刚". Otherwise counts are floored, so
        // 7,200 s gives "2小时前". Beyond three days the date comes from getDayStr.
        if (time >= 0) {
            if (time < 60) {
                res = "刚刚";
            } else if (time >= 60 && time < 60 * 60) {
                res = time / 60 + "分钟前";
            } else if (time >= 60 * 60 && time < 60 * 60 * 24) {
                res = time / (60 * 60) + "小时前";
            } else if (time >= 60 * 60 * 24 && time < 2 * 60 * 60 * 24) {
                res = "昨天";
            } else if (time >= 2 * 60 * 60 * 24 && time < 3 * 60 * 60 * 24) {
                res = "前天";
            } else {
                res = getDayStr(lastTime);
            }
        }
        return res;
    }

    public static String toUnixTime(String timestamp) {
        if (ObjTool.isNotNull(timestamp)) {
            // Keeps only the first 10 characters, so "1500000000123" becomes "1500000000". Shorter
            // strings are returned unchanged.
            if (timestamp.length() > 10) {
                timestamp = timestamp.substring(0, 10);
            }
        }
        return timestamp;
    }
}
