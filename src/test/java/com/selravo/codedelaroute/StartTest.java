/*
 * Starts the activity the manifest marks as launcher, from the launch intent the package manager
 * builds, and checks that it is the home screen with its three main buttons shown and the
 * content's 20 categories loaded.
 */
package com.selravo.codedelaroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;


import com.selravo.codedelaroute.activities.MainActivity;
import com.selravo.codedelaroute.model.Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does: the manifest's MAIN/LAUNCHER activity, created and resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsHomeScreenWithContentLoaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(MainActivity.class, activity.getClass());
        for (int id : new int[] {R.id.button_reviser, R.id.button_tester, R.id.button_plus}) {
            Button button = (Button) activity.findViewById(id);
            assertTrue(button.isShown());
            // Prints each button's label to the test output.
            System.out.println("home screen button: " + button.getText());
        }
        assertEquals(20, Content.CATEGORIES.size());
    }
}
