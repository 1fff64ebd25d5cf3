/*
 * Small list and text helpers. removeNulls filters the given list in place and returns it,
 * creating a new empty list only for null input. cleanText reduces text to ASCII characters, with
 * no Chinese characters and no surrounding whitespace.
 */
package com.ralbetra.aichren.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 列表工具类
 * 
 */
public final class ListUtils {

	/**
	 * 移除列表中为空的项目 
	 * 
	 * @param list
	 * @return 不含空项目的列表，如果list为空或所有项目都为空，返回空列表
	 */
	public static <T> List<T> removeNulls(List<T> list) {
		if (list == null) {
			list = new ArrayList<T>();
		}
		Iterator<T> it = list.iterator();
		while (it.hasNext()) {
			if (it.next() == null) {
				// Iterator.remove lets elements be removed during the loop without a
				// ConcurrentModificationException. The list must support removal.
				it.remove();
			}
		}
		
		return list;
	}
	
	/**
	 * 创建List
	 * @param items
	 * @return
	 */
	public static <T> List<T> listOf(T... items) {
		List<T> result = new ArrayList<T>();
		for (int i = 0; i < items.length; i++) {
			result.add(items[i]);
		}
		
		return result;
	}
	
	/**
	 * 将list转成int数组
	 * @param list
	 * @return
	 */
	public static int[] toIntArray(List<Integer> list) {
		// A null list, or a null element during unboxing, throws NullPointerException.
		int[] integers = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			integers[i] = list.get(i);
		}
		return integers;
	}

	/**
	 * 将非ASCII字节替换为空格，去除中文字符并去掉首尾空白
	 * @param s
	 * @return
	 */
	public static String cleanText(String s) {
		if (TextUtils.isEmpty(s)) {
			return "";
		}
		// getBytes uses the default charset, UTF-8 on Android, where every byte of a multi-byte
		// character is negative. A three-byte character therefore becomes three spaces.
		byte[] bytes = s.getBytes();
		String result = "";
		for (int i = 0; i < bytes.length; i++) {
			if (bytes[i] < 0) {
				bytes[i] = " ".getBytes()[0];
			}
			result += new String(new byte[]{bytes[i]});
		}
		
		Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
		Matcher matcher = pattern.matcher(result);
		List<String> list = new ArrayList<String>();
		if (matcher.find()) {// 包含中文字符
			for (int i = 0; i < result.length(); i++) {
				String charStr = result.substring(i, i + 1);
				Matcher charMatcher = pattern.matcher(charStr);
				if (charMatcher.find()) {
					charStr = "";
				}
				list.add(charStr);
			}
			result = "";
			for (int i = 0; i < list.size(); i++) {
				result += list.get(i);
			}
			
			return result.trim();
		}
		
		return result.trim();
	}
}
