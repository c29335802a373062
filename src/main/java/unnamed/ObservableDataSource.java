/*
 * Offers data both as a one-shot future from fetchData and as new-data or error callbacks to
 * observers registered with an Executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface ObservableDataSource<T> {
    interface Observer<T> {
        void onNewData(T data);

        void onError(Throwable t);
    }

    void addObserver(Executor executor, Observer<? super T> observer);

    ListenableFuture<T> fetchData();

    void removeObserver(Observer<? super T> observer);
}
