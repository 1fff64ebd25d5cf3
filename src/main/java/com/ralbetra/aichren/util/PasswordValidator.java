/*
 * Accepts 8 to 16 ASCII letters and digits that mix both kinds. "abc12345" passes, "12345678" and
 * "abcdefgh" fail, and a null argument throws NullPointerException.
 */
package com.ralbetra.aichren.util;

/**
 * 密码复杂度验证
 * 
 */
public final class PasswordValidator {
	
	/**
	 * 数字和字母混合，长度8到16位
	 * 
	 * @return 符合规则的为true
	 */
	public static boolean isValidPassword(String pwd){
		return pwd.matches("[0-9a-zA-Z]{8,16}")
			&& !pwd.matches("[0-9]+")
			&& !pwd.matches("[a-zA-Z]+");
	}
}
