/*
 * Fragment whose whole view is a WebView with JavaScript enabled. The page can call
 * sjyx.getUserInfo(uid), which queries the server through RequestContext and delivers the
 * resulting bean on the main thread to a JsBridgeCallback.
 */
package com.galneza.module.user.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.galneza.module.network.request.RequestContext;

/**
 * 用户中心页面：参数 "url" 为页面地址，页面通过 "sjyx" 调用 SjJavaScriptInterface
 */
public class UserWebfragmentV2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new SjJavaScriptInterface(), "sjyx");
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }

    public class SjJavaScriptInterface {

        /**
         * 页面查询用户信息
         */
        @JavascriptInterface
        public void getUserInfo(String uid) {
            // A new RequestContext is made for each call, so overlapping page queries share no
            // request state.
            new RequestContext(uid).send(new JsBridgeCallback(this));
        }
    }
}
