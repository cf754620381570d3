/*
 * Shows a web page in a WebView, with a title chosen from a type string. start passes the type and
 * the address as extras, initToolbar reads them and sets the title, and inflatePageView configures
 * the WebView and loads the address. Page scripts can close the screen through a JavaScript
 * bridge, and link navigations from the page are handed to other apps instead of loading here.
 */
package com.chat.cora.personal.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.databinding.ActivityWebBinding;

public class WebActivity extends BaseTitleActivity {
    private ActivityWebBinding binding;

    /**
     * Extra keys shared by start, which writes them, and initToolbar, which reads them.
     */
    private final static String TYPE = "TYPE";
    private final static String URL = "URL";

    public final static String TYPE_TERMS_OF_USE = "terms of use";
    public final static String TERMS_OF_USE_URL = "https://static.example/h5/app/terms-of-use.html";
    public final static String TYPE_PRIVATE_POLICY = "Private Policy";
    public final static String PRIVATE_POLICY_URL = "https://static.example/h5/app/private-policy.html";
    public final static String TYPE_PAYMENT = "Payment";

    private String type;
    private String url;

    public static void start(Context context, String type, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected View initLayoutBindingView() {
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initToolbar(TitleView mTitView) {
        super.initToolbar(mTitView);
        // A missing or unrecognized type leaves the title as the base class set it.
        type = getIntent().getStringExtra(TYPE);
        url = getIntent().getStringExtra(URL);
        if (TYPE_TERMS_OF_USE.equals(type)) {
            mTitView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("term_of_use"));
        } else if (TYPE_PRIVATE_POLICY.equals(type)) {
            mTitView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("privacy_policy"));
        } else if (TYPE_PAYMENT.equals(type)) {
            mTitView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("payment"));
        }
        mTitView.setBackListener(v -> {
                    finish();
        });
    }

    @Override
    public void inflatePageView(int pageViewId, View mRootView) {
        super.inflatePageView(pageViewId, mRootView);
        binding.webview.getSettings().setJavaScriptEnabled(true);

        binding.webview.getSettings().setDomStorageEnabled(true);
        // Exposes JavaScriptInterface to page scripts as the global object Cora, so a page can
        // call Cora.Return() to close this screen.
        binding.webview.addJavascriptInterface(new JavaScriptInterface(), "Cora");
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", request.getUrl()));
                    finish();
                } catch (ActivityNotFoundException e) {
                    // No app handles this link; stay on the page.
                }
                return true;
            }
        });
        binding.webview.loadUrl(url);
    }

    public class JavaScriptInterface {
        @JavascriptInterface
        public void Return() {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops loading, clears history and cache, and blanks the page before destroy, so the
        // WebView stops running page content once the activity ends.
        binding.webview.stopLoading();
        binding.webview.clearHistory();
        binding.webview.clearCache(true);
        binding.webview.loadUrl("about:blank");
        binding.webview.onPause();
        binding.webview.removeAllViews();
        binding.webview.destroy();
    }
}
