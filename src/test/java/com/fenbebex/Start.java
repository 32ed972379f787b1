/*
 * Launches every launcher entry in turn within one Robolectric run and prints each class name with
 * its action bar title and button text. It asserts nothing, so it fails only when a launch, a cast
 * to AppCompatActivity or Button, or a missing action bar throws.
 */
package com.fenbebex;

import android.content.pm.ResolveInfo;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts each LAUNCHER entry of the manifest under Robolectric and prints what its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        for (ResolveInfo launcher : JobsTest.launchers()) {
            AppCompatActivity screen = (AppCompatActivity) JobsTest.launch(launcher);
            System.out.println(launcher.activityInfo.name + ": action bar \"" + screen.getSupportActionBar().getTitle()
                    + "\", button \"" + ((Button) JobsTest.button(screen)).getText() + "\"");
        }
    }
}
