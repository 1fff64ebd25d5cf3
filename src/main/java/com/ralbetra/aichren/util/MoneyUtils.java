package com.ralbetra.aichren.util;

/**
 * 金额辅助类
 * 
 */
public final class MoneyUtils {
	
	/**
	 * 格式化金额：除以1000后保留两位小数
	 * 
	 * @param money 存储金额的float
	 * @return 带两位小数的数值
	 */
	public static String formatAmount(float money) {
		// The stored value is in thousandths of a unit, so 12345 becomes "12.35". The output uses
		// the default locale's decimal mark, and float precision may round large amounts.
		float newMoney = money / 1000f;
        return String.format("%.2f", newMoney);
	}
}
