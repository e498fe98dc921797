package app.text2;

/** Path data of vector drawables: the path string as given, empty for none. */
public final class o000Oo0_2 {

    public static String OooO0O0(String pathData) {
        return pathData != null ? pathData : "";
    }

    public static String OooO0oo() {
        return "";
    }
}
