package android.support.v4.media;

public final class a_2 {

    public static String a(String text, int number) {
        return text + number;
    }
}
