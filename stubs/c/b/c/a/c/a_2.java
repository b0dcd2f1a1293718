// Stand-in for the wallet billing SDK's sku types (a billing service, not served here).
package c.b.c.a.c;

public enum a_2 {
    inapp
}
