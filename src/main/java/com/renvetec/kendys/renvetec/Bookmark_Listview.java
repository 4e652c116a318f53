/*
 * Adapter that shows each bookmark question string as one row of R.layout.list_bookmark. Rows are
 * recycled through a ViewHolder kept in the view's tag, so the text view is looked up only when a
 * new row is inflated.
 */
package com.renvetec.kendys.renvetec;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class Bookmark_Listview extends ArrayAdapter {
    private Activity context;
    private String[] discussion;

    public Bookmark_Listview(Activity context, String[] discussion) {
        super(context, R.layout.list_bookmark, discussion);
        this.context = context;
        this.discussion = discussion;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            LayoutInflater inflater = context.getLayoutInflater();
            convertView = inflater.inflate(R.layout.list_bookmark, null, true);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // discussion is the same array passed to the superclass, so the row count equals its
        // length and position indexes it directly.
        viewHolder.tv_b.setText(discussion[position]);
        return convertView;
    }

    public class ViewHolder{
        TextView tv_b;
        ViewHolder(View v) {
            tv_b = v.findViewById(R.id.desc_bookmark);
        }
    }
}
