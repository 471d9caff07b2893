// Stand-in for an interface of unknown origin that the Mobile Ads SDK's merged helper implements:
// a call with no arguments and no answer.
package net.lorralin;

public interface StringCollector {
    void a();
}
