// Stand-in for Dagger's Provider as the Performance SDK's generated modules name it.
package di;

public interface InstanceProvider {
    Object get();
}
