/*
 * Robolectric tests that check the app's packaged resources and manifest against the generated id
 * classes. One test maps each id back to its package-qualified name, another checks the label,
 * icon, banner, theme and full-screen window, and a third reads the Play services version from
 * manifest meta-data.
 */
package com.peldavex.locnt;

import static org.junit.Assert.*;

import android.app.*;
import android.content.pm.*;
import android.view.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.ConscryptMode;

/** The R classes' ids against the resources that aapt packaged. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ResourcesTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void everyIdNamesItsResource() throws Exception {
		// All three id classes must resolve under the app's own package, so R.string.app_name is
		// expected to name "com.peldavex.locnt:string/app_name".
		for (Class<?> r : new Class<?>[] {R.class, com.peldavex.locnt.resources.R.class, com.unity3d.ads.R.class}) {
			for (var type : r.getClasses()) {
				for (var id : type.getFields()) {
					// The resource type comes from the nested class's simple name, and
					// getInt(null) reads the static field.
					assertEquals("com.peldavex.locnt:" + type.getSimpleName() + "/" + id.getName(), app.getResources().getResourceName(id.getInt(null)));
				}
			}
		}
		assertEquals("Program", app.getString(R.string.app_name));
		assertEquals(12451000, app.getResources().getInteger(R.integer.google_play_services_version));
	}

	@Test
	public void appShowsLabelArtAndFullScreenTheme() {
		ApplicationInfo info = app.getApplicationInfo();
		assertEquals("Program", info.loadLabel(app.getPackageManager()).toString());
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.drawable.app_banner, info.banner);
		assertNotNull(app.getDrawable(info.icon));
		assertNotNull(app.getDrawable(info.banner));
		assertEquals(R.style.UnityThemeSelector, info.theme);
		// A plain Activity has no theme of its own, so its window shows what the application theme
		// sets.
		Window window = Robolectric.setupActivity(Activity.class).getWindow();
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Test
	public void metaDataGivesPlayServicesVersion() throws Exception {
		// Without GET_META_DATA, metaData is left null.
		ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
		assertEquals(12451000, info.metaData.getInt("com.google.android.gms.version"));
	}
}
