/*
 * Parses "min-max" whole numbers and stores each bound times 100; for example, "10-50" gives 1000
 * and 5000.
 */
package com.fentenix.alpha.utils.constraint;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 整数范围限制对象
 */
public class IntRangeConstraint implements Serializable {
	
	private int min;
	private int max; 
	
	public IntRangeConstraint(String str)
	{
		parse(str);
	}
	
	private void parse(String str)
	{
		if(TextUtils.isEmpty(str))
			return;
		
		int index = str.indexOf('-');
		// Both bounds stay 0 without a dash after the first character, so a leading "-" cannot
		// mark a negative min.
		if(index <= 0)
			return;

		String minStr = str.substring(0, index);
		String maxStr = str.substring(index+1);
		this.min = Integer.valueOf(minStr) * 100;
		this.max = Integer.valueOf(maxStr) * 100;
	}
}
