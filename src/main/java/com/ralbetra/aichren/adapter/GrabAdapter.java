/*
 * Shows claimable records as rows with an avatar, name, school, source and up to three tags, each
 * tag visible only when its flag is "y". Rows are inflated once, with their views cached in a
 * GrabViewHolder tag. The single click listener given at construction is attached only to the
 * action button. That button is tagged with the row's item on every bind, so the listener can read
 * which record was chosen.
 */
package com.ralbetra.aichren.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.Qiang;

import java.util.ArrayList;
import java.util.List;

public final class GrabAdapter extends BaseAdapter {

    /**
     * Public and filled or replaced by callers. getCount reads its size directly, so it must not
     * be null.
     */
    public List<Qiang> items;
    
    /**
     * Attached to each new row's action button, and receives that button with the item as its tag.
     */
    View.OnClickListener clickListener;
    
    public GrabAdapter(View.OnClickListener clickListener) {
        
        this.items = new ArrayList<Qiang>();
        this.clickListener = clickListener;
    }
    
    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return itemAt(position);
    }

    private Qiang itemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GrabViewHolder viewHolder = null;
        Qiang qiang = itemAt(position);
        
        // A recycled view that lacks a holder tag is dropped and a new row is inflated.
        if(convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grab_item, parent, false);
            
            viewHolder = new GrabViewHolder(this);
            
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            viewHolder.usernameText = (TextView) convertView.findViewById(R.id.usernameText);
            viewHolder.schoolText = (TextView) convertView.findViewById(R.id.schoolnameText);
            viewHolder.actionButton = (TextView) convertView.findViewById(R.id.grabButton);
            viewHolder.sourceText = (TextView) convertView.findViewById(R.id.sourceText);
            viewHolder.firstPayTag = (TextView) convertView.findViewById(R.id.firstpayTag);
            viewHolder.jnhTag = (TextView) convertView.findViewById(R.id.jnhTag);
            viewHolder.orderTag = (TextView) convertView.findViewById(R.id.orderTag);
            
            viewHolder.actionButton.setOnClickListener(this.clickListener);
            
            convertView.setTag(viewHolder);
            
        } else {
            viewHolder = (GrabViewHolder) convertView.getTag();
        }
        // Set before the null check, so a null entry leaves the button tagged with null.
        viewHolder.actionButton.setTag(qiang);

        if(qiang != null) {
            // Only "woman" picks the girl avatar. Other non-empty values pick the boy avatar, and
            // an empty value keeps the current image.
            if(!TextUtils.isEmpty(qiang.getSex())) {
                if(qiang.getSex().equals("woman")) {
                    viewHolder.avatar.setImageResource(R.drawable.avatar_girl);
                } else {
                    viewHolder.avatar.setImageResource(R.drawable.avatar_boy);
                }
            }
            
            // The literal is the receiver, so a null flag simply counts as not "y". Each tag is
            // set in both branches, so a recycled row drops tags from its earlier item.
            if("y".equals(qiang.getHasfirstpay())) {
                viewHolder.firstPayTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.firstPayTag.setVisibility(View.GONE);
            }

            if("y".equals(qiang.getHasjnh())) {
                viewHolder.jnhTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.jnhTag.setVisibility(View.GONE);
            }
            
            if("y".equals(qiang.getHasorder())) {
                viewHolder.orderTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.orderTag.setVisibility(View.GONE);
            }

            String sourceText = qiang.getCreatefrommsg();
            // A null source becomes empty text.
            sourceText = (sourceText == null) ? "" : sourceText;
            viewHolder.usernameText.setText(qiang.getUsername());
            viewHolder.schoolText.setText(qiang.getSchoolname());
            viewHolder.sourceText.setText(sourceText);
        }

        return convertView;
    }
}
