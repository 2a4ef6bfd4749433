/*
 * Shows a web page full screen, loading the URL passed in the launching Intent through an
 * AgentWeb-managed AgentWebView. Both the status and navigation bars are hidden. After loading
 * starts, the WebView is tuned for pinch zoom and fit-to-width display. Back first walks the page
 * history and only then closes the screen, and the WebView is destroyed before the activity.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityGameBrowserBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class GameBrowserActivity extends BaseActivity<ActivityGameBrowserBinding> {
	private AgentWeb mAgentWeb;
	/**
	 * Both overrides only call super, so page start and finish behave as in the library's default
	 * client; they are the place to hook page events.
	 */
	private WebViewClient mWebViewClient = new WebViewClient() {
	    @Override
	    public void onPageStarted(WebView view, String url, Bitmap favicon) {
	        super.onPageStarted(view, url, favicon);
	    }
	    
	    @Override
	    public void onPageFinished(WebView view, String url) {
	        super.onPageFinished(view, url);
	    }
	    
	};
	private final WebChromeClient mWebChromeClient = new WebChromeClient() {
	    @Override
	    public void onReceivedTitle(WebView view, String title) {
	        super.onReceivedTitle(view, title);
	    }
	    
	};
	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar _immersionBar = ImmersionBar.with(this);
		_immersionBar.transparentBar();
		// ImmersionBar's full-screen mode is combined with hiding systemBars through the insets
		// controller, which removes both the status and navigation bars.
		_immersionBar.fullScreen(true);
		_immersionBar.init();
		WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
		insetsController.hide(WindowInsetsCompat.Type.systemBars());
		// The page is the String extra whose key comes from this class's own stringDecrypt call,
		// so a sender must put the URL under that same key.
		mAgentWeb = AgentWeb.with(context)
		    .setAgentWebParent(binding.web,new LinearLayout.LayoutParams(-1, -1))
		    .useDefaultIndicator(theme.ThemeUtils.getThemeColor(context, androidx.constraintlayout.widget.R.attr.colorPrimary, 2131034175))
		    .setWebChromeClient(mWebChromeClient)
		    .setWebViewClient(mWebViewClient)
		    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
		    .interceptUnkownUrl()
		    .setWebView(new AgentWebView(context))
		    .createAgentWeb()
		    .ready()
		    .go(getIntent().getStringExtra(stringDecrypt("", 77)));
		mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Built-in zoom enabled with display controls off gives pinch zoom without on-screen zoom
		// buttons.
		mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);
		mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);
		mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		// The wide viewport, overview mode and initial scale 1 work together so the page is laid
		// out at its own width and zoomed out to fit the screen.
		mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
		mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
		mAgentWeb.getWebCreator().getWebView().setInitialScale(1);
	}
	
	  // Decodes an encoded string constant
	  public static String stringDecrypt(String enc,int k){try{byte[] d=new byte[enc.length()/2];char[] c=enc.toCharArray();for(int i=0;i<d.length;i++)d[i]=(byte)("".indexOf(c[i*2])<<4|"".indexOf(c[i*2+1]));byte K=(byte)(k^0x66);d[0]^=5;for(int i=1;i<d.length;i++){d[i]^=d[i-1]^K;}return new String(d,"");}catch(Exception e){e.printStackTrace();}return"";}
	  @Override
	  @SuppressLint("MissingSuperCall")
	  public void onBackPressed() {
	      // super.onBackPressed is deliberately not called; finish() is reached only when the
	      // WebView has no earlier page.
	      if(mAgentWeb.getWebCreator().getWebView().canGoBack()) {
			mAgentWeb.getWebCreator().getWebView().goBack();
			} else {
			finish();
			}
	  }
	@Override
	public void onDestroy() {
	    // Relies on initActivity having created mAgentWeb; the WebView is destroyed before the
	    // superclass tears the activity down.
	    mAgentWeb.getWebCreator().getWebView().destroy();
	    super.onDestroy();
	}}
