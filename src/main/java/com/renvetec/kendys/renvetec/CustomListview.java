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

/**
 * Row count comes from roadsign_name, and getView reads imgid at the same position, so imgid must
 * be at least as long and in the same order.
 */
public class CustomListview extends ArrayAdapter {
    private String [] roadsign_name;
    private Integer [] imgid;
    private Activity context;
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
        viewHolder.ivw.setImageResource(imgid[position]);
        viewHolder.tvw1.setText(roadsign_name[position]);
        return convertView;
    }

    /**
     * Text size, alignment and line spacing from Settings are applied only when a row view is
     * first inflated. Recycled rows keep what they got then, so a settings change reaches only
     * newly inflated rows.
     */
    class ViewHolder{
        TextView tvw1;
        ImageView ivw;

        ViewHolder(View v){
            // Writes the adapter's own fontSize and alignment fields, since this inner class is
            // not static.
            fontSize = Settings.Fontsize;

            alignment = Settings.Alignment;
            if(fontSize != 0){
                TextView tv = (TextView) v.findViewById(R.id.tv_desc);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            }if(alignment == "left"){
                RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.rl);
                rl.setGravity(Gravity.LEFT);
            }if(alignment == "right"){
                RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.rl);
                rl.setGravity(Gravity.RIGHT);
            }if(alignment == "justify"){
                RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.rl);
                rl.setGravity(Gravity.NO_GRAVITY);
            }if(alignment == "center"){
                RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.rl);
                rl.setGravity(Gravity.CENTER);
            }

            // setLineSpacing adds the given dp, converted to pixels, on top of the normal line
            // height, with multiplier 1. For example, "onepointfive" adds 1.5 dp, which is 3 px on
            // a density 2.0 screen.
            if(lineSpacing == "one"){
                TextView tv1 = (TextView) v.findViewById(R.id.tv_desc);
                tv1.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                        getContext().getResources().getDisplayMetrics()), 1 );
            }else if(lineSpacing == "onepointfive"){
                TextView tv1 = (TextView) v.findViewById(R.id.tv_desc);
                tv1.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                        getContext().getResources().getDisplayMetrics()), 1);
            }else if(lineSpacing == "two"){
                TextView tv1 = (TextView) v.findViewById(R.id.tv_desc);
                tv1.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                        getContext().getResources().getDisplayMetrics()), 1);
            }else if(lineSpacing == "three"){
                TextView tv1 = (TextView) v.findViewById(R.id.tv_desc);
                tv1.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                        getContext().getResources().getDisplayMetrics()), 1);
            }

            tvw1 = (TextView) v.findViewById(R.id.tv_desc);
            tvw1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            ivw = (ImageView) v.findViewById(R.id.img_id);
        }
    }
}
