/*
 * Parses a comma-separated list of whole amounts and stores each one multiplied by 100.
 */
package com.fentenix.alpha.utils.constraint;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 枚举额度限制，如 "6,30,98"（元，存为分）
 */
public class EnumConstraint implements Serializable {

	private final List<Integer> values = new ArrayList<>();

	public EnumConstraint(String str)
	{
		parse(str);
	}

	private void parse(String str)
	{
		if(TextUtils.isEmpty(str))
			return;
		// For example "6, 30,,98" gives 600, 3000 and 9800; blank items are skipped, and an item
		// that is not an integer throws NumberFormatException.
		for (String item : str.split(",")) {
			if (!TextUtils.isEmpty(item.trim())) {
				values.add(Integer.valueOf(item.trim()) * 100);
			}
		}
	}
}
