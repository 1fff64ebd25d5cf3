/*
 * Binds signing records to list rows whose content depends on a mode fixed at construction. Modes
 * 1 and 2 fill the info and time lines from string resources. Mode 3 uses fixed labels and picks
 * the time by the item's auth status. Every mode except 1 shows a coloured status badge. The one
 * click listener passed in is attached to four views of each new row, and on every bind those
 * views are tagged with the current item, so the listener can read from the view's tag which
 * record was tapped.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.MianqianItem;

import java.util.ArrayList;
import java.util.List;

public final class FaceSignAdapter extends BaseAdapter {
    private Context context;
    /**
     * Chooses the info and time wording (1, 2 or 3) and whether the badge shows. Any other value
     * leaves the info and time text unchanged and still shows the badge.
     */
    private int mode;
    
    /**
     * Shared by all rows. It receives clicks from the source text, the action button, the action
     * image and the container.
     */
    private View.OnClickListener clickListener;
    
    /**
     * Public. getCount tolerates null, but getView expects an entry at every position it is asked
     * for.
     */
    public List<MianqianItem> items;
    
    public FaceSignAdapter(Context context, int mode, View.OnClickListener clickListener) {
        this.items = new ArrayList<MianqianItem>();
        this.clickListener = clickListener;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final int getCount() {
        return (this.items == null) ? 0 : this.items.size();
    }


    @Override
    public final Object getItem(int position) {
        return itemAt(position);
    }

    private MianqianItem itemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FaceSignViewHolder viewHolder = null;
        MianqianItem mianqianItem = itemAt(position);
        
        // Rows without a holder tag are inflated anew. Listeners are attached only here, because a
        // reused row already carries them.
        if (convertView == null || convertView.getTag() == null) {
            // Inflated from the parent's context, while the resource strings below come from the
            // context given to the constructor.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.face_sign_item, parent, false);
            viewHolder = new FaceSignViewHolder(this);
            
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            viewHolder.usernameText = (TextView) convertView.findViewById(R.id.usernameText);
            viewHolder.schoolNameText = (TextView) convertView.findViewById(R.id.schoolnameText);
            viewHolder.imageAction = (ImageView) convertView.findViewById(R.id.imageAction);
            viewHolder.infoText = (TextView) convertView.findViewById(R.id.infoText);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.timeText);
            viewHolder.statusBadge = (TextView) convertView.findViewById(R.id.statusBadge);
            
            viewHolder.sourceText = (TextView) convertView.findViewById(R.id.sourceText);
            viewHolder.actionButton = (TextView) convertView.findViewById(R.id.faceSignButton);
            viewHolder.container = convertView.findViewById(R.id.container);
            
            viewHolder.sourceText.setOnClickListener(this.clickListener);
            viewHolder.actionButton.setOnClickListener(this.clickListener);
            viewHolder.imageAction.setOnClickListener(this.clickListener);
            viewHolder.container.setOnClickListener(this.clickListener);
            
            convertView.setTag(viewHolder);
            
        } else {
            viewHolder = (FaceSignViewHolder) convertView.getTag();
        }
        // Exactly "woman" selects the girl avatar, and any other non-empty value selects the boy
        // avatar. An empty or null sex leaves the avatar image as it was.
        if(!TextUtils.isEmpty(mianqianItem.getSex())) {
            if(mianqianItem.getSex().equals("woman")) {
                viewHolder.avatar.setImageResource(R.drawable.avatar_girl);
            } else {
                viewHolder.avatar.setImageResource(R.drawable.avatar_boy);
            }
        }
        // Tags are reset on every bind because a recycled row would otherwise report the item it
        // showed before.
        viewHolder.imageAction.setTag(mianqianItem);
        viewHolder.container.setTag(mianqianItem);
        viewHolder.sourceText.setTag(mianqianItem);
        viewHolder.actionButton.setTag(mianqianItem);

        String mianqianFrom = mianqianItem.getCreatefrommsg();
        // A null source message is shown as empty text rather than passed to setText as null.
        mianqianFrom = (mianqianFrom == null) ? "" : mianqianFrom;
        viewHolder.sourceText.setText(mianqianFrom);
        viewHolder.usernameText.setText(mianqianItem.getUsername());
        viewHolder.schoolNameText.setText(mianqianItem.getSchoolname());
        
        
        // Each resource string takes the name or time as its format argument. For example, mode 2
        // puts getYyrname into chaopai_infotext.
        if(this.mode == 1) {
            viewHolder.infoText.setText(context.getString(R.string.shengpi_infotext, mianqianItem.getQdrname()));
            viewHolder.timeText.setText(context.getString(R.string.shengpi_timetext, mianqianItem.getQdtime()));
            
        } else if(this.mode == 2) {
            viewHolder.infoText.setText(context.getString(R.string.chaopai_infotext, mianqianItem.getYyrname()));
            viewHolder.timeText.setText(context.getString(R.string.chaopai_timetext, mianqianItem.getYymqtime()));
            
        } else if(this.mode == 3) {
            viewHolder.infoText.setText(String.format("面签人: %s", mianqianItem.getMqrname()));
            
            // The time line follows the auth status: 1 and unlisted values show the signing time,
            // 2 and 3 show the review time under different labels, and 5 shows the close time.
            switch (mianqianItem.getAuthstatus()) {
                case 1:
                    viewHolder.timeText.setText(String.format("面签时间: %s", mianqianItem.getMqtime()));
                    break;
                  
                case 2:
                    viewHolder.timeText.setText(String.format("通过时间: %s", mianqianItem.getReviewtime()));
                    break;

                case 3:
                    viewHolder.timeText.setText(String.format("驳回时间: %s", mianqianItem.getReviewtime()));
                    break;
                    
                case 5:
                    // An empty or null close time is formatted as an empty string after the label.
                    viewHolder.timeText.setText(String.format("关闭时间: %s", TextUtils.isEmpty(mianqianItem.getSqclosetime()) ? "" : mianqianItem.getSqclosetime()));
                    break;
                    
                default:
                    viewHolder.timeText.setText(String.format("面签时间: %s", mianqianItem.getMqtime()));
            }
        }
        
        
        // The badge and button are made visible first because status 4 hides the button, and a
        // recycled row may still have it hidden.
        if(this.mode != 1) {
            viewHolder.statusBadge.setVisibility(View.VISIBLE);
            viewHolder.actionButton.setVisibility(View.VISIBLE);
            
            // Each status picks a text and a background: 1 is waiting on sky, 2 is success on
            // green, 3 is failed on orange, 4 is upload on green with no action button, and 5 is
            // closed on gray. Any other value gets a fixed unknown label on sky.
            switch (mianqianItem.getAuthstatus()) {
                case 1:
                    viewHolder.statusBadge.setText(R.string.shengpi_status_waiting);
                    viewHolder.statusBadge.setBackgroundResource(R.drawable.label_sky);
                    
                    break;
                    
                case 5:
                    
                    viewHolder.statusBadge.setText(R.string.authstatus_text_closed);
                    viewHolder.statusBadge.setBackgroundResource(R.drawable.label_gray);
                    
                    break;
                    
                case 2:
                    
                    viewHolder.statusBadge.setText(R.string.shengpistatus_text_success);
                    viewHolder.statusBadge.setBackgroundResource(R.drawable.label_green);
                    
                    break;
                    
                case 4:

                    viewHolder.statusBadge.setText(R.string.authstatus_text_uploadshenpi);
                    viewHolder.statusBadge.setBackgroundResource(R.drawable.label_green);
                    viewHolder.actionButton.setVisibility(View.GONE);
                    break;
                    
                case 3:
                    
                    viewHolder.statusBadge.setText(R.string.shengpistatus_text_failed);
                    viewHolder.statusBadge.setBackgroundResource(R.drawable.label_orange);
                    
                    break;
                default:
                    
                    viewHolder.statusBadge.setText("未知状态");
                    viewHolder.statusBadge.setBackgroundResource(R.drawable.label_sky);
                    
                    break;
            }

        } else {
            // In mode 1 only the badge is hidden, and the action button's visibility is not
            // touched.
            viewHolder.statusBadge.setVisibility(View.GONE);
        }
        
        return convertView;
    }
}
