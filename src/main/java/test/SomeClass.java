package test;

public class SomeClass {
    // created before msg is assigned during static initialization
    private static final SomeClass singleton = new SomeClass();

    /**
     * Assigned only after the singleton's constructor has already run, so that constructor sees
     * msg as null.
     */
    private static String msg = "Hello";

    public SomeClass() {
        System.out.println(msg.equals("Hello"));
    }

    public static void main(String args[]) {
        System.out.println(msg);
    }

}
