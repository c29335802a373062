package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an ApiRequest that shows the screen's loading dialog while the request runs and
 * tells the user when it fails. Subclasses handle onNext.
 */
public abstract class BaseResponseCallback<T> implements Observer<T> {
    private final Context context;
    private final String what;

    public BaseResponseCallback(Context context) {
        this(context, null);
    }

    public BaseResponseCallback(Context context, String what) {
        this.context = context;
        this.what = what;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (context != null) {
            LoadingDialog.getInstance(context).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        ToastUtils.showShort(what == null ? "网络异常" : what + "失败");
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (context != null) {
            LoadingDialog.getInstance(context).dismiss();
        }
    }
}
