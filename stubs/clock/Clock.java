// Stand-in for datatransport's Clock.
package clock;

public interface Clock {
    long getTime();
}
