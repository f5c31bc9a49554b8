/*
 * Holds one parsed constraint. The text before the first colon picks which single field is filled
 * from the text after it, and the other fields stay null. "MULTI" nests another spec, which may
 * itself contain colons.
 */
package com.fentenix.alpha.utils.constraint;

import android.text.TextUtils;

import java.io.Serializable;

public class ConstraintSpec implements Serializable {
	
	public RangeConstraint rangeSpec;
	public EnumConstraint enumSpec;
	public IntRangeConstraint intRangeSpec;
	public MultiConstraint multiSpec;
	/**
	 * Stays "NULL" when the input is empty or has no colon after the first character. An unknown
	 * type is stored but sets no field.
	 */
	private String type = "NULL";
	
	public void parse(String str)
	{
		if(TextUtils.isEmpty(str))
			return;
		
		int index = str.indexOf(':');
		if(index <= 0)
			return;
		
		type = str.substring(0, index);
		String cond = str.substring(index + 1);
		
		if("RANGE".equals(type)) {
			rangeSpec = new RangeConstraint(cond);
		} else if("IRANGE".equals(type)) {
			intRangeSpec = new IntRangeConstraint(cond);
		} else if("ENUM".equals(type)) {
			enumSpec = new EnumConstraint(cond);
		} else if("MULTI".equals(type)) {
			multiSpec = new MultiConstraint(cond);
		}
	}
}
