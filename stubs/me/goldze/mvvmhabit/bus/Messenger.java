// Stand-in for the MVVM framework me.goldze.mvvmhabit, which no registry here serves: only what the app uses.
package me.goldze.mvvmhabit.bus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;

/** Token messages: a recipient registers an action under a token, {@link #send(Object)} runs the actions of a token. */
public class Messenger {
    private static final Messenger defaultInstance = new Messenger();
    private final List<Registration> registrations = new ArrayList<>();

    public static Messenger getDefault() {
        return defaultInstance;
    }

    /** Runs {@code action} on each {@link #send(Object)} of {@code token} while {@code recipient} is registered and alive. */
    public synchronized void register(Object recipient, Object token, BindingAction action) {
        registrations.add(new Registration(recipient, token, action));
    }

    public void send(Object token) {
        List<BindingAction> actions = new ArrayList<>();
        synchronized (this) {
            for (Registration r : registrations) {
                if (r.recipient.get() != null && r.token.equals(token)) {
                    actions.add(r.action);
                }
            }
        }
        for (BindingAction action : actions) {
            action.call();
        }
    }

    /** Drops every registration of {@code recipient} (and of recipients already collected). */
    public synchronized void unregister(Object recipient) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Object r = it.next().recipient.get();
            if (r == null || r == recipient) {
                it.remove();
            }
        }
    }

    private static final class Registration {
        final WeakReference<Object> recipient;
        final Object token;
        final BindingAction action;

        Registration(Object recipient, Object token, BindingAction action) {
            this.recipient = new WeakReference<>(recipient);
            this.token = token;
            this.action = action;
        }
    }
}
