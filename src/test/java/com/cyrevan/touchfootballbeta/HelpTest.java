/*
 * Builds the Help activity and checks that it opens on the help tab. Each of the two tabs must
 * have its label, its WebView and a bundled HTML page from the app's assets.
 */
package com.cyrevan.touchfootballbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/** The help screen's two tabs and their bundled pages. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Test
	public void opensOnHelpAndEachTabShowsItsBundledPage() throws Exception {
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		TabHost tabs = (TabHost) help.findViewById(R.id.TabHost1);
		assertEquals("helpTab", tabs.getCurrentTabTag());

		String[] tags = { "helpTab", "PlayBookTab" };
		String[] labels = { "Help", "Playbook" };
		int[] views = { R.id.helpview, R.id.playbookview };
		String[] pages = { "help.html", "playbook.html" };
		// For each tab, the WebView must have loaded the page's android_asset URL, and the asset
		// itself must open and contain an h2 heading. A renamed or empty page therefore fails.
		for (int i = 0; i < 2; i++) {
			TabHost.TabSpec tab = shadowOf(tabs).getSpecByTag(tags[i]);
			assertEquals(labels[i], shadowOf(tab).getIndicatorLabel());
			assertEquals(views[i], shadowOf(tab).getContentViewId());
			assertEquals("file:///android_asset/" + pages[i],
					shadowOf((WebView) help.findViewById(views[i])).getLastLoadedUrl());
			InputStream page = help.getAssets().open(pages[i]);
			assertTrue(new String(page.readAllBytes()).contains("<h2>"));
		}
	}
}
