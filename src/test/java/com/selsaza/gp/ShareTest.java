/*
 * Registers four apps that answer a plain-text send, calls ShareScore(42) and checks the chooser
 * dialog and the intent each choice starts: the first target gets a link, the second a text/html
 * message, and the rest a JPEG of the score under KeepItUp.
 */
package com.selsaza.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Tests pick targets by index, so the dialog must list them in this order.
	 */
	private static final String[] TARGETS = { "com.facebook.katana", "com.whatsapp", "com.twitter.android", "org.example.mail" };
	private MainActivity activity;
	private AlertDialog dialog;

	@Before
	public void shareAScore() {
		activity = GameHost.start().get();
		// Each ResolveInfo carries the package and activity names the started intent must name,
		// and a nonLocalizedLabel so the row text is known without resources.
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		for (String target : TARGETS) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = target;
			info.activityInfo.name = target + ".Share";
			info.activityInfo.applicationInfo = new ApplicationInfo();
			info.activityInfo.applicationInfo.packageName = target;
			info.nonLocalizedLabel = "App " + target;
			shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, info);
		}
		activity.ShareScore(42);
		// Running the queued main-looper work lets the dialog that ShareScore shows appear before
		// it is read.
		shadowOf(Looper.getMainLooper()).idle();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/**
	 * Clicks the row at this index and checks the started intent is a send aimed at that app's
	 * share activity; returns it for type and extra checks.
	 */
	private Intent choose(int target) {
		shadowOf(dialog).clickOnItem(target);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, started.getAction());
		assertEquals(TARGETS[target], started.getComponent().getPackageName());
		assertEquals(TARGETS[target] + ".Share", started.getComponent().getClassName());
		return started;
	}

	@Test
	public void dialogListsEveryTargetWithItsLabelAndIcon() {
		assertEquals("Share High Score", shadowOf(dialog).getTitle().toString());
		ListAdapter rows = dialog.getListView().getAdapter();
		assertEquals(TARGETS.length, rows.getCount());
		for (int target = 0; target < TARGETS.length; target++) {
			// Passing no view to reuse makes the adapter build each row fresh.
			View row = rows.getView(target, null, dialog.getListView());
			assertEquals("App " + TARGETS[target], ((TextView) row.findViewById(R.id.text1)).getText().toString());
			assertNotNull(((ImageView) row.findViewById(R.id.logo)).getDrawable());
		}
	}

	@Test
	public void facebookGetsALinkAndWhatsappAText() {
		Intent facebook = choose(0);
		assertEquals("text/plain", facebook.getType());
		String link = facebook.getStringExtra(Intent.EXTRA_TEXT);
		// The text after &ref= must be the score encoded twice in Base64.
		String ref = link.substring(link.indexOf("&ref=") + 5);
		assertEquals("42", new String(Base64.decode(Base64.decode(ref, Base64.DEFAULT), Base64.DEFAULT)));

		Intent whatsapp = choose(1);
		assertEquals("text/html", whatsapp.getType());
		assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).contains("scored 42 "));
	}

	@Test
	public void twitterAndOtherAppsGetTheScoreImage() {
		File image = new File(Environment.getExternalStorageDirectory(), "KeepItUp/Score.jpg");
		for (int target = 2; target < TARGETS.length; target++) {
			// Deleted before each choice, so the length check proves this choice wrote the image.
			image.delete();
			Intent started = choose(target);
			assertEquals("image/jpeg", started.getType());
			assertEquals(Uri.fromFile(image), started.getParcelableExtra(Intent.EXTRA_STREAM));
			assertTrue(started.getStringExtra(Intent.EXTRA_TEXT).contains("scored 42 "));
			assertTrue(image.length() > 0);
		}
	}
}
