/*
 * Shows a scrolling list of breaking news for one selected category, with category tabs, loading
 * of newer and older posts, native ads spaced through the list and inline video rows. onCreate
 * injects dependencies, registers for EventBus events, reads the first configuration, sets the ad
 * spacing, builds the adapter and restores cached posts. onViewCreated wires the list, swipe
 * layout, banner and menu, then loadCategories either builds tabs from stored categories or starts
 * a BreakingNewsLoader and leaves the tabs to a CategoriesUpdateEvent. Tab changes, scrolling and
 * swipes go through reloadPosts and loadPosts to requestPosts, whose callback adds results through
 * appendItems or prependItems. The loading flag, lastRequestKey, the items list mirrored into the
 * adapter and nextAdPosition are shared by all of these paths.
 */
package com.nordetra.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.google.android.material.tabs.TabLayout;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Category;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Post;
import com.nordetra.services.network.BreakingNewsService;
import com.nordetra.services.network.types.ServerError;
import com.nordetra.ui.adapters.BreakingNewsAdapter;
import com.nordetra.ui.views.DiariosVideoPlayer;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tachanfil.diariosuruguayos.R;

import app.analytics.AdProvider;
import app.analytics.AnalyticsTracker;
import app.helpers.AppPreferences;
import app.helpers.DarkModeUtils;

import events.AppStateEvent;
import events.CategoriesUpdateEvent;

import data.CategoryRepository;
import repositories.ConfiguracionRepository;
import data.LocaleHelper;
import data.PostCache;

import callbacks.ResponseCallback;

import loaders.BreakingNewsLoader;

import app.helpers.AppConfig;

import ads.NativeAdItem;

import posts.PostMerger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import models.NewsItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class BreakingNewsFragment extends Fragment {
    @Inject
    public AppPreferences imageSettings;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public PostMerger postMerger;
    public BreakingNewsAdapter adapter;
    public LinearLayoutManager layoutManager;
    public Menu menu;
    /**
     * Set by loadPosts and cleared by either request callback; while true, scroll and swipe
     * triggers are ignored.
     */
    public boolean loading;
    /**
     * One less than the configured native ad gap, or 0 without a configuration; applyNativeAds
     * requests ads only when it is positive.
     */
    public int adGap;
    /**
     * Index in items where the next pending ad goes; insertPendingItems advances it by adGap after
     * each insertion.
     */
    public int nextAdPosition;
    public TextView moreNewsView;
    public RecyclerView recyclerView;
    public SwipyRefreshLayout refreshLayout;
    public Timer timer;
    /**
     * Time of the last app state event, or of creation or restore; used for the five-minute reload
     * check.
     */
    public long lastResumeTime;
    @Inject
    public LocaleHelper locale;
    @Inject
    public AdProvider nativeAdLoader;
    public Configuracion configuration;
    @Inject
    public ConfiguracionRepository configurationRepository;
    @Inject
    public CategoryRepository categoryRepository;
    @Inject
    public PostCache postCache;
    /**
     * Id of the category whose posts are shown; null until a category is chosen or restored.
     */
    public Long categoryId;
    /**
     * Key of the request in flight; an empty value never matches a key from buildRequestKey, so
     * the next request goes through.
     */
    public String lastRequestKey;
    /**
     * Posts and ads in display order, kept alongside the adapter so ads can be inserted by index.
     */
    public final List<Object> items = new ArrayList<>();
    /**
     * Ads delivered by the ad loader that are not yet placed in the list.
     */
    public final List<NativeAdItem> pendingItems = new ArrayList<>();
    /**
     * Hides the more-news banner after a delay; kept apart from timer, which serves the banner's
     * click.
     */
    public Timer moreNewsTimer = null;

    public BreakingNewsFragment() {
        lastRequestKey = "";
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Latest scroll state, stored here because onScrolled does not receive it.
        public int scrollState = 0;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            scrollState = newState;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The end check: with 6 rows visible from position 14 of 20, 6 + 14 >= 20 loads older
            // posts. Position -1 from an empty list and lists under five items never trigger it.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            if (!loading) {
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0 && totalItemCount >= 5) {
                    reloadPosts(categoryId, true);
                } else {
                    // dy is converted as if it were dp, so the -20 threshold applies to the
                    // converted value.
                    float movement = DarkModeUtils.dpToPx(dy, getContext());

                    // A fling upwards while already at the top loads newer posts
                    if (scrollState == RecyclerView.SCROLL_STATE_SETTLING && pastVisibleItems == 0 && movement < -20) {
                        loadPosts(categoryId, false, false);
                    }
                }
            }
        }
    };

    /**
     * Ads are requested after the posts join items, so their positions are computed against the
     * longer list.
     */
    public final void appendItems(List<Object> items) {
        this.items.addAll(items);
        applyNativeAds();
        this.adapter.appendItems(items);
    }

    public final void requestPosts(final Long category, final boolean older, final Post post, final boolean showButton) {
        // A request with the same category, direction and anchor post as the one still in flight
        // is dropped below.
        final String key = buildRequestKey(category, older, post);

        // Skip a request identical to the one still in progress
        if (lastRequestKey.equals(key)) {
            return;
        } else {
            lastRequestKey = key;
        }

        String since;
        String until;

        // Older posts are fetched up to the oldest shown post's date; newer ones from the newest
        // shown post's date. With no anchor post both bounds stay null.
        if (older) {
            since = null;
            until = post != null ? post.getPublishedDateString() : null;
        } else {
            since = post != null ? post.getPublishedDateString() : null;
            until = null;
        }

        String postHash = post != null ? post.getHash() : null;


        // category cannot be null here because loadPosts returns early for null.
        BreakingNewsService.getInstance().fetchNews(category.toString(), since, until, postHash, new ResponseCallback<List<NewsItem>, ServerError>() {
            @Override
            public void onError(ServerError error) {
                loading = false;
                refreshLayout.setRefreshing(false);

                // If the user switched category meanwhile, the key belongs to the new request and
                // is left alone.
                if (category.equals(categoryId)) {
                    lastRequestKey = "";
                }

            }

            @Override
            public void onSuccess(List<NewsItem> newsItems) {
                // A response for a category that is no longer selected is discarded, though
                // loading is still cleared below.
                if (category.equals(categoryId)) {
                    List<Object> mergedItems = postMerger.merge(newsItems);
                    try {
                        // An empty list takes any result directly; newer results on a non-empty
                        // list either show the banner with the count or go to the top, and an
                        // empty result does nothing.
                        if (adapter.isEmpty() || older) {
                            if (older) {
                                appendItems(mergedItems);
                                // Scrolls 50 dp toward the added rows: down for older posts, up
                                // for newer ones.
                                recyclerView.smoothScrollBy(0, DarkModeUtils.dpToPx(50f, getContext()));
                            } else {
                                prependItems(mergedItems);
                                recyclerView.smoothScrollBy(0, -DarkModeUtils.dpToPx(50f, getContext()));
                            }
                        } else {
                            if (mergedItems.size() > 0) {
                                if (showButton) {
                                    showMoreNewsButton(mergedItems.size());
                                } else {
                                    prependItems(mergedItems);
                                    recyclerView.smoothScrollBy(0, -DarkModeUtils.dpToPx(50f, getContext()));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // On failure while adding, the merged list is dropped and the request key
                        // is still cleared below.
                        e.printStackTrace();
                        mergedItems.clear();
                    }

                    lastRequestKey = "";
                }

                loading = false;
                refreshLayout.setRefreshing(false);
            }
        });
    }

    // Places the loaded native ads every adGap positions within the current list
    public final void insertPendingItems() {
        if (pendingItems.size() <= 0) {
            return;
        }

        // Read once, so ads are placed only below the item count before this batch; ads that do
        // not fit stay unplaced but are still cleared.
        int itemCount = adapter.getItemsCount();

        for (NativeAdItem ad : pendingItems) {
            if (nextAdPosition < itemCount) {
                // With a configured gap of 6, adGap is 5 and the first slot is 4: ads land at
                // indices 4, 9, 14, giving four posts before each ad.
                items.add(nextAdPosition, ad);
            } else {
                break;
            }

            nextAdPosition += adGap;
        }

        // The adapter gets the whole list again and redraws everything, since insertions shift
        // every later row.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        pendingItems.clear();
    }

    public final void loadCategories() {
        List<Category> categories = this.categoryRepository.getAll();

        if (categories.isEmpty()) {
            // Tabs are not built here; onCategoriesUpdateEvent builds them once the event arrives.
            new BreakingNewsLoader().execute(null);
        } else {
            setupCategoryTabs(categories);
        }
    }

    /**
     * Loads posts without the manual flag; used by scrolling, swipes, tabs and the default
     * category.
     */
    public final void reloadPosts(final Long category, final boolean older) {
        loadPosts(category, older, false);
    }

    public final void loadPosts(final Long category, final boolean older, boolean manuallyTriggered) {
        // With no category yet there is nothing to request, so a swipe's spinner is stopped and
        // loading stays clear.
        if (category == null) {
            refreshLayout.setRefreshing(false);
            return;
        }

        // The loading flag blocks scroll and swipe triggers until the request callback resets it.
        loading = true;

        // The spinner is shown at the end being loaded: bottom for older posts, top for newer
        // ones.
        refreshLayout.setDirection(older ? SwipyRefreshLayoutDirection.BOTTOM : SwipyRefreshLayoutDirection.TOP);
        // setRefreshing is posted so it runs on the view's message queue after the current layout
        // pass.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });

        Post post = null;
        if (!adapter.isEmpty()) {
            // The anchor is the oldest shown post when paging down and the newest when checking
            // for newer posts.
            post = older ? adapter.getLastPost() : adapter.getFirstPost();
        }

        if (category != null)
            requestPosts(category, older, post, false);
    }

    /**
     * Uses only the first configured ad id and asks for five ads per call; each delivered ad waits
     * in pendingItems.
     */
    public final void applyNativeAds() {
        if (configuration != null && configuration.getBreakingnewsNativeAdsEnabled()) {
            if (configuration.getBreakingnewsNativeAdsIds() != null) {
                if (configuration.getBreakingnewsNativeAdsIds().size() > 0 && adGap > 0) {
                    nativeAdLoader.loadNativeAds(getActivity(), configuration.getBreakingnewsNativeAdsIds().get(0), 5, new AdProvider.AdLoadListener() {
                        @Override
                        public void onAdLoaded(NativeAdItem ad) {
                            pendingItems.add(ad);
                        }

                        @Override
                        public void onAdFailed() {
                            // Placement of pending ads happens when the loader reports a failure.
                            insertPendingItems();
                        }
                    });
                }
            }
        }
    }

    /**
     * New posts go at the front of items, ahead of any ads already placed.
     */
    public final void prependItems(List<Object> items) {
        this.items.addAll(0, items);
        applyNativeAds();
        this.adapter.prependItems(items);
    }

    /**
     * Keeps the current category if it is still among the stored ones, otherwise takes the first;
     * with categories 7 and 9 and categoryId 4, category 7 is loaded. Nothing happens when none
     * are stored.
     */
    public final void selectDefaultCategory(boolean resetPositions) {
        List<Category> categories = this.categoryRepository.getAll();

        if (categories.size() > 0) {
            boolean found = false;
            try {
                if (categoryId != null) {
                    for (Category category : categories) {

                        if (category.getId().equals(categoryId)) {
                            found = true;
                        }

                    }
                }
            } catch (Exception e) {
                // A failing comparison leaves found false, so the first category is chosen.
                e.printStackTrace();
            }

            if (!found) {
                categoryId = categories.get(0).getId();
            }

            // Resetting empties the list, so the reload below fills it from scratch.
            if (resetPositions) {
                resetAdPositions();
            }

            reloadPosts(categoryId, false);
        }
    }

    /**
     * With category 3, paging older and no anchor post, the key is Cat-3-Direc-0-Post-0; newer
     * posts use direction 1.
     */
    public final String buildRequestKey(Long category, boolean older, Post post) {
        return String.format("Cat-%d-Direc-%d-Post-%d", category, older ? 0 : 1, post != null ? post.getId() : 0);
    }

    public final void resetAdPositions() {
        // The first slot is the same as at startup in onCreate: the configured gap minus two.
        nextAdPosition = adGap - 1;

        pendingItems.clear();

        // Clearing items and the adapter makes the next result take the empty-adapter path in
        // requestPosts.
        items.clear();

        adapter.clear();
    }

    public final void setupCategoryTabs(List<Category> categories) {
        // Tabs and the selection listener from an earlier call are dropped first, so the tabs
        // are built once for the given categories.
        TabLayout tabLayout = getView().findViewById(R.id.tl_categories);
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        tabLayout.setVisibility(View.VISIBLE);

        int defaultIndex = 0;

        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            tabLayout.addTab(tabLayout.newTab().setText(category.getTranslatedName(locale)));

            // The tab of the current category is preselected; otherwise the first tab is.
            if (categoryId != null && category.getId().equals(categoryId)) {
                defaultIndex = i;
            }
        }

        try {
            // With no categories there is no tab at index 0 and the failure is ignored.
            tabLayout.getTabAt(defaultIndex).select();
        } catch (Exception e) {
        }

        // The listener is added after the preselection, so that selection does not reload;
        // selectDefaultCategory below does the first load.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                moreNewsView.setVisibility(View.GONE);
                // The tab position indexes the category list passed to this call.
                Category category = categories.get(tab.getPosition());
                categoryId = category.getId();

                // Switching tabs empties the list and ads, then requests ads and posts for the new
                // category.
                resetAdPositions();
                applyNativeAds();
                reloadPosts(categoryId, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again jumps to the top and checks for newer posts.
                recyclerView.scrollToPosition(0);
                reloadPosts(categoryId, false);
            }
        });

        selectDefaultCategory(false);
    }

    /**
     * Updates the menu, stores the choice and redraws rows in the new mode.
     */
    public final void setPictureMode(boolean picMode) {
        updateMenuIcons(picMode);

        imageSettings.setBreakingNewsShowImages(picMode);
        adapter.setPictureMode(picMode);
    }

    public final void showMoreNewsButton(int numberOfNews) {
        // Cancelling the earlier timer keeps only the latest ten-second hide.
        if (moreNewsTimer != null) {
            moreNewsTimer.cancel();
        }

        moreNewsView.setVisibility(View.VISIBLE);

        moreNewsTimer = new Timer();
        moreNewsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer runs on its own thread; a detached fragment has no activity, and the
                // view change must run on the UI thread.
                Activity activity = getActivity();

                if (activity != null) {
                    activity.runOnUiThread(() -> hideMoreNews());
                }
            }

            public final void hideMoreNews() {
                moreNewsView.setVisibility(View.GONE);
            }
        }, 10000);
    }

    public final void updateMenuIcons(boolean picMode) {
        if (menu != null) {
            if (picMode) {
                // Only one of the two items is visible, showing the current mode; choosing it
                // switches to the other mode.
                menu.findItem(R.id.i_pic_off).setVisible(false);
                menu.findItem(R.id.i_pic_on).setVisible(true);
            } else {
                menu.findItem(R.id.i_pic_on).setVisible(false);
                menu.findItem(R.id.i_pic_off).setVisible(true);
            }
        }
    }

    /**
     * Display width minus twice spacing_big, scaled to 65% outside portrait: a 2340 px landscape
     * display with 16 px spacing gives (2340 - 32) * 0.65 = 1500.2, rounded to 1500.
     */
    public final int computeItemWidth() {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(size);

        int displayWidth = size.x;
        int spacing = Math.round(2 * getResources().getDimension(R.dimen.spacing_big));

        displayWidth -= spacing;

        int orientation = getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            float paddingBase = 0.65f;
            displayWidth = Math.round(displayWidth * paddingBase);
        }

        return displayWidth;
    }

    @Subscribe
    public void onAppStateChange(AppStateEvent event) {
        // Reload when coming back to the foreground after more than five minutes
        if (!event.background && (System.currentTimeMillis() - lastResumeTime) > (1000 * 60 * 5)) {
            selectDefaultCategory(true);
        }

        // Updated on every event, so on return to the foreground the five minutes are measured
        // from the move to the background.
        lastResumeTime = System.currentTimeMillis();
    }

    @Subscribe
    public void onCategoriesUpdateEvent(CategoriesUpdateEvent event) {
        // Without a view there are no tabs to build; onViewCreated builds them from the stored
        // categories.
        if (getView() != null) {
            setupCategoryTabs(categoryRepository.getAll());
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Item width depends on orientation, so it is computed again when the configuration
        // changes.
        if (adapter != null) {
            adapter.setItemWidth(computeItemWidth());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DiariosApplication.getInstance().getAppComponent().inject(this);
        // Registration here is undone in onDestroy.
        EventBus.getDefault().register(this);

        lastResumeTime = System.currentTimeMillis();

        configuration = configurationRepository.findAll().get(0);

        // A configured gap of 6 gives adGap 5 and a first ad slot of 4.
        adGap = configuration != null ? configuration.getBreakingnewsNativeAdsGap() - 1 : 0;
        nextAdPosition = adGap - 1;

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // The first argument uses the same test that enables picture mode and the menu: careta
        // disabled, or features forced on.
        this.adapter = new BreakingNewsAdapter(((configuration != null && !configuration.getCaretaEnabled()) || AppConfig.forceFeatures), computeItemWidth());

        applyNativeAds();

        if (savedInstanceState != null) {
            // Zero means no category was saved, matching what onSaveInstanceState writes for a
            // null category.
            long catId = savedInstanceState.getLong("CATEGORY", 0);

            if (catId != 0) {
                categoryId = catId;

                // Posts cached in onSaveInstanceState are shown again without a request.
                appendItems(postCache.getPosts(categoryId));

                // Restoring the save time makes the five-minute check count from before the
                // recreation.
                lastResumeTime = savedInstanceState.getLong("TIME");

                layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable("LAYOUT"));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_breaking_news, container, false);
        // refreshLayout is not found here; onViewCreated looks it up.
        recyclerView = view.findViewById(R.id.list);

        moreNewsView = view.findViewById(R.id.more_news);

        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        if (timer != null) {
            // Cancelling both timers stops pending tasks that would touch the views after the
            // fragment is gone.
            timer.cancel();
        }
        if (moreNewsTimer != null) {
            moreNewsTimer.cancel();
        }

        // Native ads still held by the adapter are destroyed.
        for(NativeAdItem ad : adapter.getNativeAds()) {
            ad.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // Videos are released only when a media interface exists; any failure is printed and
            // ignored.
            if (JZMediaManager.instance().jzMediaInterface != null) {
                JZVideoPlayer.releaseAllVideos();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name is reported on every resume.
        analytics.setScreen(getActivity(), "Ultimas_noticias");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong("CATEGORY", categoryId != null ? categoryId : 0);
        outState.putLong("TIME", System.currentTimeMillis());
        // The list's scroll position is saved for onCreate to restore.
        outState.putParcelable("LAYOUT", layoutManager.onSaveInstanceState());

        // The cache is replaced with the adapter's current posts, which onCreate reads back on
        // recreation.
        postCache.clear();
        postCache.savePosts(this.adapter.getPosts());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = getView().findViewById(R.id.swipyrefreshlayout);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // Picture mode is read from preferences only when the feature is on; otherwise the adapter
        // keeps its own default.
        if ((configuration != null && !configuration.getCaretaEnabled()) || AppConfig.forceFeatures)
            adapter.setPictureMode(imageSettings.isBreakingNewsShowImages());

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                JZVideoPlayer jzVideoPlayer = JZVideoPlayerManager.getCurrentJzvd();

                // When a row whose video is playing in the tiny window scrolls back into view,
                // backPress takes the video out of the tiny window.
                if (jzVideoPlayer != null && jzVideoPlayer.currentScreen == DiariosVideoPlayer.SCREEN_WINDOW_TINY) {
                    DiariosVideoPlayer rowPlayer = view.findViewById(R.id.videoplayer);
                    Object viewUrl = jzVideoPlayer.getCurrentUrl();

                    if (viewUrl != null && rowPlayer != null && viewUrl.equals(rowPlayer.getCurrentUrl())) {
                        JZVideoPlayer.backPress();
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                DiariosVideoPlayer diariosVideoPlayer = view.findViewById(R.id.videoplayer);

                // A playing row that scrolls out of view moves its video to the tiny window when
                // that is enabled.
                if (diariosVideoPlayer != null && diariosVideoPlayer.isCurrentPlay()) {
                    if (diariosVideoPlayer.isTinyWindowEnabled()) {
                        diariosVideoPlayer.startWindowTiny();
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(scrollListener);

        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pulling up from the bottom loads older posts; pulling down from the top loads
                // newer ones.
                if (!loading)
                    reloadPosts(categoryId, direction == SwipyRefreshLayoutDirection.BOTTOM);
            }
        });

        moreNewsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner's tap is the one caller that passes true for a manual load.
                loadPosts(categoryId, false, true);

                // The jump to the top and hiding the banner are delayed by 300 ms after starting
                // the load, on the UI thread; a pending jump from an earlier tap is cancelled.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Activity activity = getActivity();

                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    recyclerView.scrollToPosition(0);
                                    moreNewsView.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }, 300);
            }
        });

        // Categories are loaded after the refresh layout and listeners exist, since loading posts
        // uses them.
        loadCategories();

        MenuHost menuHost = getActivity();
        if (menuHost != null) {
            // The provider is bound to the view's lifecycle, so it is removed when the view is
            // destroyed.
            menuHost.addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(@NonNull Menu m, @NonNull MenuInflater menuInflater) {
                    // The menu is cleared first, so without the feature it stays empty and the
                    // menu field stays unset.
                    m.clear();

                    if ((configuration != null && !configuration.getCaretaEnabled()) || AppConfig.forceFeatures) {
                        menu = m;
                        menuInflater.inflate(R.menu.menu_breakingnews, menu);
                        boolean picMode = imageSettings.isBreakingNewsShowImages();
                        updateMenuIcons(picMode);
                    }
                }

                @Override
                public boolean onMenuItemSelected(@NonNull MenuItem item) {
                    final int itemId = item.getItemId();

                    // The visible item reflects the current mode, so choosing it switches to the
                    // opposite mode.
                    if (itemId == R.id.i_pic_on) {
                        setPictureMode(false);
                        return true;
                    } else if (itemId == R.id.i_pic_off) {
                        setPictureMode(true);
                        return true;
                    }

                    return false;
                }
            }, getViewLifecycleOwner());
        }
    }
}
