/*
 * Plays one channel's stream from a URL passed in the launching Intent and shows the channel name,
 * category and an HTML description beneath the player. onCreate reads every extra, binds the
 * views, styles them by theme, loads ads and then picks one of three player setups by the channel
 * type extra; each setup configures the shared mVideoPlayer and ends with setDataSource and
 * prepareAsync. The lifecycle callbacks and onBackPressed forward to mVideoPlayer. playerDialog
 * lets the user retry through rePlay, quit, or send a report mail.
 */
package com.calnonix.tvdominicagratis.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.iplayer.base.AbstractMediaPlayer;
import com.android.iplayer.controller.VideoController;
import com.android.iplayer.listener.OnPlayerEventListener;
import com.android.iplayer.media.core.ExoPlayerFactory;
import com.android.iplayer.widget.VideoPlayer;
import com.android.iplayer.widget.WidgetFactory;
import com.android.iplayer.widget.controls.ControlLoadingView;
import com.android.iplayer.widget.controls.ControlStatusView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.calnonix.tvdominicagratis.R;
import com.calnonix.tvdominicagratis.database.prefs.AdsPref;
import com.calnonix.tvdominicagratis.database.prefs.SharedPref;
import com.calnonix.tvdominicagratis.database.prefs.ThemePref;
import com.calnonix.tvdominicagratis.utils.AdsManager;
import com.calnonix.tvdominicagratis.utils.Constant;
import com.calnonix.tvdominicagratis.utils.ControlLiveView;
import com.calnonix.tvdominicagratis.utils.LiveControllerControl;
import com.calnonix.tvdominicagratis.utils.Tools;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * The player, ads and description are all set up once in onCreate; the reload menu item repeats
 * that whole path by recreating the activity.
 */
public class VideoActivityDetails extends AppCompatActivity {

    private static final String TAG = "ExoPlayerActivity";

    ThemePref themePref;
    SharedPref sharedPref;
    AdsPref adsPref;
    AdsManager adsManager;

    /**
     * rePlay plays this when it is non-empty; when it is null or empty, rePlay falls back to the
     * url extra.
     */
    private String mUrl;

    Toolbar toolbar;
    TextView title_toolbar;

    RelativeLayout parent_view;
    LinearLayout content_area_below_player;
    FrameLayout player_area;
    LinearLayout layout_title_info;
    TextView title_channel, subtitle_channel;
    ImageButton btn_back;
    ImageButton btn_favorite;
    ImageButton btn_report;
    private ImageView btn_share;

    WebView channel_description;

    LinearLayout lytBannerView;

    private ExoPlayer player;

    private boolean isPlaying;

    private boolean flagReadLater;

    private PlayerView exoPlayerView;
    private MediaSource mediaSource;

    private ImageView imageView_resize_mode;
    int RESIZE_MODE = 0;

    private FrameLayout adContainerView;
    private AdView adView;

    private TextView liveTvTextInController;
    private LinearLayout seekBarLayout;
    private ProgressBar progressBar;
    private ImageView imageView;

    private boolean isFullScreen = false;
    private int visible;

    VideoPlayer mVideoPlayer;

    /**
     * Each of these is read from the Intent extra of the same name, apart from url and user_agent,
     * whose keys are "url" and "user_agent". A missing extra leaves the field null.
     */
    String url, user_agent, str_channel_id, str_channel_name, str_channel_image, str_category_name, str_channel_description, str_channel_type, str_channel_url, str_video_id;

    private int REQUEST_CODE = 11;
    /**
     * loadUnityAds sets this to false before initializing, so Unity Ads always starts in non-test
     * mode whatever this starting value is.
     */
    private boolean testMode = true;
    /**
     * The exo branch of onCreate sets this to 2 again before calling initThirdPlayer.
     */
    private int MEDIA_CORE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE makes the platform treat the window as secure content, which blocks
        // screenshots and its display on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Android requires requestWindowFeature before setContentView, and it throws otherwise.
        // Tools.getTheme also runs before super.onCreate and setContentView, so any theme it sets
        // applies to the inflated layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Tools.getTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_details);
        if(getSupportActionBar() != null) getSupportActionBar().hide();

        themePref = new ThemePref(this);
        adsPref = new AdsPref(this);

        sharedPref = new SharedPref(this);

        adsManager = new AdsManager(this);
        // The ad manager is initialized here, before LoadAds asks it to load any ads.
        adsManager.initializeAd();
        url = getIntent().getStringExtra("url");
        user_agent = getIntent().getStringExtra("user_agent");
        str_channel_id = getIntent().getStringExtra("str_channel_id");
        str_channel_name = getIntent().getStringExtra("str_channel_name");
        str_channel_image = getIntent().getStringExtra("str_channel_image");
        str_category_name = getIntent().getStringExtra("str_category_name");
        str_channel_description = getIntent().getStringExtra("str_channel_description");
        str_channel_type = getIntent().getStringExtra("str_channel_type");
        str_channel_url = getIntent().getStringExtra("str_channel_url");
        str_video_id = getIntent().getStringExtra("str_video_id");

        parent_view = findViewById(R.id.parent_view);

        content_area_below_player = findViewById(R.id.content_area_below_player);
        content_area_below_player.setVisibility(View.VISIBLE);

        player_area = findViewById(R.id.player_area);
        layout_title_info = findViewById(R.id.layout_title_info);
        lytBannerView = findViewById(R.id.lytBannerView);

        channel_description = findViewById(R.id.channel_description);
        title_channel = findViewById(R.id.title_channel);
        // If the extra is missing, TextView shows empty text for a null value.
        title_channel.setText(str_channel_name);
        subtitle_channel = findViewById(R.id.subtitle_channel);
        subtitle_channel.setText(str_category_name);

        btn_share = findViewById(R.id.btn_share);
        btn_share.setOnClickListener(view -> onClickShareApp());


        // themeConfig uses toolbar, which is only assigned in setupToolbar, so this call must come
        // first or themeConfig throws a NullPointerException.
        setupToolbar();

        themeConfig();

        loadWebView();

        LoadAds();

        // The lifecycle callbacks and onBackPressed below call mVideoPlayer without a null check,
        // so it is looked up whatever the channel type; only these three types play.
        mVideoPlayer = findViewById(R.id.video_player);
        // A null or unrecognized type sets up no player. For example, "video-detail-exo" takes the
        // ExoPlayer path in initThirdPlayer.
        if (str_channel_type != null) {
            if (str_channel_type.equals("video-detail")) {

                initSecondPlayer(url);

            } else if (str_channel_type.equals("video-detail-exo")) {

                MEDIA_CORE = 2;
                initThirdPlayer(url);

            } else if (str_channel_type.equals("video-detail-simple")) {

                initPlayer(url);

            }
        }
    }


    /**
     * Only runs when the ad status is "1", so the final else here covers any other ad type string.
     * Two of the types fill the same smallNativeAdView, while the first uses a medium banner.
     */
    private void loadNative() {
        if (adsPref.getAdStatus().equals("1") && adsPref.getAdType().equals("ironsource")) {
            adsManager.loadMediumBannerAd(1);
        } else if (adsPref.getAdStatus().equals("1") && adsPref.getAdType().equals("admob")) {
            adsManager.loadNativeAdViewRadio(findViewById(R.id.smallNativeAdView), 1);
        } else if (adsPref.getAdStatus().equals("1") && adsPref.getAdType().equals("applovin")) {
            adsManager.loadNativeAdViewRadio(findViewById(R.id.smallNativeAdView), 1);
        }else {
            adsManager.loadBannerAdPlayer(1);
        }
    }

    /**
     * Called from onBackPressed after the activity has started finishing.
     */
    public void showInterstitialAd() {
        adsManager.showInterstitialAdPlayer();
    }

    private void loadBannerAds() {
        adsManager.loadBannerAdPlayer(1);
    }

    /**
     * An interstitial is preloaded only when ads are on and the interstitial setting is one of the
     * two listed values; both values make the same call. The native or banner load is then gated
     * on the ad status alone.
     */
    private void LoadAds() {
        if (adsPref.getAdStatus().equals("1") && adsPref.getInterstitialInitActive().equals("onplayer")) {
            adsManager.loadInterstitialAdPlayer(1, 1);
        } else if (adsPref.getAdStatus().equals("1") && adsPref.getInterstitialInitActive().equals("ontwo")) {
            adsManager.loadInterstitialAdPlayer(1, 1);
        }
        if (adsPref.getAdStatus().equals("1")) {
            loadNative();
        }
    }

    UnityAds unityAds;
    IUnityAdsInitializationListener unityListener;
    IUnityAdsLoadListener loadListener;
    IUnityAdsShowListener unityAdsShowListener;
    RelativeLayout bottomBannerView;
    BannerView bottomBanner;

    /**
     * Builds the three Unity Ads listeners before starting initialization, because loadUnityAds
     * passes loadListener on and would pass null if it ran first. A failed load requests the same
     * placement again, so a placement that keeps failing keeps retrying. The show callbacks do
     * nothing.
     */
    private void loadAdsUnitySDK() {
        unityListener = new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                UnityAds.load(adsPref.getUnityInterstitialBackPlacementId(), loadListener);
                showUnityBannerAd();
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            }

        };

        loadListener = new IUnityAdsLoadListener() {

            @Override
            public void onUnityAdsAdLoaded(String placementId) {
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                UnityAds.load(adsPref.getUnityInterstitialBackPlacementId(), loadListener);
            }
        };

        unityAdsShowListener = new IUnityAdsShowListener() {

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

            }
        };

        loadUnityAds();

    }

    /**
     * Initializes with its own listener rather than unityListener, so on this path only the
     * back-placement interstitial is loaded and no banner is shown.
     */
    public void loadUnityAds() {
        testMode = false;
        UnityAds.initialize(this, adsPref.getUnityGameId(), testMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                UnityAds.load(adsPref.getUnityInterstitialBackPlacementId(), loadListener);
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

            }
        });
    }

    /**
     * Shows whatever was loaded for the back placement and reports to unityAdsShowListener, whose
     * callbacks do nothing.
     */
    public void showUnityAds() {
        UnityAds.show(this, adsPref.getUnityInterstitialBackPlacementId(), unityAdsShowListener);
    }

    /**
     * Makes the container visible first, then builds a 320x50 banner for the stored placement and
     * hands it to LoadUnityBannerAd.
     */
    private void showUnityBannerAd() {
        container_ads_banner = findViewById(R.id.container_ads_banner);
        container_ads_banner.setVisibility(View.VISIBLE);
        bottomBanner = new BannerView(
                this, adsPref.getUnityBannerPlacementId(), new UnityBannerSize(320, 50));
        bottomBannerView = findViewById(R.id.unity_banner_view_container);
        LoadUnityBannerAd(bottomBanner, bottomBannerView);
    }

    /**
     * The load is started before the banner is attached, so it fills into the container once the
     * load finishes.
     */
    public void LoadUnityBannerAd(BannerView bottomBanner, RelativeLayout bottomBannerView) {
        bottomBanner.load();
        bottomBannerView.addView(bottomBanner);
    }


    RelativeLayout container_ads_banner;
    /**
     * Theme 0 is light, 1 is dark and 2 keeps a primary-colored toolbar over light content. Any
     * other value leaves the layout's own colors. Theme 2 sets no toolbar title color and no
     * status bar call, unlike theme 0.
     */
    private void themeConfig() {
        if (themePref.getCurrentTheme() == 0) {

            toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorLight));
            toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorBackgroundDark));
            layout_title_info.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorLight));
            title_channel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            subtitle_channel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey));
            content_area_below_player.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorLight));

            btn_share.setImageResource(R.drawable.ic_share_black);

            Tools.lightStatusBar(this, true);

        } else if (themePref.getCurrentTheme() == 2) {

            toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            layout_title_info.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorLight));
            title_channel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            subtitle_channel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey));
            content_area_below_player.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorLight));

            btn_share.setImageResource(R.drawable.ic_share_black);

            Tools.primaryNavigation(this);

        } else if (themePref.getCurrentTheme() == 1) {

            toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorToolbarDark));
            layout_title_info.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorToolbarDark));
            title_channel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            subtitle_channel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_dark));
            content_area_below_player.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorBackgroundDark));

            btn_share.setImageResource(R.drawable.ic_share);

            Tools.darkNavigation(this);

        }
    }


    /**
     * The background is transparent so the themed content_area_below_player color shows through.
     * Focus is disabled so the WebView does not take focus, and the font size comes from an
     * integer resource.
     */
    private void loadWebView() {
        channel_description.setBackgroundColor(Color.TRANSPARENT);
        channel_description.setFocusableInTouchMode(false);
        channel_description.setFocusable(false);
        channel_description.getSettings().setDefaultTextEncodingName("UTF-8");
        channel_description.getSettings().setDefaultFontSize(getResources().getInteger(R.integer.font_size));
        String mime = "text/html; charset=UTF-8";
        String encoding = "utf-8";

        // The description is inserted as raw HTML, and a null description leaves the body
        // empty. Both branches leave the second style tag open, and the literal on the next
        // line closes it. Body text color comes from sharedPref's dark flag, not from the
        // themePref value that themeConfig uses.
        String text = "<html><head>"
                + "<style>img{max-width:100%;height:auto;} figure{max-width:100%;height:auto;} iframe{width:100%;}</style> "
                + (sharedPref.getIsDarkTheme() ? "<style type=\"text/css\">body{color: #eeeeee;}" : "<style type=\"text/css\">body{color: #000000;}")
                + "</style></head>"
                + "<body>"
                + (str_channel_description == null ? "" : str_channel_description)
                + "</body></html>";

        // With a null base URL, WebView uses about:blank as the base, so relative links and images
        // in the description have no host to resolve against.
        channel_description.loadDataWithBaseURL(null, text, mime, encoding, null);
    }

    /**
     * Installs the layout toolbar as the action bar, with an up button and the app name as title.
     * Its home press reaches onOptionsItemSelected as android.R.id.home.
     */
    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.app_name));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video_description, menu);
        return true;
    }

    /**
     * Reload calls recreate, which destroys the activity and runs onCreate again with the same
     * Intent, so the player and ads restart from scratch. Home goes through onBackPressed so the
     * interstitial and player stop happen there too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.reload:
                this.recreate();
                return true;
            case R.id.share:
                onClickShareApp();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Anchored on parent_view, which is bound in onCreate, so calls before then would fail.
     */
    public void showSnackBar(String message) {
        Snackbar.make(parent_view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Retry restarts playback in place through rePlay, and No finishes the activity. Report opens
     * a mailto link whose subject joins the app name, the report label and the channel name with
     * its HTML stripped, then finishes.
     */
    public void playerDialog() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.custom_player_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.app_name);
        builder.setMessage(getResources().getString(R.string.msg_failed));
        builder.setPositiveButton(getResources().getString(R.string.option_retry), (dialogInterface, i) -> {
            rePlay();
        });
        builder.setNegativeButton(getResources().getString(R.string.option_no), (dialogInterface, i) -> finish());
        builder.setNeutralButton(getResources().getString(R.string.btn_report), (dialogInterface, i) -> {
            String title_report = Html.fromHtml(str_channel_name).toString();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + getString(R.string.report_email) + "?subject=" + getString(R.string.app_name) + getString(R.string.btn_report) + title_report + "&body=" + getString(R.string.report_description_email_body) + "(plyr-description)")));
            finish();
        });
        builder.show();
    }


    /**
     * super.onBackPressed starts finishing the activity first, then the interstitial is shown and
     * the player is stopped. mVideoPlayer is always looked up in onCreate, so it is not null here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialAd();
        mVideoPlayer.onStop();
    }

    /**
     * Clears the global Constant.is_app_open flag, then releases the banner and the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constant.is_app_open = false;
        adsManager.destroyBannerAd();
        mVideoPlayer.onDestroy();
    }

    /**
     * Resumes the banner ads first, then playback, which onPause had paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        adsManager.resumeBannerAd(1);
        mVideoPlayer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoPlayer.onPause();
    }

    /**
     * Sends plain text with the channel name and a store link built from the fixed package name. A
     * null channel name is concatenated as the text "null".
     */
    public void onClickShareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_radio_text) + " - " + str_channel_name + "\n" + getString(R.string.app_name) + " - " + "http://play.google.com/store/apps/details?id=" + "com.calnonix.tvdominicagratis");
        startActivity(intent);
    }


    /**
     * Used for "video-detail-simple": a live controller with loading, status and live widgets,
     * looped playback and zoom model 0. No OnPlayerEventListener is set, so the player's default
     * core is used.
     */
    private void initPlayer(String url) {
        mVideoPlayer = findViewById(R.id.video_player);
        mVideoPlayer.setLoop(true);
        mVideoPlayer.setZoomModel(0);

        LiveControllerControl controller = new LiveControllerControl(mVideoPlayer.getContext());
        mVideoPlayer.setController(controller);
        controller.addControllerWidget(
                new ControlLoadingView(controller.getContext()),
                new ControlStatusView(controller.getContext()),
                new ControlLiveView(controller.getContext())
        );
        mVideoPlayer.setDataSource(url);
        mVideoPlayer.prepareAsync();
    }


    /**
     * Used for "video-detail": the stock VideoController with the default widget set and the app
     * name as title, looped.
     */
    private void initSecondPlayer(String url) {
        mVideoPlayer = findViewById(R.id.video_player);
        VideoController controller = new VideoController(mVideoPlayer.getContext());
        mVideoPlayer.setController(controller);
        WidgetFactory.bindDefaultControls(controller);

        controller.setTitle(getString(R.string.app_name));

        mVideoPlayer.setLoop(true);
        mVideoPlayer.setDataSource(url);
        mVideoPlayer.prepareAsync();
    }

    /**
     * Used for "video-detail-exo". createController gives the player its own controller, and
     * createMediaPlayer returns an ExoPlayer-backed core. The listener is registered before
     * setDataSource and prepareAsync. Progress callbacks come every 300 ms, with zoom model 1.
     */
    private void initThirdPlayer(String videoUrl) {
        mVideoPlayer = findViewById(R.id.video_player);
        final VideoController controller = mVideoPlayer.createController();

        WidgetFactory.bindDefaultControls(controller);

        /*create core*/
        mVideoPlayer.setOnPlayerActionListener(new OnPlayerEventListener() {
            @Override
            public AbstractMediaPlayer createMediaPlayer() {
                return ExoPlayerFactory.create().createPlayer(VideoActivityDetails.this);
            }
        });

        mVideoPlayer.setLoop(true);
        mVideoPlayer.setZoomModel(1);
        mVideoPlayer.setProgressCallBackSpaceMilliss(300);
        mVideoPlayer.getController().setTitle(getString(R.string.app_name));
        mVideoPlayer.setDataSource(videoUrl);
        mVideoPlayer.prepareAsync();
    }

    /**
     * onReset clears the failed session before the new source is set. Unlike the init methods,
     * looping is turned off, and the controller already attached by the earlier setup is reused
     * through getController.
     */
    private void rePlay() {
        if (mVideoPlayer != null) {
            mVideoPlayer.onReset();
            mVideoPlayer.setLoop(false);
            mVideoPlayer.setZoomModel(1);
            mVideoPlayer.setProgressCallBackSpaceMilliss(300);
            mVideoPlayer.getController().setTitle("测试播放地址");
            mVideoPlayer.setDataSource(TextUtils.isEmpty(mUrl) ? url : mUrl);
            mVideoPlayer.prepareAsync();
        }
    }


}
