// Stand-in for the MVVM framework me.goldze.mvvmhabit, which no registry here serves: only what the app uses.
package me.goldze.mvvmhabit.binding.command;

/** A command's action without parameter. */
public interface BindingAction {
    void call();
}
