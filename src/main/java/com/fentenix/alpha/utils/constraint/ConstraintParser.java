/*
 * Parses constraint strings of the form TYPE:value.
 */
package com.fentenix.alpha.utils.constraint;

import android.text.TextUtils;

public class ConstraintParser {
	
	/**
	 * Only "RATE" with a positive number counts: "RATE:5" gives 5, while "RATE:0", "FEE:5" or ":5"
	 * give 0. A non-numeric value throws NumberFormatException.
	 */
	public static int parseRate(String str)
	{
		if(TextUtils.isEmpty(str))
			return 0;
		
		int index = str.indexOf(':');
		if(index <= 0)
			return 0;
		
		String type = str.substring(0, index);
		int rate = Integer.valueOf(str.substring(index + 1));
		if("RATE".equals(type) && rate > 0)
			return rate;
		
		return 0;
	}
	
	/**
	 * Empty or malformed input gives a spec with no part set.
	 */
	public static ConstraintSpec parseSpec(String str)
	{
		ConstraintSpec constraint = new ConstraintSpec();
		constraint.parse(str);
		return constraint;
	}
}
