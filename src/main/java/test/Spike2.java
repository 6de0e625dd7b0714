/*
 * Prints whether strings built at runtime or as compile-time constants are the same object as a
 * literal, using ==.
 */
package test;

/**
 *
 * @Title: Spike2.java 
 * @Package test 
 *
 */
public class Spike2 {
	private static final String a= "hello";
	public static void main(String[] args) {
		String b="hel";
		String c="lo";
		String d="hello";
		System.out.println((b+c)==d);
		System.out.println(a=="hello");
		System.out.println((b+"lo")==d);
		System.out.println(a==("hel"+"lo"));

	}
	
}
