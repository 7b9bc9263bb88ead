/*
 * RecyclerView adapter that shows each emotion image from the given list in a 60 dp tall cell
 * loaded with Glide. A tap or long press on a cell is reported to an OnViewActionListener together
 * with that cell's image. The list and the listener are both fixed in the constructor and kept as
 * given.
 */
package com.easefun.polyv.liveecommerce.modules.chatroom.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.plv.livescenes.model.PLVEmotionImageVO;

import java.util.List;

/**
 * 个性表情列表：点击发送，长按预览
 */
public class PLVLCEmotionPersonalListAdapter extends RecyclerView.Adapter<PLVLCEmotionPersonalListAdapter.EmotionViewHolder> {
    private final List<PLVEmotionImageVO.EmotionImage> emotionImages;
    /**
     * May be null; both handlers check it before calling.
     */
    private final OnViewActionListener onViewActionListener;

    public PLVLCEmotionPersonalListAdapter(List<PLVEmotionImageVO.EmotionImage> emotionImages, OnViewActionListener onViewActionListener) {
        this.emotionImages = emotionImages;
        this.onViewActionListener = onViewActionListener;
    }

    @NonNull
    @Override
    public EmotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // 60 dp is 180 px at density 3; the width fills the grid column.
        int size = (int) (parent.getResources().getDisplayMetrics().density * 60);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new EmotionViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull EmotionViewHolder holder, int position) {
        final PLVEmotionImageVO.EmotionImage emotionImage = emotionImages.get(position);
        // Each bind loads into the same recycled ImageView, so Glide replaces any earlier request
        // on it.
        Glide.with(holder.itemView.getContext()).load(emotionImage.getUrl()).into((ImageView) holder.itemView);
        // Listeners are set again on every bind, so a recycled cell reports the image at its new
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewActionListener != null) {
                    onViewActionListener.onEmotionViewClick(emotionImage);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onViewActionListener != null) {
                    onViewActionListener.onEmotionViewLongClick(emotionImage, v);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing instead of failing.
        return emotionImages == null ? 0 : emotionImages.size();
    }

    /**
     * The holder needs no fields, since the cell itself is the ImageView.
     */
    static class EmotionViewHolder extends RecyclerView.ViewHolder {
        EmotionViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnViewActionListener {
        void onEmotionViewClick(PLVEmotionImageVO.EmotionImage emotionImage);

        void onEmotionViewLongClick(PLVEmotionImageVO.EmotionImage emotionImage, View view);
    }
}
