/*
 * Runs every test once for each of three package names, walking that copy's screens under
 * Robolectric. walk starts the copy's launcher activity, then clicks each screen's button and
 * builds the activity whose intent the shadow recorded. Tests then read the next recorded intent,
 * the private interstitial fields by reflection, or the posted notification.
 */
package com.fenbebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** One test a job of each copy, walked from its launcher entry as a user walks it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class JobsTest {
    /**
     * The name pattern labels each run with its package string, and each string is passed to the
     * constructor as pkg.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> packages() {
        return Arrays.asList("com.fenbebex.gb2018app", "com.fenbebex.gblatestapp", "com.fenbebex.gboffline");
    }

    private final String pkg;

    public JobsTest(String pkg) {
        this.pkg = pkg;
    }

    /**
     * Asks the Robolectric application's package manager for all MAIN plus LAUNCHER activities;
     * walk filters them by package, so the list may hold entries of every copy.
     */
    static List<ResolveInfo> launchers() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    }

    static Activity launch(ResolveInfo launcher) throws Exception {
        return start(new Intent().setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
    }

    static Activity start(Intent intent) throws Exception {
        // Needs an explicit intent, since getComponent is null otherwise; asSubclass throws
        // ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, postCreate, resume and visible before
        // get returns it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The button of a screen: its layout's root, or the last view in it. */
    static View button(Activity activity) {
        // android.R.id.content holds what setContentView added, so child 0 is the layout root.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // For a root with three children this picks index 2; an empty group gives null from
        // getChildAt(-1), so a later click fails.
        return root instanceof ViewGroup ? ((ViewGroup) root).getChildAt(((ViewGroup) root).getChildCount() - 1) : root;
    }

    /** Starts the copy's launcher entry, then presses the button of each screen, `steps` times. */
    private Activity walk(int steps) throws Exception {
        // Stays null when no entry matches pkg, so walk(0) returns null and any step throws; with
        // several matches the last one wins.
        Activity activity = null;
        for (ResolveInfo launcher : launchers()) {
            // The trailing dot keeps a package whose name merely starts with pkg from matching.
            if (launcher.activityInfo.name.startsWith(pkg + ".")) {
                activity = launch(launcher);
            }
        }
        for (int i = 0; i < steps; i++) {
            button(activity).performClick();
            // Each step builds a fresh activity from the popped intent, so walk(0) ends on mz, 1
            // on loas, 2 on login, 3 on get_started, 4 on getloansin and 5 on mesa.
            activity = start(shadowOf(activity).getNextStartedActivity());
        }
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call yields the next
     * intent started, not the same one.
     */
    private String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static Object field(Object object, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses;
        // setAccessible opens private fields.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    private boolean adLoaded(Activity activity) throws Exception {
        // Unboxes the private loaded flag of the activity's mInterstitialAd; a missing field
        // throws NoSuchFieldException.
        return (Boolean) field(field(activity, "mInterstitialAd"), "loaded");
    }

    @Test
    public void launcherOpensMzLoadingTheInterstitial() throws Exception {
        Activity mz = walk(0);
        assertEquals(pkg + ".mz", mz.getClass().getName());
        // The id is looked up by name because each copy has its own R class; getIdentifier gives 0
        // for a missing name, and getString(0) then throws.
        assertEquals(mz.getString(mz.getResources().getIdentifier("ad_id_interstitial", "string", mz.getPackageName())),
                field(field(mz, "mInterstitialAd"), "adUnitId"));
        assertTrue(adLoaded(mz));
    }

    @Test
    public void mzButtonOpensLoasThenShowsTheAd() throws Exception {
        Activity mz = walk(0);
        button(mz).performClick();
        assertEquals(pkg + ".loas", next(mz));
        // show clears loaded, so false here proves the button showed the ad.
        assertFalse(adLoaded(mz));
    }

    @Test
    public void loasButtonAndBackOpenLoginShowingTheAdOnlyWhenLoaded() throws Exception {
        Activity loas = walk(1);
        button(loas).performClick();
        assertEquals(pkg + ".login", next(loas));
        // The ad is now unloaded, and show throws on an unloaded ad, so back must skip it and
        // still open login.
        assertFalse(adLoaded(loas));
        loas.onBackPressed(); // the ad is used up: show is not called again
        assertEquals(pkg + ".login", next(loas));
    }

    @Test
    public void loginOpensGetStarted() throws Exception {
        Activity login = walk(2);
        button(login).performClick();
        assertEquals(pkg + ".get_started", next(login));
    }

    @Test
    public void getStartedNotifiesTheCodeItShows() throws Exception {
        Activity getStarted = walk(3);
        NotificationManager manager = (NotificationManager) getStarted.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 0 and no tag.
        Notification notification = shadowOf(manager).getNotification(0);
        String code = ((EditText) getStarted.findViewById(getStarted.getResources()
                .getIdentifier("editText", "id", getStarted.getPackageName()))).getText().toString();
        // Expects two groups of three digits, each not starting with 0, such as 123-456; the code
        // itself is the failure message.
        assertTrue(code, code.matches("[1-9]\\d\\d-[1-9]\\d\\d"));
        assertEquals("GB Latest Version", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your WhatsApp code: " + code + " .", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(getStarted.getResources().getIdentifier("logos", "drawable", getStarted.getPackageName()),
                notification.getSmallIcon().getResId());
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);
        // Masks the flags, so other flags set alongside auto cancel do not matter.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void getStartedButtonOpensGetloansinAndBackOpensLogin() throws Exception {
        Activity getStarted = walk(3);
        button(getStarted).performClick();
        assertEquals(pkg + ".getloansin", next(getStarted));
        assertFalse(adLoaded(getStarted));
        getStarted.onBackPressed();
        assertEquals(pkg + ".login", next(getStarted));
    }

    @Test
    public void getloansinOpensMesa() throws Exception {
        Activity getloansin = walk(4);
        button(getloansin).performClick();
        assertEquals(pkg + ".mesa", next(getloansin));
    }

    @Test
    public void mesaHandsThePageToAViewer() throws Exception {
        // Building mesa already started the viewer intent, so it is read from mesa's own shadow
        // without any click.
        Intent view = shadowOf(walk(5)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://promo.example/apps/apps/gb.html"), view.getData());
    }
}
