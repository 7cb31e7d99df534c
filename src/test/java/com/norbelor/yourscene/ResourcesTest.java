/*
 * Robolectric tests on SDK 33 that check the generated R class against the packaged resources and
 * the manifest's application settings. One test reflects over every nested R type and field and
 * requires each id to resolve back to its package, type and name. The other checks the label,
 * icon, theme, dev-server settings and the theme's primary colour.
 */
package com.norbelor.yourscene;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class ResourcesTest {
  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // R turns dots in style names into underscores, so style fields are mapped back to dots
        // before comparing.
        String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals("com.norbelor.yourscene:" + type.getSimpleName() + "/" + name,
            res.getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void appStartsWithItsNameIconAndTheme() {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("YourScene", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals("localhost", app.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, app.getResources().getInteger(R.integer.react_native_dev_server_port));
    Resources.Theme theme = app.getResources().newTheme();
    theme.applyStyle(info.theme, true);
    TypedArray colors = theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
    // The fallback of 0 is returned if the theme lacks colorPrimary, so that case fails the
    // assertion instead of throwing.
    assertEquals(0xff023c69, colors.getColor(0, 0));
  }
}
