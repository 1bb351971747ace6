/*
 * Shows a web page chosen by the integer ACTION extra of the launching intent, with JavaScript
 * enabled, a default WebChromeClient and page events routed to CompositeWebViewClient.
 */
package com.brilelor.TeluguDictionary.activities;

import app.ui.handlers.CompositeWebViewClient;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.brilelor.TeluguDictionary.R;

public class DetailActivity extends AppCompatActivity {

  public ProgressBar progressBar;
  public WebView webView;

  @SuppressLint("SetJavaScriptEnabled") @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(2131492892);

    progressBar = findViewById(R.id.progressbar);
    webView = findViewById(R.id.webview);

    setSupportActionBar(null);
    webView.setVisibility(View.INVISIBLE);
    webView.getSettings().setJavaScriptEnabled(true);

    webView.setWebChromeClient(new WebChromeClient());

    webView.setWebViewClient(new CompositeWebViewClient(this, 0));

    // Without the ACTION extra no URL is loaded and the web view stays empty.
    if (getIntent().hasExtra("ACTION")) {
      // The default 3 applies only if the extra is not an int, and it falls to the last branch.
      int val = getIntent().getIntExtra("ACTION", 3);

      // pick the page for the requested action
      String uri;

      // Values 6, 5 and 4 each pick a fixed page, and any other value, for example 3 or 0, loads
      // the third form.
      if (val == 6) {
        uri = "https://dictionary-site.example/";
      } else if (val == 5) {
        uri = "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER_1/viewform";
      } else if (val == 4) {
        uri = "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER_2/viewform";
      } else {
        uri = "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER_3/viewform";
      }

      webView.loadUrl(uri);
    }
  }
}
