// Stand-in for AndroidX Lifecycle's LifecycleObserver.
package androidx.lifecycle;

public interface j_2 {
}
