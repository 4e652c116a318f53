/*
 * Adapter that shows each road sign as a picture and a name, styled by the font size, alignment
 * and line spacing chosen in Settings. getView recycles rows through a ViewHolder and looks up the
 * picture for the name it shows. Styling is applied only in the ViewHolder constructor, which runs
 * only when a row is first inflated. Recycled rows therefore keep the settings read at that time.
 */
package com.renvetec.kendys.renvetec;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Row count comes from roadsign_name, or from the rows a search leaves. getView reads imgid at the
 * row name's index in roadsign_name, so imgid must be at least as long and in the same order.
 */
public class CustomListview extends ArrayAdapter {
    private String [] roadsign_name;
    private Integer [] imgid;
    private Activity context;
    /**
     * These hold the Settings values copied by the most recent ViewHolder constructor, and only
     * that constructor reads them.
     */
    int fontSize;
    String alignment;
    String lineSpacing;

    public CustomListview(Activity context, String [] roadsign_name, Integer [] imgid){
        super(context, R.layout.listview_layout, roadsign_name);
        this.context = context;
        this.roadsign_name = roadsign_name;
        this.imgid = imgid;

    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            LayoutInflater inflater = context.getLayoutInflater();
            convertView = inflater.inflate(R.layout.listview_layout, null, true);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // getItem reads the filtered rows, so position is a row position and not an index into
        // roadsign_name, and indexOf maps the name back. For example, the query "stop" leaves ["No
        // stopping sign", "Stop sign"]. Row 1 then finds index 41, and imgid[41] is
        // R.drawable.stop.
        String name = (String) getItem(position);
        viewHolder.ivw.setImageResource(imgid[Arrays.asList(roadsign_name).indexOf(name)]);
        viewHolder.tvw1.setText(name);
        return convertView;
    }

    class ViewHolder{
        TextView tvw1;
        ImageView ivw;

        ViewHolder(View v){
            // Writes the adapter's own fontSize, alignment and lineSpacing fields, since this inner
            // class is not static.
            fontSize = Settings.Fontsize;

            alignment = Settings.Alignment;
            lineSpacing = Settings.linespacing;
            // A fontSize of 0 keeps the layout's own text size. Any other value is applied in dp.
            if(fontSize != 0){
                TextView tv = v.findViewById(R.id.tv_desc);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            }if(alignment == "left"){
                RelativeLayout rl = v.findViewById(R.id.rl);
                rl.setGravity(Gravity.LEFT);
            }if(alignment == "right"){
                RelativeLayout rl = v.findViewById(R.id.rl);
                rl.setGravity(Gravity.RIGHT);
            }if(alignment == "justify"){
                RelativeLayout rl = v.findViewById(R.id.rl);
                rl.setGravity(Gravity.NO_GRAVITY);
            }if(alignment == "center"){
                RelativeLayout rl = v.findViewById(R.id.rl);
                rl.setGravity(Gravity.CENTER);
            }

            // setLineSpacing adds the given dp, converted to pixels, on top of the normal line
            // height, with multiplier 1. For example, "1.5" adds 1.5 dp, which is 3 px on a density
            // 2.0 screen.
            if(lineSpacing == "1"){
                TextView tv1 = v.findViewById(R.id.tv_desc);
                tv1.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                        getContext().getResources().getDisplayMetrics()), 1 );
            }else if(lineSpacing == "1.5"){
                TextView tv1 = v.findViewById(R.id.tv_desc);
                tv1.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                        getContext().getResources().getDisplayMetrics()), 1);
            }else if(lineSpacing == "2"){
                TextView tv1 = v.findViewById(R.id.tv_desc);
                tv1.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                        getContext().getResources().getDisplayMetrics()), 1);
            }else if(lineSpacing == "3"){
                TextView tv1 = v.findViewById(R.id.tv_desc);
                tv1.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                        getContext().getResources().getDisplayMetrics()), 1);
            }

            // tvw1 is the same R.id.tv_desc view styled above, so the text set in getView keeps
            // that size and spacing.
            tvw1 = v.findViewById(R.id.tv_desc);
            ivw = v.findViewById(R.id.img_id);
        }
    }
}
