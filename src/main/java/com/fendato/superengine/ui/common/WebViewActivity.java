/*
 * In-app browser page. It configures the WebView with JavaScript, DOM and database storage, file
 * access and wide-viewport layout, then loads the "url" intent extra. A chrome client feeds
 * loading progress to the progress bar, and a view client shows the bar when a page starts and
 * hides it when the page finishes. On finish it sets the title bar to the "title" extra if one was
 * given, and otherwise to the page's own title. Downloads are handed to other apps through an
 * ACTION_VIEW intent. Back, from the title-bar button or the hardware key, steps back through
 * WebView history first and closes the page only when no history remains.
 */
package com.fendato.superengine.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BaseWebBinding;

/**
 * web页面
 */
public class WebViewActivity extends CommonActivity<BaseWebBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Replaced in onCreate by the "title" extra; that value may be null, which TextUtils.isEmpty
     * treats like empty.
     */
    private String mTitle = "";

    private void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        binding.webView.setHorizontalScrollBarEnabled(false);//水平不显示
        binding.webView.setVerticalScrollBarEnabled(false); //垂直不显示

        // The mixed-content setting exists only from API 21, so older devices skip it and keep the
        // WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks insecure (http) resources from loading into a secure (https) page.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);  // 排版适应屏幕
        webSettings.setDomStorageEnabled(true);  // 开启 DOM storage API 功能 允许缓存数据
        webSettings.setDatabaseEnabled(true); // 开启 database storage API 功能
        webSettings.setAllowFileAccess(true);//支持文件访问
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //加载进度显示
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (binding.progressBar != null) {
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);

            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (binding.progressBar != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
                //获取加载网页的标题
                String webpageTitle = view.getTitle();
                // A title passed in the intent wins over the document title; an extra "Help" shows
                // "Help" whatever the page calls itself.
                if (!TextUtils.isEmpty(mTitle)) {
                    webpageTitle = mTitle;
                }
                // Resolves to CommonActivity.setTitle(String), which writes the custom title view.
                setTitle(webpageTitle);
                super.onPageFinished(view, url);
            }

            //网页开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (binding.progressBar != null) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }

        });
        //下载监听
        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                // The URL is opened by whatever app handles it instead of being downloaded in the
                // WebView; if no app can handle it, the failure is only logged.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * History-aware back action used by the title-bar button, in place of the plain finish() set
     * up in CommonActivity.
     */
    private void onBackClicked(View v) {
        onClick(v);
    }

    public void onClick(View v) {
        if (binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is configured before the loadUrl at the end, so the settings and clients
        // apply to the first page.
        initWebView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitle = bundle.getString("title");
        }

        // Setting a new listener replaces the one CommonActivity attached in super.onCreate, so
        // the title-bar back button walks web history before closing.
        View backView = findViewById(getResources().getIdentifier("layout_return", "id", getPackageName()));
        if (null != backView) {
            backView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onBackClicked(v);
                }
            });
        }
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroys the WebView when the window detaches; the view must not be used after this.
        binding.webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back while there is page history; otherwise it finishes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView != null && binding.webView.canGoBack()) {
                binding.webView.goBack(); //goBack()表示返回WebView的上一页面
                return true;
            }
            finish();
        }
        return false;
    }
}
