/*
 * Shows a web page in a WebView under a title bar with a back icon. The address and title come
 * from the fields injected under "web_url" and "title", or from the "name" and "url" extras when
 * title is empty. initView configures the WebView and installs a client that shows a loading
 * dialog while each page loads and loads every link in this same view. It also installs a chrome
 * client that sends file-upload requests to openFileChooser. The picked file returns through
 * onActivityResult with request code 30, which answers the stored filePathCallback and then clears
 * it.
 */
package com.sydatra.ssclub.onekey;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.gb.ygbh.R;

import java.util.List;

import unnamed.DialogUtils;
import unnamed.XZPresenter;
import unnamed.XZView;

public class WebOneKeyActivity extends BaseMvpActivity<XZPresenter> implements XZView {

    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @Override
    public int getLayoutId() {

        return R.layout.activity_webview;
    }

    /**
     * 网页地址
     */
    @Autowired(name = "web_url")
    public String webUrl;
    /**
     * 标题
     */
    @Autowired(name = "title")
    public String title;

    /**
     * The page's pending upload callback: openFileChooser sets it, and onActivityResult clears it
     * after answering, so null means no upload is waiting.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public void initView() {


        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);

        // Covers launches that pass "name" and "url". Both fields are replaced together, so
        // whenever title is empty any webUrl taken from "web_url" is overwritten.
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("name");
            webUrl = getIntent().getStringExtra("url");
        }
        tvTopTitle.setText(title);

        WebSettings settings = webview.getSettings();
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        // File URLs may read neither other file URLs nor other origins, while general file access
        // stays enabled below.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        // Together with overview mode, the page is laid out at its viewport width and zoomed out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A secure page loads no script, frame or image over plain HTTP. setMixedContentMode
        // exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogUtils.dismissLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // tvTopRight is set to null when the views are unbound, so a page that starts
                // after that shows no loading dialog.
                if (tvTopRight == null) {
                    return;
                }
                // Paired with dismissLoading in onPageFinished, so the dialog appears again for
                // every page that starts loading.
                DialogUtils.showLoading(WebOneKeyActivity.this);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                DialogUtils.log("errr===>" + error.getErrorCode());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                DialogUtils.log("error==>" + error.getUrl());
                // Cancelling stops the load, so a page whose certificate check fails is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true means the WebView never navigates by itself: the link is loaded
                // here.
                if (tvTopRight == null) {
                    return true;
                }
                // The request URL is loaded into the same view, so links never leave this WebView.
                view.loadUrl(request.getUrl().toString());
                DialogUtils.log("urll==>" + request.getUrl());
                return true;
            }
        });

        webview.setLongClickable(false);
        // Returning true consumes every long press, so the WebView's own selection and context
        // menu never appear.
        webview.setOnLongClickListener(v -> true);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams
                    fileChooserParams) {
                WebOneKeyActivity.this.openFileChooser(filePathCallback);
                // Returning true promises the WebView an answer, which onActivityResult gives
                // through onReceiveValue.
                return true;
            }
        });
        // Loading starts only after both clients are installed, so the first page also triggers
        // the loading dialog.
        webview.loadUrl(webUrl);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the back-icon click to this activity.
        ButterKnife.bind(this);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 30 is the code openFileChooser passes, and results with any other code are ignored.
        if (requestCode == 30) {
            if (filePathCallback == null) {
                return;
            }
            // A cancel or a missing intent yields null. For example, backing out of the chooser
            // gives RESULT_CANCELED, so the page receives new Uri[0] and its upload request is
            // released.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (result != null) {
                filePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallback.onReceiveValue(new Uri[0]);
            }
            // Cleared so that a later result with code 30 never reaches a callback that has
            // already been answered.
            filePathCallback = null;
        }
    }

    /**
     * The callback is stored before launching so the result can be routed back to it. The chooser
     * offers openable content of any image type.
     */
    public final void openFileChooser(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        chooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooser, 30);
    }

    /**
     * The back icon closes the page.
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> bean) {}

    @Override
    public void onSuccess(BaseObjectBean<BaseBean> bean) {}

    @Override
    public void onError(String msg) {}
}
