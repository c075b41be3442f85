package com.amazon.shop;

import android.webkit.WebResourceRequest;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheWebApp() throws Exception {
        var webView = new android.content.pm.PackageInfo();
        webView.packageName = webView.versionName = "120";
        // The fake WebView package must be registered before setupActivity builds the web view.
        org.robolectric.shadows.ShadowWebView.setCurrentWebViewPackage(webView);
        var bridge = Robolectric.setupActivity(MainActivity.class).getBridge();
        Assert.assertEquals("https://localhost", bridge.getWebView().getUrl());
        // The proxy answers getUrl with the root URL and any other call, such as
        // getRequestHeaders, with an empty map.
        var request = (WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {WebResourceRequest.class},
            (proxy, method, args) -> method.getName().equals("getUrl") ? android.net.Uri.parse("https://localhost/") : java.util.Map.of());
        var page = new String(bridge.getLocalServer().shouldInterceptRequest(request).getData().readAllBytes());
        // (?s) lets .* match across newlines.
        Assert.assertTrue(page.matches("(?s)<head>\n<script.*nativeBridge.*</script>\n</head>Shop\n"));
    }
}
