/*
 * Checks an 18-character ID number in order: presence, length, digit pattern, the embedded birth
 * date and the final check character. It returns an empty string when every step passes, otherwise
 * the message of the first step that fails.
 */
package com.ralbetra.aichren.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号码校验（18位居民身份证）
 */
public final class IdCardUtil {
	/**
	 * 前17位的加权因子
	 */
	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	/**
	 * 加权和除以11的余数对应的校验码
	 */
	private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

	private IdCardUtil() {
	}

	/**
	 * 校验身份证号码（末位X须为大写）
	 *
	 * @param idCard 身份证号码
	 * @return 合法时返回空字符串，否则返回错误提示
	 */
	public static String validate(String idCard) {
		if (TextUtils.isEmpty(idCard)) {
			return "请输入身份证号码";
		}
		if (idCard.length() != 18) {
			return "身份证号码长度应该为18位";
		}
		// Only an uppercase X is accepted in the last place, so a lowercase x fails at this step.
		if (!idCard.matches("\\d{17}[\\dX]")) {
			return "身份证号码除最后一位外都应为数字，最后一位为数字或X";
		}

		// 第7到14位是出生日期 yyyyMMdd
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		// Strict parsing, so a date such as the 31st of a 30-day month is rejected instead of
		// rolling over into the next month.
		format.setLenient(false);
		Date birthday;
		try {
			birthday = format.parse(idCard.substring(6, 14));
		} catch (ParseException e) {
			return "身份证号码中的出生日期无效";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(birthday);
		if (calendar.get(Calendar.YEAR) < 1900 || birthday.after(new Date())) {
			return "身份证号码中的出生日期不在有效范围内";
		}

		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
		}
		// The weighted sum of the first 17 digits modulo 11 indexes CHECK_CODES; for example, a
		// remainder of 2 requires the last character to be X.
		if (idCard.charAt(17) != CHECK_CODES[sum % 11]) {
			return "身份证号码无效，不是合法的身份证号码";
		}
		return "";
	}
}
