/*
 * Turns a ReactiveSource of T into a value of type R.
 */
package unnamed;

public interface SourceMapper<T, R> {
    R apply(ReactiveSource<T> observable);
}
