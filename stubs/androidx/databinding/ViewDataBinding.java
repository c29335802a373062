// Stands in for the androidx data-binding runtime, which no registry here serves.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of every binding: holds the root view, the observables each binding slot listens to, and
 * runs executeBindings on the main looper after changes (several requests make one pass).
 */
public abstract class ViewDataBinding extends BaseObservable {
    /** Root view to its binding. Kept apart from the view's tag, which holds "layout/..._0". */
    private static final Map<View, WeakReference<ViewDataBinding>> BINDINGS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final Object[] observed;
    private final Runnable[] unregisters;
    private boolean pendingRebind;
    private boolean executing;
    private final Runnable rebind = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    /** Layouts included into a layout with bindings of their own; the bindings here have none. */
    public static class IncludedLayouts {
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.observed = new Object[localFieldCount];
        this.unregisters = new Runnable[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /** A registered observable changed; true when the binding has to run again. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Writes the pending values to the views. */
    protected abstract void executeBindings();

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Runs the pending bindings on the next turn of the main looper. */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        MAIN.post(rebind);
    }

    /** Lets DataBindingUtil.bind/getBinding find this binding from its root view. */
    protected void setRootTag(View view) {
        synchronized (BINDINGS) {
            BINDINGS.put(view, new WeakReference<>(this));
        }
    }

    static ViewDataBinding getBinding(View view) {
        WeakReference<ViewDataBinding> ref;
        synchronized (BINDINGS) {
            ref = view == null ? null : BINDINGS.get(view);
        }
        return ref == null ? null : ref.get();
    }

    /** Nothing to do: these bindings observe no LiveData. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    /** Stops listening to every observable. */
    public void unbind() {
        for (int i = 0; i < observed.length; i++) {
            unregisterFrom(i);
        }
    }

    /** Listens to observable in slot localFieldId, replacing what the slot listened to before. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (!replace(localFieldId, observable)) {
            return false;
        }
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int fieldId) {
                handleFieldChange(localFieldId, sender, fieldId);
            }
        };
        observable.addOnPropertyChangedCallback(callback);
        unregisters[localFieldId] = () -> observable.removeOnPropertyChangedCallback(callback);
        return true;
    }

    /** Listens to list in slot localFieldId; any change of the list counts as field 0. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected boolean updateRegistration(int localFieldId, ObservableList list) {
        if (!replace(localFieldId, list)) {
            return false;
        }
        ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {
                handleFieldChange(localFieldId, sender, 0);
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int start, int count) {
                onChanged(sender);
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int start, int count) {
                onChanged(sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                onChanged(sender);
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                onChanged(sender);
            }
        };
        list.addOnListChangedCallback(callback);
        unregisters[localFieldId] = () -> list.removeOnListChangedCallback(callback);
        return true;
    }

    /** Drops the slot's registration unless it already holds target; true when target is new and not null. */
    private boolean replace(int localFieldId, Object target) {
        if (observed[localFieldId] == target) {
            return false;
        }
        unregisterFrom(localFieldId);
        observed[localFieldId] = target;
        return target != null;
    }

    protected boolean unregisterFrom(int localFieldId) {
        Runnable unregister = unregisters[localFieldId];
        observed[localFieldId] = null;
        unregisters[localFieldId] = null;
        if (unregister == null) {
            return false;
        }
        unregister.run();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Collects the views of a binding layout: slot 0 is the root when tagged "layout/..._0", a view
     * tagged "binding_N" goes to slot N, and a view whose id is in viewsWithIds to the slot given.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && text.startsWith("layout")) {
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (text.startsWith("binding_")) {
            index = Integer.parseInt(text.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                   ViewGroup parent, boolean attachToParent,
                                                                   Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }
}
