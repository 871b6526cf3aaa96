package com.brilano.dongchidi.activity.lottery;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * For the lottery tests: a WebView that runs the script of an app asset page (lottery_arith.html)
 * in Rhino with the page's JavaScript interfaces, so the app's "javascript:" calls reach the page
 * and its answers come back through the interface, as on a device. Other pages load nothing.
 */
@Implements(WebView.class)
public class ShadowScriptWebView extends ShadowWebView {

    private static final String ASSET = "file:///android_asset/";
    @RealObject
    private WebView real;
    /**
     * Keyed by the script-side name in registration order; adding a second object under the same
     * name replaces the first.
     */
    private final Map<String, Object> bridges = new LinkedHashMap<>();
    /**
     * Global scope of the last asset page loaded; each asset load replaces it, dropping the
     * previous page's globals.
     */
    private ScriptableObject page;

    @Implementation
    @Override
    protected void addJavascriptInterface(Object bridge, String name) {
        super.addJavascriptInterface(bridge, name);
        bridges.put(name, bridge);
    }

    @Implementation
    @Override
    protected void loadUrl(final String url) {
        super.loadUrl(url);
        // Any other URL, and a javascript: URL before an asset page has loaded, is only recorded
        // by the base shadow, with no script run.
        if (!url.startsWith(ASSET) && !(url.startsWith("javascript:") && page != null)) {
            return;
        }
        Context js = Context.enter();
        try {
            // Level -1 makes Rhino interpret scripts instead of compiling them to JVM classes.
            js.setOptimizationLevel(-1);
            js.setLanguageVersion(Context.VERSION_ES6);
            if (url.startsWith(ASSET)) {
                page = js.initStandardObjects();
                // Aliases window to the global scope, so page code reading window.x finds its own
                // globals.
                ScriptableObject.putProperty(page, "window", page);
                for (Map.Entry<String, Object> bridge : bridges.entrySet()) {
                    ScriptableObject.putProperty(page, bridge.getKey(), bridge(bridge.getValue()));
                }
                js.evaluateString(page, script(url.substring(ASSET.length())), url, 1, null);
                final WebViewClient client = getWebViewClient();
                // Posted rather than called, so onPageFinished runs on the main looper after
                // loadUrl has returned.
                real.post(() -> client.onPageFinished(real, url));
            } else {
                js.evaluateString(page, url.substring("javascript:".length()), url, 1, null);
            }
        } finally {
            Context.exit();
        }
    }

    /** The interface's @JavascriptInterface methods as script functions (its class may be private, as the WebView allows). */
    private ScriptableObject bridge(final Object target) {
        ScriptableObject object = (ScriptableObject) Context.getCurrentContext().newObject(page);
        // getDeclaredMethods lists only the class's own methods, so annotated methods inherited
        // from a superclass are not exposed.
        for (final Method method : target.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                method.setAccessible(true);
                ScriptableObject.putProperty(object, method.getName(), new BaseFunction() {
                    @Override
                    public Object call(Context js, Scriptable scope, Scriptable self, Object[] args) {
                        Object[] values = new Object[method.getParameterTypes().length];
                        for (int i = 0; i < values.length; i++) {
                            // Each script argument is converted to the Java parameter type; a call
                            // with fewer arguments than the method declares fails with an index
                            // error.
                            values[i] = Context.jsToJava(args[i], method.getParameterTypes()[i]);
                        }
                        try {
                            return Context.javaToJS(method.invoke(target, values), scope);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
            }
        }
        return object;
    }

    /** The text of the page's script elements. */
    private String script(String asset) {
        try (InputStream in = real.getContext().getAssets().open(asset)) {
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            StringBuilder script = new StringBuilder();
            // Matches only a bare <script> tag, so a tag with attributes is not found; the text
            // between each match and the next </script> is joined with newlines.
            for (int start = html.indexOf("<script>"); start >= 0; start = html.indexOf("<script>", start + 1)) {
                script.append(html, start + "<script>".length(), html.indexOf("</script>", start)).append('\n');
            }
            return script.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
