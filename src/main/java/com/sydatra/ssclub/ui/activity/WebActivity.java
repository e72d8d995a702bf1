/*
 * Displays a single web page whose title and address arrive as the title and web_url extras,
 * filled by router injection or read from the intent in initView. initView configures the WebView
 * and installs a client that shows a loading dialog while a page loads. That client keeps every
 * link inside the same view and cancels loads that hit an SSL error. Image uploads from the page
 * go through openFileChooser, which parks the WebView's callback in filePathCallback and starts a
 * system chooser with request code 30. onActivityResult answers that callback and clears it.
 */
package com.sydatra.ssclub.ui.activity;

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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.gb.ygbh.R;

import java.util.List;

import unnamed.DialogUtils;
import unnamed.XZPresenter;
import unnamed.XZView;

@Route(path = "/ui/WebActivity")
public class WebActivity extends BaseMvpActivity<XZPresenter> implements XZView {

    @Autowired(name = "title")
    public String pageTitle;
    @Autowired(name = "web_url")
    public String webUrl;

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;

    @BindView(R.id.webview)
    public WebView webview;
    /**
     * Pending file-chooser callback, set by openFileChooser and cleared by onActivityResult once
     * answered. Non-null means a chooser result is still owed to the page.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {

        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // Fallback when injection left the title empty: both extras are read from the intent
        // again. The url is re-read only in this case, so a non-empty title with a missing url
        // leaves webUrl unchanged.
        if (TextUtils.isEmpty(pageTitle)) {
            pageTitle = getIntent().getStringExtra("title");
            webUrl = getIntent().getStringExtra("web_url");
        }
        tvTopTitle.setText(pageTitle);

        WebSettings webSettings = webview.getSettings();
        //设置 js可用
        webSettings.setJavaScriptEnabled(true);
        //自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否阻塞加载网络图片  协议http or https
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        // 不允许file协议页面中的Javascript访问其他file资源
        webSettings.setAllowFileAccessFromFileURLs(false);
        /**
         *  设置 WebView 启用或禁用存储API 同localStorage,默认false
         */
        webSettings.setDomStorageEnabled(true);
        /** 是否开启 应用缓存功能 */
        webSettings.setAppCacheEnabled(true);

        // 不允许通过file url加载的Javascript读取其他来源的资源(包括文件,http,https)
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 是否允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);   //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // https页面不加载http的脚本、框架和图片
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }


        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                // tvTopRight becomes null once bindings are cleared, so no loading dialog is shown
                // for a page started after the screen is torn down.
                if (tvTopRight == null) {
                    return;
                }
                DialogUtils.showLoading(WebActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                DialogUtils.dismissLoading();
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
                // Cancelling tells the WebView not to proceed with the page that failed the
                // certificate check. The failing url is only logged.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Returning true tells the WebView the app handled the navigation. After bindings
                // are cleared the link is dropped. Otherwise it is loaded in this same view rather
                // than being handed elsewhere.
                if (tvTopRight == null) {
                    return true;
                }
                view.loadUrl(request.getUrl().toString());
                DialogUtils.log("urll==>" + request.getUrl());
                return true;
            }

        });


        webview.setLongClickable(false);
        // Consuming long clicks stops the WebView's own text selection and context menu from
        // appearing.
        webview.setOnLongClickListener(v -> true);
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true makes this activity responsible for answering the callback.
                // onActivityResult does that with either the picked image or an empty array.
                WebActivity.this.openFileChooser(filePathCallback);
                return true;
            }
        });

        // Loads whatever webUrl holds after the fallback above. The settings and clients are all
        // set first, so they apply to this first load.
        webview.loadUrl(webUrl);


    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Ignores results for other request codes and results that arrive with no pending
        // callback, such as a repeat after the callback was already answered.
        if (requestCode != 30 || filePathCallback == null) {
            return;
        }

        // Only a successful result that carries data yields a Uri. A cancelled chooser (resultCode
        // not RESULT_OK) or null data gives null.
        Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();

        if (result != null) {
            filePathCallback.onReceiveValue(new Uri[]{result});
        } else {
            // When nothing was chosen, for example when the user backs out of the chooser, the
            // page gets an empty array rather than null.
            filePathCallback.onReceiveValue(new Uri[0]);
        }
        // Cleared so a later chooser starts without a stale callback, and so repeated results are
        // ignored by the check above.
        filePathCallback = null;
    }


    public final void openFileChooser(ValueCallback<Uri[]> uriValueCallback) {
        filePathCallback = uriValueCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        chooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooser, 30);
    }


    @Override
    public void onSuccess(BaseObjectBean<BaseBean> bean) {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String message) {

    }
}
