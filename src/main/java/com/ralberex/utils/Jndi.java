/*
 * Static helpers that read settings from the java:comp/env JNDI namespace through one shared
 * InitialContext. Each getter calls init first. If the context cannot be created, it stays null,
 * the getters return null, 0 or false, and the next call tries again. A NamingException during
 * lookup is printed and the same default is returned.
 */
package com.ralberex.utils;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class Jndi {
	
	private static Context ctx = null;

	/**
	 * Initialize context
	 */
	private static void init() {
		if (ctx == null) {
			try {
				ctx = new InitialContext();
			} catch (NamingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Get String setting value from JNDI
	 * @param setting
	 * @return
	 */
	public static String getString(String setting) {
		init();
		String value = null;
		if (ctx == null) {
			return value;
		}
		try {
			value = (String) ctx.lookup("java:comp/env/" + setting);
		} catch (NamingException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Get int setting value from JNDI
	 * @param setting
	 * @return
	 */
	public static int getInt(String setting) {
		init();
		int value = 0;
		if (ctx == null) {
			return value;
		}
		try {
			// The looked-up object goes through string concatenation before parsing, so an Integer
			// or a String both work. A value that is not numeric throws NumberFormatException,
			// which is not caught here.
			value = Integer.parseInt(ctx.lookup("java:comp/env/" + setting) + "");
		} catch (NamingException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Get boolean setting
	 * @param setting
	 * @return
	 */
	public static boolean getBoolean(String setting) {
		init();
		boolean value = false;
		if (ctx == null) {
			return value;
		}
		try {
			// A bound value that is not a String raises ClassCastException. parseBoolean gives
			// true only for "true" in any letter case, and false for anything else, including
			// null.
			String jndiVal =  (String)ctx.lookup("java:comp/env/" + setting);
			value = Boolean.parseBoolean(jndiVal);
		} catch (NamingException e) {
			e.printStackTrace();
		}
		return value;
	}
}
