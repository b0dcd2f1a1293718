// Stand-in for the wallet billing SDK's billing client type (a billing service, not served here).
package c.b.c.a;

public interface c_2 {
}
