/*
 * Shows one WebView screen. onCreate styles the action bar, configures the WebView with this
 * screen's chrome, page and download clients, and then picks what to display. If the
 * NAVIGATION_PAGE intent extra is present, it loads that path inside the bundled Website277642
 * asset folder. Otherwise it restores history from a saved Bundle, and failing both it loads the
 * start URL from a string resource. Lifecycle callbacks report to ActivityLifecycleLogger,
 * onPause/onResume pause and resume the WebView and cookie syncing, and onSaveInstanceState writes
 * the WebView state that onCreate later restores.
 */
package com.quarotix;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website277642 extends SherlockActivity {
    /**
     * Static, so every instance of this screen shares it; onCreate asks it for the "classic" theme
     * handed to the action bar styling.
     */
    private static ThemeResolver styleProvider = new ThemeResolver();
    /**
     * -1 means no mode has been chosen yet. onCreate then fills it from
     * ActionBarHelper.defaultMode, and onStart reapplies it each time the screen starts.
     */
    int actionBarMode = -1;
    private int pendingIndex = -1;
    boolean debugMode = false;
    WebView webView;
    /**
     * Read only in onCreateOptionsMenu: if it is true then, the refresh item starts out showing
     * the progress spinner.
     */
    boolean progressShown = false;
    boolean geolocationEnabled = true;
    /**
     * Drives all four zoom and viewport settings in onCreate at once; false turns off zoom
     * controls, pinch zoom, overview mode and wide viewport together.
     */
    private boolean zoomEnabled = false;
    private MenuItem refreshItem;
    
	// Calls a no-argument WebView method by name, ignoring any failure.
	private void invokeWebViewMethod(String methodName) {
		try {
			if (webView != null) {
				// getMethod finds only public methods; when WebView has none with this name, the
				// NoSuchMethodException below is swallowed and nothing is called.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			}
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}
    
    /**
     * Swaps the refresh icon for an indeterminate progress layout; hideRefreshProgress clears the
     * action view to bring the icon back. Both do nothing until the menu has been built.
     */
    protected final void showRefreshProgress() {
    	if (refreshItem != null)
    	{
    		refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    	}
    }

    protected final void hideRefreshProgress() {
    	if (refreshItem != null)
    	{
    		refreshItem.setActionView(null);
    	}
    }
    
    @Override
    public void onBackPressed()
	{
    	ActivityLifecycleLogger.logBackPressed(this);
		super.onBackPressed();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website277642);

        if (actionBarMode == -1)
        {
        	actionBarMode = ActionBarHelper.defaultMode(this);
        }

        ActionBar bar = getSupportActionBar();
        if (bar != null)
        {
        	ActionBarHelper.applyStyle(bar, false, styleProvider.resolveTheme(this, "classic"));
	        ActionBarHelper.setupActionBar(this, bar, actionBarMode);
        }
        
        // onResume and onPause call CookieSyncManager.getInstance(), so the instance is created
        // here, before either callback runs.
        CookieSyncManager.createInstance(this);

        this.webView = (WebView)findViewById(R.id.webView1);
        this.webView.setWebChromeClient(new Website277642ChromeClient(this));
        if (geolocationEnabled) this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.setWebViewClient(new Website277642WebViewClient(this));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // Puts web databases in the app's data folder, e.g. "/data/data/com.quarotix/databases/".
        this.webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        // Plugin state exists only from Froyo (API 8) onward, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
        	this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        
        this.webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        this.webView.getSettings().setSupportZoom(zoomEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        this.webView.setDownloadListener(new Website277642DownloadListener(this));
        
        String externalUrl = "";
		Intent data = getIntent();
		if (data != null) {
			externalUrl = data.getStringExtra("com.quarotix.NAVIGATION_PAGE");
		}
		if (externalUrl != null && !externalUrl.equals(""))
			this.webView.loadUrl("file:///android_asset/Website277642" + externalUrl);
		else if (savedInstanceState != null)
        	this.webView.restoreState(savedInstanceState);
        else {
        	this.webView.loadUrl(this.getString(R.string.Website277642_webview_content));
        }

        findViewById(R.id.contentLayout);
        
        ActivityLifecycleLogger.setDebugLogging(false);
        // Runs last in onCreate, after the WebView has begun loading and after the logger's debug
        // flag has been set to false.
        AppInitializer.initialize(this);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        // Only dialog id 0 is built here; any other id goes to the framework default.
        switch (id) {
        case 0:
            dialog = DialogFactory.create(this);
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
       	if (progressShown) showRefreshProgress();
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    protected void onDestroy() {
    	ActivityLifecycleLogger.logDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue;
        // Back first steps through the WebView's history; only when there is no page to return to
        // does the key reach the default handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            returnValue = true;
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh counts as handled. Other items go to ActionBarHelper first and then to the
		// superclass, and the result is true if either handles them.
		boolean returnValue = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) this.webView.reload();
			break;
		default:
			returnValue = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
			break;
		}
		return returnValue;
	}
    
    @Override
    protected void onPause() {
    	ActivityLifecycleLogger.logPause(this);
        super.onPause();
        // Runs after the activity is paused. Reflection lets this work where WebView has no public
        // onPause; there the call is skipped quietly.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleLogger.logResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the WebView history to the same Bundle that onCreate passes to restoreState when no
        // page extra is given.
        webView.saveState(outState);
    }
    
    @Override
	protected void onStart() {
		super.onStart();
        ActivityLifecycleLogger.logStart(this);
        ActionBar bar = getSupportActionBar();
        ActionBarHelper.applyMode(bar, actionBarMode);
	}
    
	@Override
	protected void onStop() {
		super.onStop();
        ActivityLifecycleLogger.logStop(this);
	}
}
