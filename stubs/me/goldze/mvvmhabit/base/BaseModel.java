// Stand-in for the MVVM framework me.goldze.mvvmhabit, which no registry here serves: only what the app uses.
package me.goldze.mvvmhabit.base;

/** Base type of the data layer a view model may be given ({@code BaseViewModel(Application, M)}). */
public class BaseModel {
}
