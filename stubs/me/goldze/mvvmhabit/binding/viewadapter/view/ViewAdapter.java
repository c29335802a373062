// Stand-in for the MVVM framework me.goldze.mvvmhabit, which no registry here serves: only what the app uses.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/** View binding adapters. */
public class ViewAdapter {
    /** Throttle window of a click command, in seconds. */
    public static final int CLICK_INTERVAL = 1;

    /**
     * Runs {@code clickCommand} on each click of {@code view}. Unless {@code isThrottleFirst} is true, a
     * click that comes within {@link #CLICK_INTERVAL} s of the last one run is dropped (no double submits).
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        Observable<View> clicks = Observable.create(emitter -> view.setOnClickListener(emitter::onNext));
        if (!isThrottleFirst) {
            clicks = clicks.throttleFirst(CLICK_INTERVAL, TimeUnit.SECONDS);
        }
        clicks.subscribe(v -> {
            if (clickCommand != null) {
                clickCommand.execute();
            }
        });
    }
}
