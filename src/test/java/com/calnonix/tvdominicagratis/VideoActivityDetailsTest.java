/*
 * Robolectric tests that open VideoActivityDetails with intent extras and stored preferences, then
 * check what the screen shows, which activities it starts, and its dialogs and toasts. Each screen
 * is built through open or start, then the main looper is stepped so callbacks land. Screens are
 * compared as text: screen flattens the visible view tree into lines, and the tests match those
 * lines with regular expressions. Launch is a separate runner driven by system properties rather
 * than by fixed inputs.
 */
package com.calnonix.tvdominicagratis;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.calnonix.tvdominicagratis.activities.VideoActivityDetails;
import com.calnonix.tvdominicagratis.utils.Constant;
import com.unity3d.services.banners.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.*;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityDetailsTest {

    /** Opens the screen as the host does; the device (Robolectric's MediaPlayer) can play an existing file. */
    private static ActivityController<VideoActivityDetails> start(Intent intent) {
        // String.valueOf turns a missing url extra into the text "null", so parsing never receives
        // null and such an intent simply skips registration.
        Uri uri = Uri.parse(String.valueOf(intent.getStringExtra("url")));
        // Only an existing local file is registered, with a 60000 ms duration and no preparation
        // delay; that duration is why the default core's title reads 01:00. Other urls, such as
        // the unplayable http one, get no media info.
        if ("file".equals(uri.getScheme()) && new File(uri.getPath()).exists()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(getApplication(), uri), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // setup runs create, start, post-create, resume and visible, so the returned screen is
        // already showing.
        return Robolectric.buildActivity(VideoActivityDetails.class, intent).setup();
    }

    private static ActivityController<VideoActivityDetails> open(String type, String... extras) {
        // Every screen gets the local tone file and the name "Channel One" unless extras override
        // them; a null type leaves the type extra null.
        Intent intent = new Intent(getApplication(), VideoActivityDetails.class)
                .putExtra("str_channel_type", type).putExtra("url", "file://" + new File("src/test/resources/tone.wav").getAbsolutePath()).putExtra("str_channel_name", "Channel One");
        // Extras must come as an even count of name, value pairs. A later "url" pair replaces the
        // default file url.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return start(intent);
    }

    /** Advances the main looper with time, letting ExoPlayer's own thread work too. */
    private static void runFor(long milliseconds) throws InterruptedException {
        // Each 10 ms step idles the main looper by that much, then sleeps 2 ms of real time so the
        // player's own thread can post back. For example, runFor(2000) makes 200 steps and takes
        // about 400 ms of wall time.
        for (long time = 0; time < milliseconds; time += 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
    }

    /** The visible views, one a line: class, id name and text. */
    private static String screen(View view, String indent) {
        // Hidden and gone views are left out together with all their children, so a GONE widget
        // disappears from the text.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Ids above 0xFFFFFF are treated as resource ids and printed by name; smaller ones, such
        // as generated ids or NO_ID, print as empty.
        String id = view.getId() > 0xFFFFFF ? view.getResources().getResourceEntryName(view.getId()) : "";
        // A TextView adds its text in quotes, giving a line like TextView title_channel "Channel
        // One", which the tests match with regexes.
        String lines = indent + view.getClass().getSimpleName() + " " + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"\n" : "\n");
        // Each level of children is indented two more spaces; for a view that is not a group, the
        // instanceof test ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) lines += screen(((ViewGroup) view).getChildAt(i), indent + "  ");
        return lines;
    }

    private static String screen(Activity activity) {
        return screen(activity.getWindow().getDecorView(), "");
    }

    private static String html(Activity activity) {
        // Needs loadDataWithBaseURL to have been called on the description view, since otherwise
        // the shadow has no last load to read.
        return shadowOf((WebView) activity.findViewById(R.id.channel_description)).getLastLoadDataWithBaseURL().data;
    }

    private static void ads(String type) {
        // Turns ads on and sets the ad type and the back-interstitial placement. commit writes
        // synchronously, so the next screen opened reads these values. Nothing is cleared here, so
        // later screens in the same test keep them.
        getApplication().getSharedPreferences("ads_setting", 0).edit().putString("ad_status", "1").putString("ad_type", type)
                .putString("interstitial_init_active", "ontwo").putString("unity_interstitial_back_placement_id", "back").commit();
    }

    /**
     * Takes one of AlertDialog's BUTTON_ constants, clicks that button on the latest dialog, then
     * idles the looper so the click's handlers run.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void opensChannelWithoutTypeAndLivesThroughLifecycle() {
        // The test expects the category extra as the subtitle under the channel name, and the HTML
        // description inside a page whose style ends with #000000.
        ActivityController<VideoActivityDetails> controller = open(null, "str_category_name", "News", "str_channel_description", "<b>Hi</b>");
        VideoActivityDetails activity = controller.pause().resume().get();
        assertTrue(screen(activity).matches("(?s).*\"Live TV\".*title_channel \"Channel One\"\n *\\S+ subtitle_channel \"News\".*"));
        assertTrue(html(activity).contains("#000000;}</style></head><body><b>Hi</b></body>"));
        // With dark_theme stored before a second screen opens, that page's style is expected to
        // end with #eeeeee instead, and an absent description gives an empty body.
        getApplication().getSharedPreferences("setting", 0).edit().putBoolean("dark_theme", true).commit();
        assertTrue(html(open(null).get()).contains("#eeeeee;}</style></head><body></body>"));
        activity.onBackPressed();
        // Finishes the lifecycle after the back press, so the teardown steps also run on a live
        // screen.
        controller.pause().stop().destroy();
    }

    @Test
    public void themeColoursToolbarAndShareIcon() {
        // Indexed by theme number: 0 is light, 1 is the dark toolbar and 2 is primary. Only theme
        // 1 is expected to get the ic_share icon; the others get ic_share_black.
        int[] expected = {R.color.colorLight, R.color.colorToolbarDark, R.color.colorPrimary};
        for (int theme = 0; theme < 3; theme++) {
            // The theme is written before each open, so every fresh screen reads its own value.
            getApplication().getSharedPreferences("theme_pref", 0).edit().putInt("current_theme", theme).commit();
            VideoActivityDetails activity = open(null).get();
            assertEquals(activity.getColor(expected[theme]), ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
            assertEquals(theme == 1 ? R.drawable.ic_share : R.drawable.ic_share_black, shadowOf(((ImageView) activity.findViewById(R.id.btn_share)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void videoDetailAndExoPlayWithAppNameTitle() throws Exception {
        // video-detail plays on the default core, whose registered 60 s reads 01:00.
        // video-detail-exo plays the real tone file, expected to last about one second, 00:01.
        // Both positions must stay under ten seconds to match 00:0\d.
        VideoActivityDetails activity = open("video-detail").get();
        VideoActivityDetails exo = open("video-detail-exo").get();
        runFor(2000);
        assertTrue(screen(activity).matches("(?s).*\"Live TV  00:0\\d / 01:00\".*"));
        assertTrue(screen(exo).matches("(?s).*\"Live TV  00:0\\d / 00:01\".*"));
    }

    @Test
    public void shareButtonAndMenuSendChannelAndSnackBarShowsMessage() {
        VideoActivityDetails activity = open(null).get();
        activity.showSnackBar("Saved");
        activity.findViewById(R.id.btn_share).performClick();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        // The button click and the menu item must each start one share intent, read back in order.
        // Each text ends with the channel name, a newline, the app name and the store link.
        for (int i = 0; i < 2; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals("text/plain", intent.getType());
            assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("Channel One\nLive TV - http://play.google.com/store/apps/details?id=com.calnonix.tvdominicagratis"));
        }
        // The snackbar shows only after the main looper runs its queued work.
        shadowOf(getMainLooper()).idle();
        assertTrue(screen(activity).contains("snackbar_text \"Saved\""));
    }

    @Test
    public void videoDetailSimpleShowsLiveBadgeAgainOnReloadOrFailureDialog() {
        ActivityController<VideoActivityDetails> controller = open("video-detail-simple");
        // The badge is expected once playback of the local file reaches the playing state.
        assertTrue(screen(controller.get()).contains("\"LIVE\""));
        // Reloading must bring the badge back once the looper idles.
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.reload));
        shadowOf(getMainLooper()).idle();
        assertTrue(screen(controller.get()).contains("\"LIVE\""));
        controller.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(controller.get().isFinishing());
        // No media info is registered for this url, so playback fails and the failure dialog is
        // expected to be showing.
        open("video-detail-simple", "url", "http://unplayable/live.m3u8");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adsFollowStatusAndTypeAndLifecycleReachesPlayerBannerAndInterstitial() {
        // With default preferences the status is "0", so no banner may be added.
        assertFalse(screen(open(null).get()).contains(" BannerView "));
        ads("admob");
        // With status "1", the first type is expected to put a banner right under
        // smallNativeAdView.
        assertTrue(screen(open(null).get()).matches("(?s).*smallNativeAdView\n *BannerView .*"));
        ads("ironsource");
        // 250 matches the height of the 300 by 250 size that AdsManager.loadMediumBannerAd puts
        // into lytBannerView.
        assertEquals(250, ((ViewGroup) open(null).get().findViewById(R.id.lytBannerView)).getChildAt(0).getLayoutParams().height);
        ads("unity");
        ActivityController<VideoActivityDetails> controller = open("video-detail-simple");
        // After the pause the banner must sit in lytBannerView and the badge must be hidden;
        // resuming is expected to bring the badge back.
        VideoActivityDetails activity = controller.pause().get();
        assertTrue(screen(activity).matches("(?s).*lytBannerView\n *BannerView .*"));
        assertFalse(screen(activity).contains("\"LIVE\""));
        assertTrue(screen(controller.resume().get()).contains("\"LIVE\""));
        // With the unity type and this interstitial setting, back is expected to show an "Ad back"
        // toast and leave the badge hidden.
        activity.onBackPressed();
        assertEquals("Ad back", ShadowToast.getTextOfLatestToast());
        assertFalse(screen(activity).contains("\"LIVE\""));
        // The test expects two toasts in all once these two calls have run.
        activity.loadUnityAds();
        activity.showUnityAds();
        assertEquals(2, ShadowToast.shownToastCount());
        // Even an empty placement must leave exactly one child in the container.
        activity.LoadUnityBannerAd(new BannerView(activity, "", new UnityBannerSize(320, 50)), activity.findViewById(R.id.unity_banner_view_container));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.unity_banner_view_container)).getChildCount());
        // The flag is set true so that the destroy can be seen clearing it; after destroy no
        // banner may remain on screen.
        Constant.is_app_open = true;
        controller.pause().stop().destroy();
        assertFalse(Constant.is_app_open || screen(activity).contains(" BannerView "));
    }

    @Test
    public void failedStreamDialogRetriesReportsAndCloses() throws Exception {
        VideoActivityDetails activity = open("video-detail").get();
        // The dialog is opened directly rather than by waiting for a failure.
        activity.playerDialog();
        // Positive retries playback: after 1.5 s the title checked here must show a position of
        // 00:01.
        press(AlertDialog.BUTTON_POSITIVE);
        runFor(1500);
        assertTrue(screen(activity).contains("\"测试播放地址  00:01"));
        activity.playerDialog();
        // Neutral sends a report: the started mailto data carries the app name, "Report" and the
        // channel name run together as the subject, and the screen must finish.
        press(AlertDialog.BUTTON_NEUTRAL);
        String mail = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(mail.startsWith("mailto:report@example.com?subject=Live TVReportChannel One&body=") && activity.isFinishing());
        // A fresh screen is opened because the previous one is finishing; negative must close this
        // one too.
        activity = open("video-detail").get();
        activity.playerDialog();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    /** The start, not a test: opens the screen from -Dextra.NAME and -Dpref.FILE.KEY, does at most one user action
     *  and prints what shows (README). */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {

        @Test
        public void launch() throws Exception {
            Intent intent = new Intent(getApplication(), VideoActivityDetails.class);
            for (String name : System.getProperties().stringPropertyNames()) {
                // Property names are split at the first two dots into at most three parts, so
                // extra.NAME gives the extra's name and pref.FILE.KEY gives the file and the key.
                // A name with no dot, such as call, leaves only key[0] and is skipped.
                String value = System.getProperty(name), key[] = name.split("\\.", 3);
                if (key[0].equals("extra")) intent.putExtra(key[1], value);
                if (!key[0].equals("pref")) continue;
                SharedPreferences.Editor editor = getApplication().getSharedPreferences(key[1], 0).edit();
                // Whole numbers are stored as ints, true or false as booleans, and anything else
                // as a string with double quotes removed. Stripping the quotes lets a number be
                // quoted to stay a string, for example "1" for ad_status, which the ad code reads
                // with getString.
                if (value.matches("-?\\d+")) editor.putInt(key[2], Integer.parseInt(value)).commit();
                else if (value.matches("true|false")) editor.putBoolean(key[2], Boolean.parseBoolean(value)).commit();
                else editor.putString(key[2], value.replace("\"", "")).commit();
            }
            // start registers the file url before creating the screen, as the tests do.
            ActivityController<VideoActivityDetails> controller = start(intent);
            runFor(2000);
            VideoActivityDetails activity = controller.get();
            String call = System.getProperty("call"), button = System.getProperty("button");
            // call names a public method of the screen with no arguments, such as playerDialog,
            // which is invoked by reflection.
            if (call != null) VideoActivityDetails.class.getMethod(call).invoke(activity);
            // Maps a name to AlertDialog's constants: positive at index 0 gives -1, negative -2
            // and neutral -3. An unknown name has index -1 and so gives 0, which matches no
            // button.
            if (button != null) press(-1 - List.of("positive", "negative", "neutral").indexOf(button));
            runFor(1000);
            // The activity is read again after the action, and the latest dialog is printed only
            // while it is still showing.
            activity = controller.get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The "dialog: " prefix arrives through the indent argument, so the dialog's children
            // carry it followed by their extra spaces.
            System.out.println(screen(activity) + (dialog != null && dialog.isShowing() ? screen(dialog.getWindow().getDecorView(), "dialog: ") : "")
                    + "html: " + html(activity) + "\nstarted: " + (started == null ? null : started.toUri(0))
                    + "\ntoast: " + ShadowToast.getTextOfLatestToast() + "\nfinishing: " + activity.isFinishing());
            View view = activity.getWindow().getDecorView();
            // Draws the decor view at its laid-out size and writes it as a full-quality PNG. The
            // target folder must already exist, or FileOutputStream throws.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
        }

    }
}
