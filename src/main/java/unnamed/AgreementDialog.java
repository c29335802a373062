/*
 * Builds a configurable dialog. Callers chain the setters to store the title, texts, layout and
 * callback, then show it. onCreate runs init, which inflates the layout given by setView through
 * data binding, copies each stored non-empty text into its view and wires the clicks to the
 * callback. The setters only record values, so they must run before the dialog is first shown.
 * contentHtml, setTime and getView touch the binding, so they work only after init. HTML content
 * has its links rewritten into spans that open in-app pages or the dialer.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.common.WebViewActivity;

import java.util.Calendar;

/**
 * 通用对话框
 *
 * @noinspection unused
 */

public class AgreementDialog extends Dialog {
    public Context context;
    public String title;
    public String content;
    public String cancelTitle;
    public String sureTitle;
    public boolean onlySure;
    public boolean isHtml;
    /**
     * Layout resource that init inflates. Set it through setView before showing, since no default
     * is chosen here.
     */
    public int layoutId;
    public DialogCommonBinding binding;
    public DialogCallback callback;
    /**
     * Only stored and returned by its accessors; nothing else in this class reads it.
     */
    public int friendCircleId;

    public AgreementDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void init() {
        // Inflated without a parent, so the window layout set below decides the root's size.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame. The width spans the screen and the height follows the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Empty or null values leave whatever text the layout already defines.
        if (!TextUtils.isEmpty(title))
            binding.tvTitle.setText(title);
        // isHtml is set only by setContentHtml. In that case the content goes through contentHtml
        // so its links become clickable; otherwise it is shown as plain text.
        if (!TextUtils.isEmpty(content))
            if (isHtml)
                contentHtml(content);
            else
                binding.tvContent.setText(content);
        if (!TextUtils.isEmpty(cancelTitle))
            binding.tvCancel.setText(cancelTitle);
        if (!TextUtils.isEmpty(sureTitle))
            binding.tvSure.setText(sureTitle);
        if (onlySure)
            binding.tvCancel.setVisibility(View.GONE);
        // Listeners are attached only when a callback was added before showing. Without one, none
        // of the three views gets a listener here.
        if (null != callback) {
            binding.tvSure.setOnClickListener(this::onSureClick);
            binding.tvCancel.setOnClickListener(this::onCancelClick);
            binding.showTime.setOnClickListener(this::onShowTimeClick);
        }
        // Between midnight and 05:59 local time, the time label is overwritten with the fixed
        // same-day 06:00 text. From hour 6 on, it keeps the layout's text or whatever setTime sets
        // later.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 6)
            setTime("今天 06:00");
    }

    public void setTime(String time) {
        binding.tvTime.setText(time);
    }

    /**
     * Notifies the callback first, then closes the dialog. onCancelClick does the same, while
     * onShowTimeClick leaves the dialog open.
     */
    private void onSureClick(View v) {
        callback.onSure();
        dismiss();
    }

    private void onCancelClick(View v) {
        callback.onCancel();
        dismiss();
    }

    private void onShowTimeClick(View v) {
        callback.onShowTime();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public AgreementDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AgreementDialog setTitleRes(int resId) {
        this.title = context.getString(resId);
        return this;
    }

    public AgreementDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Reads the string resource now but leaves rendering to init, because the binding does not
     * exist yet.
     */
    public AgreementDialog setContentHtml(int htmlId) {
        this.isHtml = true;
        this.content = context.getString(htmlId);
        return this;
    }

    /**
     * Renders the HTML into tvContent, then rebuilds the text. Every span is cleared from a copy,
     * and each original URLSpan is replaced over the same range by a ClickableSpan, so only links
     * keep any styling. This needs the binding, so call it after init.
     */
    public AgreementDialog contentHtml(String html) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        else
            spanned = Html.fromHtml(html);
        binding.tvContent.setText(spanned);
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = binding.tvContent.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) binding.tvContent.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();
            for (URLSpan urlSpan : urls) {
                ClickableSpan clickableSpan =
                        new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // The href decides the action. The first two paths open
                                // WebViewActivity with a title and page address; the third opens
                                // the dialer and returns. Any other href reaches the launch below
                                // with an empty bundle.
                                switch (urlSpan.getURL()) {
                                    case "/link/click1":
                                        bundle.putString("title", "用户协议");
                                        bundle.putString("url",
                                                "http://app.example/web/agreement/user");
                                        break;
                                    case "/link/click2":
                                        bundle.putString("title", "隐私协议");
                                        bundle.putString("url",
                                                "http://app.example/web/agreement/privacy");
                                        break;
                                    case "/link/click3":
                                        CommonUtils.callPhone("400-000-0000");
                                        return;
                                }
                                Intent intent = new Intent(context, WebViewActivity.class);
                                intent.putExtras(bundle);
                                // The bundle is added as extras and is also passed as the start
                                // options argument.
                                context.startActivity(intent, bundle);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // 链接文字颜色
                                ds.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
                                ds.setUnderlineText(false);
                            }
                        };
                style.setSpan(clickableSpan, sp.getSpanStart(urlSpan),
                        sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.tvContent.setText(style);
        }
        return this;
    }

    public AgreementDialog setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
        return this;
    }

    public AgreementDialog setSureTitle(String sureTitle) {
        this.sureTitle = sureTitle;
        return this;
    }

    public AgreementDialog setOnlySure() {
        this.onlySure = true;
        return this;
    }

    public AgreementDialog setView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public View getView(int id) {
        return binding.getRoot().findViewById(id);
    }

    /**
     * Must be called before showing, because init reads the callback once when it wires the
     * listeners.
     */
    public AgreementDialog addClickListener(DialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public int getFriendCircleId() {
        return friendCircleId;
    }

    public void setFriendCircleId(int friendCircleId) {
        this.friendCircleId = friendCircleId;
    }

    public interface DialogCallback {
        void onSure();

        void onCancel();

        void onShowTime();
    }
}
