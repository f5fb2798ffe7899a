/*
 * Builds, caches and displays newspaper logo tiles. loadDiaryImage is the main path: it shows a
 * loading drawable and then takes one of several sources. A manually added newspaper uses a cached
 * PNG, then a generated tile with its initials, then a downloaded image drawn onto a tile. Any
 * other newspaper uses a bundled raw image or a remote image. composeNewspaperImage draws each
 * tile in three layers: a mask tinted with a background color, then the scaled logo or the
 * initials, then a shadow. The cache write, read and delete methods all share one file name per
 * newspaper in the app's cache directory, the Diario id followed by ".png".
 */
package app.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.tachanfil.diariosuruguayos.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import androidx.core.graphics.ColorUtils;

public abstract class NewspaperImages {

    public static Bitmap createPlaceholder(final Bitmap bitmap, final String newspaperName, final Context context) {
        // Thin wrapper around composeNewspaperImage with the same arguments.
        return composeNewspaperImage(bitmap, newspaperName, context);
    }

    public static void cacheBitmap(final Bitmap bitmap, final Diario selected, final Context context) {
        // Thin wrapper around writeBitmapFile; the file lands where loadCachedBitmap looks.
        writeBitmapFile(bitmap, selected, context);
    }

    public static void applyFallbackImage(final ImageView target, final Diario selected, final Context context) {
        // Thin wrapper that draws, shows and caches the initials tile.
        generateFallbackImage(target, selected, context);
    }

    public static void deleteCachedImage(final Diario selected, final Context context) {
        try {
            // Same file name as the writer and reader, so a deletion forces the next
            // loadDiaryImage to rebuild the image.
            final File file = new File(context.getCacheDir(), selected.getId() + ".png");
            if (file.exists()) {
                file.delete();
            }
        } catch (final Exception ignored) {
        }
    }

    public static Bitmap composeNewspaperImage(final Bitmap icon,
                                               final String name,
                                               final Context context) {
        //create a bitmap for the result
        final Bitmap mask = BitmapFactory.decodeResource(context.getResources(), R.drawable.newspaper_mask);
        // The result takes its size from the mask drawable, so every tile has the mask's
        // dimensions whatever the logo's size.
        final Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        final Bitmap foldingEffect = BitmapFactory.decodeResource(context.getResources(), R.drawable.newspaper_shadow);
        final Paint paint = new Paint();
        // With a logo the background comes from its colors; without one a fixed resource color is
        // used behind the initials.
        final int color = icon != null
                ? pickBackgroundColor(icon, context)
                : context.getResources().getColor(R.color.background_manual_newspaper);
        // SRC_IN keeps the mask's alpha and replaces its colors with the flat color, so the drawn
        // shape is the mask outline filled with that color.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(mask, 0F, 0F, paint); // mask shape
        if (icon == null) {
            final Paint textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            // Text height is 40% of the tile and the baseline sits at 60%, centred horizontally: a
            // 200 px tall mask gives 80 px text with its baseline at y = 120.
            textPaint.setTextSize(canvas.getHeight() * .4f);
            canvas.drawText(NewspaperImages.getInitials(name),
                    canvas.getWidth() / 2f, canvas.getHeight() * .6f, textPaint);
        } else {
            // The logo is fitted into a box 65% of the mask's size and then centred; a 200 x 200
            // mask gives a 130 x 130 box.
            final Bitmap scaledImage = scaleBitmap(icon,
                    (int) Math.round(mask.getWidth() * .65),
                    (int) Math.round(mask.getHeight() * .65));
            final float posLeft = (mask.getWidth() - scaledImage.getWidth()) / 2f;
            final float posTop = (mask.getHeight() - scaledImage.getHeight()) / 2f;
            canvas.drawBitmap(scaledImage, posLeft, posTop, new Paint());
        }
        // The shadow is drawn last so it lies over both the background and the logo or initials.
        canvas.drawBitmap(foldingEffect, 0F, 0F, new Paint()); //folding effect
        return result;
    }

    /**
     * A logo whose four corners share one non-transparent color gets that exact color, so a
     * solid-background logo blends into the tile. Otherwise Palette supplies dominant, vibrant and
     * light vibrant colors, each defaulting to white. A 1 x 1 bitmap reads the same pixel four
     * times and always takes the corner path unless it is transparent.
     */
    public static int pickBackgroundColor(final Bitmap bitmap, final Context context) {
        //check uniform color
        final int startLeftCornerColor = bitmap.getPixel(0, 0);
        final int startRightCornerColor = bitmap.getPixel(bitmap.getWidth() - 1, 0);
        final int endLeftCornerColor = bitmap.getPixel(0, bitmap.getHeight() - 1);
        final int endRightCornerColor = bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1);
        if (startLeftCornerColor == endLeftCornerColor &&
                startLeftCornerColor == startRightCornerColor &&
                startLeftCornerColor == endRightCornerColor &&
                startLeftCornerColor != Color.TRANSPARENT) {
            return startLeftCornerColor;
        }

        //calculate dominant color
        final Palette palette = Palette.from(bitmap).generate();
        final int dominantColor = palette.getDominantColor(Color.WHITE);
        final int vibrant = palette.getVibrantColor(Color.WHITE);
        final int vibrantLight = palette.getLightVibrantColor(Color.WHITE);
        int backgroundColor = vibrant;
        // A white dominant color, whether real or the Palette default, skips the contrast test and
        // goes straight to the luminance fallback.
        if (dominantColor != Color.WHITE) {
            final double contrastR = ColorUtils.calculateContrast(dominantColor, vibrant);
            final double contrastG = ColorUtils.calculateContrast(vibrant, vibrantLight);
            // Check if the contrast ratio is enough, if not check if the background can be white
            if (contrastR >= 2.6 || contrastG >= 2.6) {
                return vibrant;
            }
        }

        // Falls back based on the vibrant colour's luminance: 0.5 or more selects the
        // manual-newspaper colour, otherwise white.
        if (ColorUtils.calculateLuminance(backgroundColor) >= 0.5) {
            backgroundColor = context.getResources().getColor(R.color.background_manual_newspaper);
        } else {
            backgroundColor = Color.WHITE;
        }

        return backgroundColor;
    }

    /*
     * Gets the initials of the newspaper name.
     * We will try to obtain from the name the initials.
     * */
    public static String getInitials(final String name) {
        // String.format with %S upper-cases its argument and %s keeps it as is. For example "el
        // pais" gives "EP", while "diario" gives "Di". A one-letter word makes charAt(1) throw, so
        // the catch returns just the upper-cased first character.
        String result;
        try {
            final String[] split = name.split("\\s+");
            if (split.length > 1) {
                result = String.format("%S%S", split[0].charAt(0), split[1].charAt(0));
            } else {
                result = String.format("%S%s", split[0].charAt(0), split[0].charAt(1));
            }
        } catch (final Exception e) {
            result = String.format("%S", name.charAt(0));
        }
        return result;
    }

    public static Bitmap loadCachedBitmap(final Diario selected, final Context context) {

        final File file;
        try {
            file = new File(context.getCacheDir(), selected.getId() + ".png");
            // Returns null when no cache file exists; BitmapFactory.decodeFile can also return
            // null for an unreadable file, and any thrown exception becomes null too.
            if (!file.exists()) return null;
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (final Exception ignored) {
            return null;
        }
    }

    public static void showLoadingImage(final ImageView target) {
        target.setVisibility(View.VISIBLE);
        target.setImageResource(R.drawable.newspaper_loading);
    }

    /**
     * Fits the bitmap inside the wanted box while keeping its aspect ratio, using the side that
     * limits it. A 400 x 200 bitmap (ratio 2) into 130 x 130 keeps width 130 and gets height 130 /
     * 2 = 65. If either wanted size is zero or negative, the input is returned unscaled.
     */
    public static Bitmap scaleBitmap(final Bitmap bitmap, final int wantedWidth, final int wantedHeight) {
        Bitmap output = bitmap;
        if (wantedHeight > 0 && wantedWidth > 0) {
            final float bitmapRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            int width = wantedWidth;
            int height = wantedHeight;
            if ((float) width / height > bitmapRatio) {
                width = (int) (height * bitmapRatio);
            } else {
                height = (int) (width / bitmapRatio);
            }
            output = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return output;
    }

    public static void writeBitmapFile(final Bitmap bitmap, final Diario selected, final Context context) {
        try {
            final File file = new File(context.getCacheDir(), selected.getId() + ".png");
            file.createNewFile();
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 0 does not reduce image quality.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            final byte[] data = bos.toByteArray();
            // try-with-resources closes the stream even if the write fails; failures are only
            // printed, leaving the caller unaware.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(data);
                fos.flush();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadDiaryImage(final Diario selected, final ImageView target) {
        final Context context = DiariosApplication.getInstance().getAppContext();
        showLoadingImage(target);
        final String url;
        // Manually added newspapers check three sources in order and stop at the first that
        // applies: the cached file, then initials when no image URL exists, then the downloaded
        // image.
        if (selected.getAddedManually()) {
            // we try to load from cache
            final Bitmap savedBitmap = loadCachedBitmap(selected, context);
            if (savedBitmap != null) {
                target.setImageBitmap(savedBitmap);
                return;
            } else if (selected.getImagenUrl().isEmpty()) {
                // we generate image from controller
                generateFallbackImage(target, selected, context);
                return;
            } else {
                url = selected.getImagenUrl();
                Glide
                        .with(target.getContext())
                        .setDefaultRequestOptions(new RequestOptions().placeholder(new ColorDrawable(Color.TRANSPARENT)))
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                                //Create image with background
                                try {
                                    // The composed tile, not the raw download, is cached, so the
                                    // next load gets the finished tile from loadCachedBitmap
                                    // without a network request.
                                    final Bitmap placeholder = NewspaperImages.createPlaceholder(bitmap, selected.getNombre(), context);
                                    target.setImageBitmap(placeholder);
                                    //save image for next load
                                    NewspaperImages.cacheBitmap(placeholder, selected, context);
                                } catch(final Exception ignored) {
                                    // Any exception while composing or caching falls back to the
                                    // initials tile, which also replaces the cache file.
                                    NewspaperImages.applyFallbackImage(target, selected, context);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                NewspaperImages.applyFallbackImage(target, selected, context);
                            }
                        });
            }
        } else {
            // getIdentifier returns 0 when no raw resource "img_" plus the image name exists in
            // this package.
            final int rawImageId = context.getResources().getIdentifier(
                    "img_" + selected.imageNameWithoutExtension(),
                    "raw",
                    context.getPackageName()
            );
            if (rawImageId != 0) {
                // Bundled images go straight into the view with no mask or caching.
                Glide.with(target.getContext())
                        .setDefaultRequestOptions(new RequestOptions()
                                .placeholder(R.drawable.newspaper_loading))
                        .asBitmap()
                        .load(rawImageId)
                        .into(target);
            } else {
                url = selected.fullImageURL();
                // Uses the application context, so this request is not tied to the view's screen
                // lifecycle; with no failure handler, a failed download leaves the loading
                // drawable showing.
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions()
                                .placeholder(R.drawable.newspaper_loading))
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                final Drawable drawable = new BitmapDrawable(context.getResources(), resource);
                                target.setImageDrawable(drawable);
                            }
                        });
            }
        }
    }

    /**
     * Draws the initials tile on the calling thread, shows it, and writes it to the cache so later
     * loads read the file instead of redrawing.
     */
    public static void generateFallbackImage(final ImageView target, final Diario selected, final Context context) {
        //Generate image from controller
        final Bitmap bitmap = composeNewspaperImage(null, selected.getNombre(), context);
        target.setImageBitmap(bitmap);
        //save image for next load
        writeBitmapFile(bitmap, selected, context);
    }
}
