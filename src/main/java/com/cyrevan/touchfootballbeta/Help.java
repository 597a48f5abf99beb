/*
 * Help screen with two tabs, Help and Playbook, each showing a WebView that loads an HTML page
 * bundled in the app's assets; the Help tab is selected first.
 */
package com.cyrevan.touchfootballbeta;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TableLayout;

public class Help extends Main {
	
	 @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         
         setContentView(R.layout.help);
         
         TabHost tabHost = (TabHost) findViewById(R.id.TabHost1);
         // A TabHost found by id must be set up before addTab is called.
         tabHost.setup();
         
     	TabHost.TabSpec HelpTab = tabHost.newTabSpec("helpTab");
     	HelpTab.setIndicator(getResources().getString(R.string.menu_item_help), getResources().getDrawable(
         		android.R.drawable.ic_menu_help));
     	// The tab content is the WebView itself, looked up by its id.
     	HelpTab.setContent(R.id.helpview);
         
         tabHost.addTab(HelpTab);
         
      	TabHost.TabSpec PlayBookTab = tabHost.newTabSpec("PlayBookTab");
     	PlayBookTab.setIndicator(getResources().getString(R.string.playbook), getResources().getDrawable(
     			android.R.drawable.star_on));
     	PlayBookTab.setContent(R.id.playbookview);
         
         tabHost.addTab(PlayBookTab);
                  
         tabHost.setCurrentTabByTag("helpTab");
         
         TableLayout HelpTable = (TableLayout) findViewById(R.id.TAB_HELP);
         TableLayout PlaysTable = (TableLayout) findViewById(R.id.TAB_PLAYBOOK);
        
         InitializeHelpTab(HelpTable);
         InitializePlayBookTab(PlaysTable);
            
     }// oncreate
	 
	 private void InitializeHelpTab(TableLayout scoreTable){
			WebView browser = (WebView) findViewById(R.id.helpview);
			browser.setBackgroundColor(Color.TRANSPARENT);
			browser.getSettings().setJavaScriptEnabled(true);
			browser.loadUrl("file:///android_asset/help.html");
		}
  
	 private void InitializePlayBookTab(TableLayout scoreTable){
			WebView playbrowser = (WebView) findViewById(R.id.playbookview);
			playbrowser.setBackgroundColor(Color.TRANSPARENT);
			playbrowser.getSettings().setJavaScriptEnabled(true);
			playbrowser.loadUrl("file:///android_asset/playbook.html");
		}
	 
}
