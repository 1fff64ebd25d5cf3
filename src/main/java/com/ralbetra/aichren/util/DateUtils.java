/*
 * Converts between Date objects and strings in fixed patterns, and offers small Calendar helpers.
 * Every parse goes through parseWith, which returns null for empty or non-matching input. Every
 * format helper returns an empty string for a null date, so the two compose without null checks,
 * as normalizeChineseMonth shows. The formatters are shared static instances built with the
 * default locale.
 */
package com.ralbetra.aichren.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具类
 * 
 */
public final class DateUtils {
	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public static SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat(
			"yyyy年MM月dd日 HH时mm分");
	public static SimpleDateFormat chineseDateFormat = new SimpleDateFormat(
			"yyyy年MM月dd日");
	public static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	public static SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	public static SimpleDateFormat chineseMonthFormat = new SimpleDateFormat(
			"yyyy年MM月");
	
	/**
	 * 按默认的日期时间格式转换日期字符串
	 * 
	 * @param date 日期字符串
	 * @return Date对象，如果date为空或解析失败，返回null
	 */
	public static Date parseDateTime(String date) {
		if (TextUtils.isEmpty(date)) {
			return null;
		}
		return parseWith(date, dateTimeFormat);
	}
	
	/**
	 * @param date
	 * @param format
	 * @return
	 */
	public static Date parseWith(String date, SimpleDateFormat format) {
		if(!TextUtils.isEmpty(date)){
			try {
				// parse reads from the start of the string, so characters after a complete match
				// are ignored rather than failing.
				return format.parse(date);
			} catch (ParseException e) {
				// A mismatch is only logged, and the caller gets null.
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * 将日期转换为默认格式的字符串
	 * @param date
	 * @return
	 */
	public static String formatDateTime(Date date) {
		if(date == null) return "";
		return dateTimeFormat.format(date);
	}
	
	/**
	 * 将日期格式化成特定格式的日期字符串
	 * 
	 * @param date
	 * @param format
	 */
	public static String formatWith(Date date, SimpleDateFormat format) {
		if (date == null) return "";
		return format.format(date);
	}

	public static String formatChineseDateTime(Date date) {
		if (date == null) return "";
		return chineseDateTimeFormat.format(date);
	}

	public static String formatChineseMonth(Date date) {
		if (date == null) return "";
		return chineseMonthFormat.format(date);
	}

	public static String formatDateOnly(Date date){
		if(date == null) return "";
		return dateFormat.format(date);
	}
	
	/**
	 * 按yyyy-MM格式显示日期
	 * 
	 * @param date
	 * @return
	 */
	public static String formatYearMonth(Date date) {
		if (date == null) return "";
		return monthFormat.format(date);
	}

	/**
	 * 获取指定字段值
	 */
	public static int getField(Date date, int field) {
		// A null date means now. field is a Calendar constant such as Calendar.MONTH, which counts
		// from 0.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		if (date == null) {
			date = new Date();
		}
		calendar.setTime(date);
		return calendar.get(field);
	}

	/**
	 * 去除时间中的小时、分钟和秒，得到只有年月日的日期
	 * @param date
	 * @return
	 */
	public static Date truncateToDay(Date date){
		// Zeroing hour, minute, second and millisecond gives midnight at the start of the same day
		// in the default time zone. A null date means today.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		if (date == null) {
			date = new Date();
		}
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * 中文月份转标准日期
	 * @param chineseMonth
	 * @return
	 */
	public static String normalizeChineseMonth(String chineseMonth) {
		// Parses "yyyy年MM月" text and returns the first day of that month as yyyy-MM-dd, because
		// the day that is not parsed defaults to 1. Input that does not match yields an empty
		// string.
		Date date = parseWith(chineseMonth, chineseMonthFormat);
		return formatDateOnly(date);
	}
}
