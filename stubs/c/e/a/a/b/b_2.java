// Stand-in for the signature-check library's display modes (a licence check, not served here).
package c.e.a.a.b;

public enum b_2 {
    /** A refusal ends the calling activity. */
    ACTIVITY
}
