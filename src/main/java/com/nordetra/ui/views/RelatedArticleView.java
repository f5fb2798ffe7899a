/*
 * Shows one related article as a card with the publisher's image and the title, and reports the
 * article's URL to a listener when tapped. scheduleFetch hides the card and, after a delay, asks
 * JournalistService for related articles. On success the callback populates the card and calls
 * show, which makes it visible and hides it again ten seconds later. Two main-thread handlers hold
 * the pending fetch and the pending hide, and each new request clears the one before it.
 */
package com.nordetra.ui.views;

import models.Article;
import models.RelatedArticlesResponse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nordetra.services.network.JournalistService;
import com.tachanfil.diariosuruguayos.R;

public class RelatedArticleView extends RelativeLayout {
    /**
     * Holds only the delayed fetch, so scheduleFetch can clear it without touching the pending
     * hide.
     */
    public final Handler fetchHandler = new Handler(Looper.getMainLooper());
    public final Handler hideHandler = new Handler(Looper.getMainLooper());
    public OnArticleOpenedListener openedListener = null;
    /**
     * Counts scheduleFetch calls, so a reply to an older fetch still in flight is dropped.
     */
    public int scheduledFetches = 0;

    public interface OnArticleOpenedListener {
        void onArticleOpened(String url);
    }

    public RelatedArticleView(Context context) {
        super(context);
        inflateLayout();
    }

    public RelatedArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public void setOnRelatedArticleOpenedListener(OnArticleOpenedListener listener) {
        openedListener = listener;
    }

    public final void inflateLayout() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_related_article, this, true);
    }

    public final void populate(final Article article) {
        // The listener captures this article, so each populate replaces it with the new one.
        this.setOnClickListener(view -> onArticleClicked(article, view));

        final ImageButton imageButton = this.findViewById(R.id.close_related_article);
        imageButton.setOnClickListener(view -> onCloseClicked(view));

        final ImageView authorImageView = this.findViewById(R.id.author_image);
        // Clears the previous publisher image before the new one loads.
        authorImageView.setImageDrawable(null);

        Glide.with(authorImageView.getContext())
                .load(article.publisher.imageUrl)
                .apply(new RequestOptions().placeholder(R.drawable.circular_placeholder))
                .circleCrop()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        authorImageView.setImageDrawable(resource);
                        authorImageView.invalidate();
                    }
                });


        final TextView titleTextView = this.findViewById(R.id.related_article_title);
        titleTextView.setText(article.title);
    }

    public final void onArticleClicked(Article article, View view) {
        if (openedListener != null) {
            openedListener.onArticleOpened(article.url);
        }
    }

    public final void onCloseClicked(View view) {
        this.setVisibility(GONE);
    }

    public final void fetchArticle(String articleUrl) {
        final JournalistService service = JournalistService.getInstance();
        final int fetch = scheduledFetches;
        // On success, the callback fills in this view and shows it, unless a newer fetch has been
        // scheduled since.
        service.fetchByCountry(articleUrl, new RelatedArticleCallback(this) {
            @Override
            public void onSuccess(RelatedArticlesResponse response) {
                // E.g. a fetch taken when the counter was 3 that replies after scheduleFetch
                // raised it to 4 is dropped.
                if (fetch == scheduledFetches) {
                    super.onSuccess(response);
                }
            }
        });
    }

    public final void autoHide() {
        this.setVisibility(GONE);
    }

    public void scheduleFetch(String url, int delaySeconds) {
        // Drops a fetch still waiting out its delay, so only the latest URL is fetched.
        fetchHandler.removeCallbacksAndMessages(null);
        scheduledFetches++;
        // Hidden at once, so an older article does not stay up while the new one loads.
        this.setVisibility(GONE);
        // The long literal widens the product before multiplying, e.g. 5 seconds gives 5000 ms.
        fetchHandler.postDelayed(() -> fetchArticle(url), delaySeconds * 1000L);
    }

    public void show() {
        this.setVisibility(VISIBLE);
        // Restarts the ten-second hide on every show, so the card stays up ten seconds from the
        // latest one.
        hideHandler.removeCallbacksAndMessages(null);
        hideHandler.postDelayed(() -> autoHide(), 10000L);
    }

    /**
     * Static entry point used by RelatedArticleCallback to fill in the card.
     */
    public static void populateFrom(RelatedArticleView hostView, Article article) {
        hostView.populate(article);
    }
}
