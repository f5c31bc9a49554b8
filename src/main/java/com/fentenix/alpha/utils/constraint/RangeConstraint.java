/*
 * Keeps only the upper bound of a "min-max" string, times 100. The part before the dash is never
 * read, so "0-200" gives 20000.
 */
package com.fentenix.alpha.utils.constraint;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 额度范围限制
 */
public class RangeConstraint implements Serializable {
	
	private int max; 
	
	public RangeConstraint(String str)
	{
		parse(str);
	}
	
	private void parse(String str)
	{
		if(TextUtils.isEmpty(str))
			return;
		
		int index = str.indexOf('-');
		if(index <= 0)
			return;

		String maxStr = str.substring(index+1);
		this.max = Integer.valueOf(maxStr) * 100;
	}
}
