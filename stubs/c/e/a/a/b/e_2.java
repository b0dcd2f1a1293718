// Stand-in for the signature-check library's description of the checked app (a licence check,
// not served here).
package c.e.a.a.b;

public class e_2 {
    public final String packageName;

    public e_2(String packageName) {
        this.packageName = packageName;
    }
}
