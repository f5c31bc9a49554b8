/*
 * Wraps a nested spec parsed from the text after "MULTI:"; for example, "MULTI:RANGE:0-5" holds a
 * RANGE spec.
 */
package com.fentenix.alpha.utils.constraint;

import java.io.Serializable;

public class MultiConstraint implements Serializable {
	
	private ConstraintSpec constraint;
	
	public MultiConstraint(String str)
	{
		parse(str);
	}
	
	private void parse(String str)
	{
		constraint = ConstraintParser.parseSpec(str);
	}
}
