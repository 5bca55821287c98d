/*
 * Formats second-based timestamps and durations with SimpleDateFormat, multiplying by 1000 because
 * Date takes milliseconds.
 */
package com.alvifen.union.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间工具类
 */
public class DateUtils {
    /**
     * Durations in seconds; month is a twelfth of a 365-day year, 2628000 seconds.
     */
    final static long year = 365*24*60*60;
    final static long month = 365*24*60*60/12;
    final static long day = 24*60*60;;
    final static long hour = 60*60;
    final static long minutes = 60;

    /**
     * 时间戳（秒）转时间
     */
    public static String Time(Long time){
        // Formats in the device's default time zone, unlike the countdown below.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = simpleDateFormat.format(new Date(time*1000));
        return result;
    }

    /**
     * 倒计时文本：满一天为"天数+分秒"，满一小时为"分秒"，不足一小时返回空串
     */
    public static String CountDownTimeText(Long time){
        String result="";
        SimpleDateFormat countDownFormat = new SimpleDateFormat("mm分ss秒");
        // UTC keeps the duration from being shifted by the local offset. Example: 90061 seconds is
        // 1 day, 1 hour, 1 minute and 1 second; days is 1 and the format yields 01分01秒, giving
        // 1天01分01秒, so whole hours are not shown. Under 3600 seconds the result is empty.
        countDownFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (time>=day){
            long days=time/(day);
            result =days+"天"+countDownFormat.format(new Date(time*1000));
        }else if (time>=hour){
            result=countDownFormat.format(new Date(time*1000));
        }
        return result;
    }

    /**
     * 时间戳换一种显示方式
     * @param pattern 比如"yyyy年MM月dd HH时mm分ss秒"
     */
    public static String CountDownTimeText(Long time,String pattern){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String result = simpleDateFormat.format(new Date(time*1000));
        return result;
    }
}
