/*
 * Passes each string result, together with this callback's key and owner, to StoreManager.deliver.
 */
package unnamed;

public class StoreCallback implements ResultSource.Callback<String> {
    public final String key;
    public final StoreManager owner;

    public StoreCallback(StoreManager owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onResult(String value) {
        StoreManager.deliver(this.owner, value, this.key);
    }
}
