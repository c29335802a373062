/*
 * Builds a configurable dialog whose layout, title, body text, image and two buttons are set
 * through chained setters that only store values in fields. Nothing is inflated until onCreate
 * runs init, which binds the layout given by setView and applies each stored value. Body text may
 * be plain or HTML. HTML is rendered by contentHtml, which turns each link into a clickable span
 * that opens WebViewActivity or places a phone call. Button clicks go to the ConfirmListener and
 * then dismiss the dialog, so the setters must be called before the dialog is first shown.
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

import com.bumptech.glide.Glide;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.common.WebViewActivity;

public class MessageDialog extends Dialog {


    public Context context;

    /**
     * Created in init from layoutId and null until onCreate, so getView and contentHtml need the
     * dialog to have been created first.
     */
    public DialogMessageBinding binding;

    /**
     * When this is null, init attaches no click handlers, so neither button calls back or
     * dismisses the dialog.
     */
    public ConfirmListener listener;

    /**
     * When false, the content view is made INVISIBLE rather than GONE, so it still takes up its
     * space in the layout.
     */
    public boolean showText = true;

    public String title;

    public String content;

    /**
     * Set only by setContentHtml, and setContent leaves it as it is, so a setContent string given
     * after setContentHtml is also parsed as HTML.
     */
    public boolean htmlContent;

    /**
     * Read only in init, so setView has to be called before the dialog is shown; the layout must
     * produce a DialogMessageBinding.
     */
    public int layoutId;

    public String cancelText;

    public String sureText;

    public String imageUrl;

    public boolean onlySure;

    public MessageDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Reachable only when the listener was non-null at init; the callback runs before dismiss, so
     * the listener still sees a showing dialog.
     */
    private void onSureClick(View v) {
        listener.onSure();
        dismiss();
    }

    private void onCancelClick(View v) {
        listener.onCancel();
        dismiss();
    }

    /**
     * Each text, image and button value is applied only when non-empty, so the layout's own
     * defaults stay for anything left unset.
     */
    private void init() {

        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                layoutId, null, false);

        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the layout draw its own shape; the width
            // fills the window and the height wraps the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            if (htmlContent) {
                // Safe to call here because binding was inflated a few steps earlier in this
                // method.
                contentHtml(content);
            } else {
                binding.tvContent.setText(content);
            }
        }

        // Applied even when content is empty.
        binding.tvContent.setVisibility(showText ? View.VISIBLE : View.INVISIBLE);

        if (!TextUtils.isEmpty(imageUrl)) {
            binding.ivImage.setVisibility(View.VISIBLE);
            // Glide loads asynchronously, so the image may appear after the dialog is already
            // showing.
            Glide.with(context).load(imageUrl).into(binding.ivImage);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            binding.tvCancel.setText(cancelText);
        }

        if (!TextUtils.isEmpty(sureText)) {
            binding.tvSure.setText(sureText);
        }

        if (onlySure) {
            binding.tvCancel.setVisibility(View.GONE);
        }

        if (listener != null) {
            binding.tvSure.setOnClickListener(this::onSureClick);
            binding.tvCancel.setOnClickListener(this::onCancelClick);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Looks up a view inside the inflated layout, so it only works after onCreate.
     */
    public View getView(int id) {
        return binding.getRoot().findViewById(id);
    }

    public MessageDialog setView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public MessageDialog addClickListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public MessageDialog setImgUrl(String imgUrl) {
        this.imageUrl = imgUrl;
        return this;
    }

    public MessageDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public MessageDialog setContentHtml(int contentId) {
        this.htmlContent = true;
        // The string resource is resolved at once, but the HTML is parsed later in init.
        this.content = context.getString(contentId);
        return this;
    }

    /**
     * Parses the HTML, shows it, then rebuilds the text so that each link is handled by this
     * dialog instead of the default link handling.
     */
    public MessageDialog contentHtml(String html) {
        Spanned spanned;
        // On API 24 and later the legacy mode keeps the same parsing behaviour as the older
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        binding.tvContent.setText(spanned);
        // Without LinkMovementMethod the clickable spans would not react to taps.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = binding.tvContent.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) binding.tvContent.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // The copy keeps the characters, but clearSpans drops all formatting, including bold
            // and the original links. Only the new clickable spans are added back. Offsets are
            // read from sp, which holds the same characters, so a link over characters 5 to 9 in
            // sp gets a clickable span over 5 to 9 in style.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();
            for (URLSpan urlSpan : urls) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        // The first two hrefs fill the title and url extras. The third places a
                        // call and returns without starting an activity. Any other href reaches
                        // the Intent with an empty bundle.
                        switch (urlSpan.getURL()) {
                            case "/link/click1":
                                bundle.putString("title", "用户协议");
                                bundle.putString("url", "http://app.example/web/agreement/user");
                                break;
                            case "/link/click2":
                                bundle.putString("title", "隐私协议");
                                bundle.putString("url", "http://app.example/web/agreement/privacy");
                                break;
                            case "/link/click3":
                                CommonUtils.callPhone("400-0000-000");
                                return;
                        }
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtras(bundle);
                        // The bundle goes both into the extras and into the options argument of
                        // startActivity.
                        context.startActivity(intent, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Draws link text in the theme colour without an underline.
                        super.updateDrawState(ds);
                        // link color resource
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
                        ds.setUnderlineText(false);
                    }
                };
                style.setSpan(clickableSpan, sp.getSpanStart(urlSpan),
                        sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The movement method set above still applies to this replacement text.
            binding.tvContent.setText(style);
        }
        return this;
    }

    public MessageDialog setIsShowText(boolean isShow) {
        this.showText = isShow;
        return this;
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setCancelTitle(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public MessageDialog setTitleRes(int titleId) {
        this.title = context.getString(titleId);
        return this;
    }

    public MessageDialog setSureTitle(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public MessageDialog setOnlySure() {
        this.onlySure = true;
        return this;
    }

    /**
     * Each method is called once per button tap, before the dialog dismisses itself.
     */
    public interface ConfirmListener {
        void onCancel();

        void onSure();
    }
}
