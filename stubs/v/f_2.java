package v;

/** Stand-in for the Play Billing library's billing result: response code a, debug message b. */
public final class f_2 {
    public int a;
    public String b;

    public f_2() {
    }

    public f_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
