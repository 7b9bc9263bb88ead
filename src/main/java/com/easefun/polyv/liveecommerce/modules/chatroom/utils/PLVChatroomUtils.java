/*
 * Sets up the two emoji grids of a chat input and removes emoji from it. initEmojiList fills a
 * grid from the fixed character list and inserts a tapped entry at the cursor.
 * initEmojiPersonalList hands image emotions to PLVLCEmotionPersonalListAdapter, and deleteEmoText
 * removes the code point just before the cursor. All three work on views passed in and keep no
 * state of their own.
 */
package com.easefun.polyv.liveecommerce.modules.chatroom.utils;

import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.liveecommerce.modules.chatroom.adapter.PLVLCEmotionPersonalListAdapter;
import com.plv.livescenes.model.PLVEmotionImageVO;

import java.util.List;

/**
 * 聊天输入框的表情面板
 */
public class PLVChatroomUtils {
    // 文字表情，点击后插入输入框
    private static final String[] EMOJIS = {
            "😀", "😁", "😂", "😊", "😍", "😘", "😎",
            "🤔", "😮", "😢", "😭", "😡", "👍", "👏",
            "🙏", "💪", "🌹", "🎉", "❤", "🔥", "👌"
    };

    /**
     * 文字表情列表，spanCount 列
     */
    public static void initEmojiList(RecyclerView emojiRv, int spanCount, final EditText input) {
        // The 21 fixed entries fill rows of spanCount cells, so 7 columns give 3 rows.
        emojiRv.setLayoutManager(new GridLayoutManager(emojiRv.getContext(), spanCount));
        emojiRv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                textView.setGravity(Gravity.CENTER);
                // Size 24 is in sp, and each cell is 44 dp tall.
                textView.setTextSize(24);
                int size = (int) (parent.getResources().getDisplayMetrics().density * 44);
                textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                // The empty subclass is needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final String emoji = EMOJIS[position];
                ((TextView) holder.itemView).setText(emoji);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inserts at the selection start; when there is no cursor that returns -1,
                        // which is clamped to 0, so the emoji goes at the start.
                        input.getText().insert(Math.max(0, input.getSelectionStart()), emoji);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return EMOJIS.length;
            }
        });
    }

    /**
     * 删除光标前的一个字符（一个表情算一个字符）
     */
    public static void deleteEmoText(EditText input) {
        Editable text = input.getText();
        // Works from the selection start, so a selected range is not deleted, only the code point
        // before it.
        int end = input.getSelectionStart();
        if (end <= 0) {
            return;
        }
        // Steps back one code point, so a surrogate pair counts as one: for "a😀" with the cursor
        // at 3, start is 1 and both chars of the emoji are removed.
        int start = Character.offsetByCodePoints(text, end, -1);
        text.delete(start, end);
    }

    /**
     * 个性表情列表，spanCount 列
     */
    public static void initEmojiPersonalList(RecyclerView emojiPersonalRv, int spanCount, List<PLVEmotionImageVO.EmotionImage> emotionImages,
                                             PLVLCEmotionPersonalListAdapter.OnViewActionListener listener) {
        emojiPersonalRv.setLayoutManager(new GridLayoutManager(emojiPersonalRv.getContext(), spanCount));
        emojiPersonalRv.setAdapter(new PLVLCEmotionPersonalListAdapter(emotionImages, listener));
    }
}
