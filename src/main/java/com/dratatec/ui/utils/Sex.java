/*
 * A serializable two-value type with fixed MALE (1) and FEMALE (2) instances. The constructor is
 * private, and equality and hashing go by the int value. So a deserialized copy still equals its
 * constant, though it is a different object.
 */
package com.dratatec.ui.utils;

import java.io.Serializable;

public class Sex implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final Sex MALE = new Sex(1);
	
	public static final Sex FEMALE = new Sex(2);
	
	private final int mValue;

	private Sex(final int nValue) {
		this.mValue = nValue;
	}

	/**
	 * Any int other than 1, including 0 or a negative value, maps to FEMALE.
	 */
	public static Sex valueOf(final int nValue) {
		return (nValue == 1 ? MALE : FEMALE);
	}

	/**
	 * Only the exact string "1" gives MALE. null, "2", " 1" and anything else give FEMALE.
	 */
	public static Sex valueOf(final String strValue) {
		return ("1".equals(strValue) ? MALE : FEMALE);
	}

	@Override
	public boolean equals(final Object o) {

		boolean blnRet = false;

		if (o != null) {
			if (this == o) {
				blnRet = true;
			} else if (o instanceof Sex) {
				blnRet = (getIntValue() == ((Sex) o).getIntValue());
			}
		}

		return blnRet;
	}

	@Override
	public int hashCode() {
		return this.mValue;
	}

	public int getIntValue() {
		return this.mValue;
	}

	public String getStringValue() {
		return String.valueOf(this.mValue);
	}

	@Override
	public String toString() {
		return getStringValue();
	}

}
