/*
 * Supplies drawables for img tags while Html.fromHtml builds a TextView's text.
 */
package com.valnerix.lcb.juneonexzcf.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image getter for Html.fromHtml into a TextView. Each img gets an empty placeholder at once;
 * Glide then loads the picture into it, and the text is set again so the new size shows.
 */
public class MImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The same level-list object is returned now and filled in later, so the span built from
        // it shows the picture once it loads: level 0 is the transparent placeholder and level 1
        // the picture.
        final LevelListDrawable drawable = new LevelListDrawable();
        drawable.addLevel(0, 0, new ColorDrawable(Color.TRANSPARENT));
        // Zero bounds keep the placeholder from taking up space before the picture arrives.
        drawable.setBounds(0, 0, 0, 0);
        Glide.with(context).asDrawable().load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // Pictures wider than the text are scaled down to its width.
                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // Before the view is laid out, max is 0 or less and the picture keeps its own
                // size.
                if (max > 0 && width > max) {
                    // Height is scaled by the same ratio: a 1200 by 800 picture in 600 px of text
                    // width becomes 600 by 400.
                    height = height * max / width;
                    width = max;
                }
                drawable.addLevel(1, 1, resource);
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                textView.invalidate();
                // Setting the same text again makes the TextView measure its lines again for the
                // new bounds; invalidate alone only redraws.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return drawable;
    }
}
