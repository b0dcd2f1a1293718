// Stand-in for the signature-check library's refusal reasons (a licence check, not served here).
package c.e.a.a.b;

public enum d_2 {
    /** The app's signature could not be verified. */
    SIGNATURE_NOT_VERIFIED
}
