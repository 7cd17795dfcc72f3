/*
 * Browser screen for a URL passed in the intent, with JavaScript enabled and its header text also
 * taken from the intent. The int extra type chooses the controls: 0 or missing shows both the
 * back/forward/reload toolbar and the close button, 1 keeps only the close button, 2 hides both,
 * and any other value leaves the layout's own visibility. The activity is the click listener for
 * all four controls, and the download, navigation and progress client objects are built on it,
 * with webView, progressBar and title left package-visible.
 */
package com.ixmerex.todayshopping;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class WebViewActivity extends Activity implements View.OnClickListener {
	private TextView titleText;
	private TextView backButton;
	private ImageView goBackButton;
	private ImageView goForwardButton;
	private ImageView reloadButton;
	private LinearLayout toolbar;
	private String url;
	WebView webView;
	ProgressBar progressBar;
	String title;

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			// Closing uses the same back_enter/back_exit pair as the back key does once the web
			// history is empty.
			WebViewActivity.this.finish();
			this.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
			break;
		case R.id.go_back:
			webView.goBack();
			break;
		case R.id.go_forward:
			webView.goForward();
			break;
		case R.id.reload:
			webView.reload();
			break;
		default:
			break;
		}
	}
	
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_webview);
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		type = getIntent().getIntExtra("type", 0);
		backButton = (TextView) findViewById(R.id.button_back);
		titleText = (TextView) findViewById(R.id.action_bar_title);
		webView = (WebView) findViewById(R.id.web_view);
		toolbar = (LinearLayout) findViewById(R.id.toolbar);
		goBackButton = (ImageView) findViewById(R.id.go_back);
		goForwardButton = (ImageView) findViewById(R.id.go_forward);
		reloadButton = (ImageView) findViewById(R.id.reload);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		if (type == 0) {
			toolbar.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
		} else if (type == 1) {
			toolbar.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
		} else if (type == 2) {
			toolbar.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);
		}
		backButton.setOnClickListener(this);
		goBackButton.setOnClickListener(this);
		goForwardButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webView.setDownloadListener(new WebDownloadListener(this));
		titleText.setText(title);
		webView.setWebViewClient(new WebNavigationClient(this));
		webView.setWebChromeClient(new WebProgressClient(this));
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
    	
       // Only the first press of a held back key acts: it steps back through the web history while
       // any remains and closes the screen once none is left; the method returns false either way.
       if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
    	   if(webView.canGoBack()){
    		   webView.goBack();
    	   }else{
    		   WebViewActivity.this.finish();
    		   this.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    	   }
          
          return false;
       } 
       return false;
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    }
}
