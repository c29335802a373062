/*
 * Non-instantiable holder whose static get forwards a class to one provider created when the class
 * loads.
 */
package unnamed;

public class ViewModelHolder {
    public static final y8 provider = new y8(oa.a());

    private ViewModelHolder() {
    }

    public static <T extends x8> T get(Class<T> clazz) {
        return provider.get(clazz);
    }
}
