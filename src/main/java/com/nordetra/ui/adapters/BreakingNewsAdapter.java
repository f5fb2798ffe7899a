/*
 * Keeps a mixed list of Post and NativeAdItem objects and turns each into a row: getItemViewType
 * picks the ad, video or text type, onCreateViewHolder inflates the matching layout or asks the
 * AdProvider for an ad holder, and onBindViewHolder fills it. The pictureMode and itemWidth fields
 * are read again on each bind, which is why their setters redraw every row. Callers grow the list
 * with appendItems and prependItems, which report exactly the inserted range. They read it back
 * through getPosts, getFirstPost, getLastPost and getNativeAds.
 */
package com.nordetra.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Post;
import com.nordetra.ui.activities.VistaWebActivity;
import com.nordetra.ui.views.DiariosVideoPlayer;
import com.tachanfil.diariosuruguayos.R;

import ads.NativeAdItem;
import app.analytics.AdProvider;
import app.helpers.ExternalIntentFactory;
import cn.jzvd.JZVideoPlayer;
import repositories.ConfiguracionRepository;
import repositories.IdiomaRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Breaking-news feed: post rows (text, with image, with video) and native ad rows. Without picture
 * mode, images and videos are left out and every post shows as text.
 */
public class BreakingNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; TYPE_VIDEO is chosen only when picture mode is on and the post has a
     * non-empty video URL.
     */
    private static final int TYPE_POST = 0;
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_AD = 2;

    /**
     * Set by the application component's inject call in the constructor, so they are public and
     * hold nothing before it runs.
     */
    public ExternalIntentFactory externalIntentFactory;
    public AdProvider adProvider;
    public IdiomaRepository idiomaService;
    public ConfiguracionRepository configuracionService;

    /**
     * Holds Post and NativeAdItem objects in display order; getItemViewType and onBindViewHolder
     * cast every non-ad item to Post, so no other type may be put in.
     */
    private List<Object> items = new ArrayList<>();
    private boolean pictureMode;
    private int itemWidth;

    public BreakingNewsAdapter(boolean picturesFeature, int itemWidth) {
        DiariosApplication.getInstance().getAppComponent().inject(this);
        this.pictureMode = picturesFeature;
        this.itemWidth = itemWidth;
    }

    public void appendItems(List<Object> newItems) {
        // The new rows start at the old size: with 10 items and 5 appended, positions 10 to 14 are
        // reported as inserted.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void prependItems(List<Object> newItems) {
        // Inserting at 0 shifts every existing row down by newItems.size(), which
        // notifyItemRangeInserted from position 0 tells the RecyclerView.
        items.addAll(0, newItems);
        notifyItemRangeInserted(0, newItems.size());
    }

    public void setItems(List<Object> newItems) {
        // Keeps a copy, so later changes to the caller's list do not touch the rows.
        items = new ArrayList<>(newItems);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int getItemsCount() {
        return items.size();
    }

    public Post getFirstPost() {
        // Ads are skipped, so the first post may sit after leading ads; returns null when the list
        // holds no post at all.
        List<Post> posts = getPosts();
        return posts.isEmpty() ? null : posts.get(0);
    }

    public Post getLastPost() {
        List<Post> posts = getPosts();
        return posts.isEmpty() ? null : posts.get(posts.size() - 1);
    }

    /**
     * Builds a new list on each call by walking every item, keeping the posts in display order.
     */
    public List<Post> getPosts() {
        List<Post> posts = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof Post) posts.add((Post) item);
        }
        return posts;
    }

    public Iterable<NativeAdItem> getNativeAds() {
        List<NativeAdItem> ads = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof NativeAdItem) ads.add((NativeAdItem) item);
        }
        return ads;
    }

    public void setPictureMode(boolean pictureMode) {
        this.pictureMode = pictureMode;
        notifyDataSetChanged();
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof NativeAdItem) return TYPE_AD;
        // Example: a post with a video URL is TYPE_VIDEO in picture mode but TYPE_POST, the text
        // layout, when picture mode is off; an empty or null URL always gives TYPE_POST.
        return pictureMode && !TextUtils.isEmpty(((Post) item).getVideo_url()) ? TYPE_VIDEO : TYPE_POST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad rows get the width once, at creation, while post rows take itemWidth again on every
        // bind.
        if (viewType == TYPE_AD) return adProvider.createViewHolder(parent, itemWidth);
        int layout = viewType == TYPE_VIDEO ? R.layout.item_breaking_news_video : R.layout.item_breaking_news_post;
        return new PostViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Chosen by the item's class, matching getItemViewType, so an ad holder is only ever given
        // an ad.
        if (item instanceof NativeAdItem) {
            adProvider.bindAd((NativeAdItem) item, holder);
        } else {
            ((PostViewHolder) holder).bind((Post) item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PostViewHolder extends RecyclerView.ViewHolder {
        final View card;
        final ImageView authorImage;
        final TextView authorName;
        final TextView date;
        final TextView title;
        final TextView message;
        final ImageView image;
        final DiariosVideoPlayer video;

        /**
         * Looks up each view once; a view the inflated layout lacks comes back null, which bind
         * checks for image and video.
         */
        PostViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.breaking_news_card);
            authorImage = view.findViewById(R.id.iv_author);
            authorName = view.findViewById(R.id.tv_author_name);
            date = view.findViewById(R.id.tv_post_date);
            title = view.findViewById(R.id.tv_post_title);
            message = view.findViewById(R.id.tv_post_message);
            image = view.findViewById(R.id.iv_post_image);
            video = view.findViewById(R.id.videoplayer);
        }

        void bind(final Post post) {
            Context context = itemView.getContext();
            ViewGroup.LayoutParams params = card.getLayoutParams();
            // Set on every bind, so setItemWidth followed by its full redraw resizes rows already
            // on screen.
            params.width = itemWidth;
            card.setLayoutParams(params);

            authorName.setText(post.getAuthor_name());
            // Time relative to now, in whole minutes at the finest: a post published 90 seconds
            // ago shows as one minute ago.
            date.setText(DateUtils.getRelativeTimeSpanString(post.getPublished_date(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
            title.setText(post.getTitle());
            title.setVisibility(TextUtils.isEmpty(post.getTitle()) ? View.GONE : View.VISIBLE);
            // The description is used only when the message is null; an empty message is kept and
            // hides the view.
            String text = post.getMessage() != null ? post.getMessage() : post.getDescription();
            message.setText(text);
            message.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            Glide.with(context).load(post.getAuthor_image_url()).placeholder(R.drawable.circular_placeholder).circleCrop().into(authorImage);

            if (image != null) {
                // In text mode the image stays hidden even when the post has one.
                boolean showImage = pictureMode && !TextUtils.isEmpty(post.getImage_url());
                image.setVisibility(showImage ? View.VISIBLE : View.GONE);
                if (showImage) Glide.with(context).load(post.getImage_url()).placeholder(R.drawable.newspaper_loading).into(image);
            }
            if (video != null) {
                // SCREEN_WINDOW_LIST marks the player as a list-row player, which
                // DiariosVideoPlayer checks before moving to the tiny window; the post image then
                // serves as the video's thumbnail.
                video.setUp(post.getVideo_url(), JZVideoPlayer.SCREEN_WINDOW_LIST, post.getTitle());
                Glide.with(context).load(post.getImage_url()).placeholder(R.drawable.newspaper_loading).into(video.thumbImageView);
            }

            // A post's link opens in the link viewer, which routes known newspapers to their view.
            card.setOnClickListener(TextUtils.isEmpty(post.getLink()) ? null : v -> VistaWebActivity.openUrl(v.getContext(), post.getLink()));
        }
    }
}
