/*
 * Abstract binding base for a web page layout. It exposes a ProgressBar and a WebView and declares
 * no variables of its own.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of layout activity_webview (built as WebFragmentBinding).
 */
public abstract class BaseWebBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final WebView webView;

    /**
     * Both views arrive already found and are only stored. localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected BaseWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
