/*
 * Pager adapter that shows eight fixed help images, one per page. The pager reads the page total
 * from getCount and calls instantiateItem to inflate slide_layout, set the image for that position
 * and add the view to the container. The returned view serves as the page key that
 * isViewFromObject compares against, and destroyItem takes pages back out.
 */
package com.renvetec.kendys.renvetec;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SliderAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;

    public SliderAdapter(Context context) {
        this.context = context;
    }

    public int[] slide_images = {
            R.drawable.help1,
            R.drawable.help3,
            R.drawable.help4,
            R.drawable.help5,
            R.drawable.help8,
            R.drawable.help10,
            R.drawable.help12,
            R.drawable.help13
    };

    @Override
    public int getCount() {
        return slide_images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so an identity check is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The inflater is fetched from the stored context on every call, and the field keeps only
        // the latest one.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.slide_layout, container, false);

        ImageView slideImageView = view.findViewById(R.id.slide_image);
        slideImageView.setImageResource(slide_images[position]);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are removed only when the key is a RelativeLayout, so the root of slide_layout
        // must be one for destroyed pages to leave the container.
        if (object instanceof RelativeLayout) {
            ((RelativeLayout) object).removeAllViews();
            container.removeView((RelativeLayout) object);
        }
    }
}
