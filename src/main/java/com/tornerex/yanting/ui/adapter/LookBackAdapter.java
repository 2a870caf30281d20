/*
 * Expandable list adapter for a playback programme schedule. Each group is an FProgram, and its
 * children come from that group's getProgrammeList. Group views are inflated anew on every call
 * and show the name and a rotated arrow; when expanded they also show a date label whose tap
 * reports the group position and programme URL to ChoiceDateCallBack. Child views reuse
 * convertView through a ContentHolder tag and fill in the title, formatted publish time, length,
 * play count, thumbnail and selected-state icon. Dividers are hidden under the last collapsed
 * group and the last child of the last group.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.IDataDate;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.FProgram;
import com.tornerex.yanting.ui.utils.GlideUtil;

import java.util.List;

/**
 * Des : 回看章节节目单适配器
 */
public class LookBackAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference, so addAll changes the list given to the constructor or setData. It must
     * not be null when groups are counted or appended.
     */
    private List<FProgram> al_title;
    private Context context;
    /**
     * 日期选择接口
     */
    private ChoiceDateCallBack choiceDateCallBack;

    public ChoiceDateCallBack getChoiceDateCallBack() {
        return choiceDateCallBack;
    }

    public LookBackAdapter setChoiceDateCallBack(ChoiceDateCallBack choiceDateCallBack) {
        this.choiceDateCallBack = choiceDateCallBack;
        return this;
    }

    public LookBackAdapter(List<FProgram> al_title, Context context) {
        this.al_title = al_title;
        this.context = context;
    }

    /**
     * Replaces the list reference without copying, then refreshes every group.
     */
    public void setData(List<FProgram> list) {
        al_title = list;
        notifyDataSetChanged();
    }

    public void addAll(List<FProgram> list) {
        al_title.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return al_title.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null programme list counts as zero children, so that group expands to nothing.
        // getChild has no such guard and relies on being called only for counted children.
        return al_title.get(groupPosition).getProgrammeList() == null ? 0 : al_title.get(groupPosition).getProgrammeList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return al_title.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return al_title.get(groupPosition).getProgrammeList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so ids move whenever groups or
        // children shift.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The convertView passed in is ignored and a fresh layout is inflated, so no view state
        // carries over between groups.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_look_back_title, parent, false);
        CustomFontTextView title = convertView.findViewById(R.id.item_look_back_title);
        CustomFontTextView date = convertView.findViewById(R.id.item_look_back_date);
        View view_divider = convertView.findViewById(R.id.item_look_back_title_divider);
        // Each new listener captures this groupPosition. Nothing happens when no callback is set.
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choiceDateCallBack != null) {
                    choiceDateCallBack.getDateCallBack(groupPosition, al_title.get(groupPosition).getProgrammeUrl());
                }
            }
        });
        ImageView right = convertView.findViewById(R.id.item_look_back_down);
        // A null or empty name shows as an empty string.
        title.setText(!TextUtils.isEmpty(al_title.get(groupPosition).getProgrammeName()) ? al_title.get(groupPosition).getProgrammeName() : "");
        // Expanded groups turn the arrow 270 degrees and show the date; collapsed ones turn it 90
        // degrees. The collapsed branch does not set the date's visibility, so it keeps the
        // freshly inflated layout's default.
        if (isExpanded) {
            right.setImageResource(R.mipmap.icon_anchor_right);
            right.setRotation(270);
            date.setVisibility(View.VISIBLE);
        } else {
            right.setImageResource(R.mipmap.icon_anchor_right);
            right.setRotation(90);
            // Only the last collapsed group hides its divider: with 3 groups, group 2 hides it and
            // groups 0 and 1 show it. Expanded groups keep the layout default.
            if (groupPosition == al_title.size() - 1) {
                view_divider.setVisibility(View.GONE);
            } else {
                view_divider.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ContentHolder holder;
        // A reused view keeps its holder in the tag, so every field below must be set on each
        // call, or it would show the previous child's data.
        if (convertView == null) {
            holder = new ContentHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_look_back_content, parent, false);
            holder.look_back_ll = convertView.findViewById(R.id.item_look_back_content_ll);
            holder.title_cv = convertView.findViewById(R.id.item_look_back_content_title);
            holder.time_cv = convertView.findViewById(R.id.item_look_back_content_time);
            holder.play_count_cv = convertView.findViewById(R.id.item_look_back_content_play_count);
            holder.img_cv = convertView.findViewById(R.id.item_look_back_content_img);
            holder.news_type = convertView.findViewById(R.id.item_look_back_content_type);
            holder.play_length = convertView.findViewById(R.id.item_look_back_content_length);
            holder.divider = convertView.findViewById(R.id.item_look_back_content_divider);
            convertView.setTag(holder);
        } else {
            holder = (ContentHolder) convertView.getTag();
        }

        // The divider is hidden only for the last child of the last group. With 2 groups where
        // group 1 has 4 programmes, only child 3 of group 1 hides it.
        if (groupPosition == al_title.size() - 1 && (childPosition == al_title.get(groupPosition).getProgrammeList().size() - 1)) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        String title = al_title.get(groupPosition).getProgrammeList().get(childPosition).getProgrammeTitle();
        String time = al_title.get(groupPosition).getProgrammeList().get(childPosition).getPubTime();
        String play_count = al_title.get(groupPosition).getProgrammeList().get(childPosition).getPlayTotal();
        String img = al_title.get(groupPosition).getProgrammeList().get(childPosition).getProgrammeImage();
        String play_length = al_title.get(groupPosition).getProgrammeList().get(childPosition).getProgrammeLength();
        boolean select = al_title.get(groupPosition).getProgrammeList().get(childPosition).isSelect();
        holder.title_cv.setText(TextUtils.isEmpty(title) ? "" : title);
        // The child is cast to IDataDate for DateUtils, so programme list items must implement it
        // or this throws ClassCastException. An empty publish time leaves the text blank.
        holder.time_cv.setText(TextUtils.isEmpty(al_title.get(groupPosition).getProgrammeList().get(childPosition).getPubTime()) ? "" : DateUtils.formatDate(DateUtils.getDataDate((IDataDate) al_title.get(groupPosition).getProgrammeList().get(childPosition)), ""));
        if (!TextUtils.isEmpty(play_length)) {
            holder.play_length.setVisibility(View.VISIBLE);
            holder.play_length.setText(play_length);
        } else {
            holder.play_length.setVisibility(View.GONE);
        }
        // The count label is hidden when the value is empty or exactly "0". Otherwise the value is
        // wrapped in the play-count text, so "12" reads as played 12 times.
        if (!TextUtils.isEmpty(play_count) && !TextUtils.equals("0", play_count)) {
            holder.play_count_cv.setVisibility(View.VISIBLE);
            holder.play_count_cv.setText("播放" + play_count + "次");
        } else {
            holder.play_count_cv.setVisibility(View.GONE);
        }
        // Without an image URL a built-in 16:9 placeholder is set, so a reused view does not keep
        // the previous child's picture.
        if (!TextUtils.isEmpty(img)) {
            GlideUtil.loadImgSmall169Def(context, img, holder.img_cv);
        } else {
            holder.img_cv.setImageResource(R.mipmap.icon_def_16_9_s);
        }
        // A selected child gets the on-air icon; all others get the play icon.
        if (select) {
            holder.news_type.setImageResource(R.mipmap.icon_home_onair);
        } else {
            holder.news_type.setImageResource(R.mipmap.icon_home_play);
        }

        return convertView;
    }

    /**
     * Caches a child row's views so getChildView looks them up once per inflated row.
     */
    class ContentHolder {
        CustomFontTextView title_cv;//节目标题
        CustomFontTextView time_cv;//节目时间
        CustomFontTextView play_count_cv;//播放次数
        CustomFontTextView play_length;//时长
        CustomEXImageView img_cv;//图片
        LinearLayout look_back_ll;
        ImageView news_type;
        View divider;
    }

    /**
     * 更改日期接口
     */
    public interface ChoiceDateCallBack {
        //获取点击显示日期
        public void getDateCallBack(int groupPosition, String url);

        // 获取点击播放的节目
        public void getItemClick(int groupPosition, int childPosition);
    }

    /**
     * Every child is selectable, so the list can deliver clicks on programme rows.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


}
