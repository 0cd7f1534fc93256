package com.test.theory.belgiquepermis;

/**
 * App-wide values held as static fields, which are mutable, not final.
 */
public class config {

	/**
	 * holds the total number of tests
	 * */
	public static int alltest_number = 28;


}
