// Stand-in for the Performance SDK's Dagger module.
package perf;

public class PerfModule {
}
